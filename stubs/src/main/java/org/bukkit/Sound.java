// Stand-in.
package org.bukkit;

public enum Sound {
    MUSIC_DISC_MALL
}
