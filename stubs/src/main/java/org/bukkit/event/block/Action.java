// Stand-in: the console's block action.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK
}
