// Stand-in.
package org.bukkit;

public enum ChatColor {
    /**
     * Only four codes exist here; Bukkit's ChatColor has many more.
     */
    GREEN, RED, BOLD, RESET;

    @Override
    public String toString() {
        return "§" + "aclr".charAt(ordinal());
    }
}
