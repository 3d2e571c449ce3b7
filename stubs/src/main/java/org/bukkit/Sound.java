// Stand-in: sounds.
package org.bukkit;

public enum Sound {
    MUSIC_DISC_MALL
}
