// Stand-in: a team; an entry is in one at most.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class Team {
    private final Scoreboard board;
    private final String name;
    private final Set<String> entries = new HashSet<>();

    Team(Scoreboard board, String name) {
        this.board = board;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }

    /**
     * Bukkit also throws on a null entry or an unregistered team.
     */
    public void addEntry(String entry) {
        Team old = board.getEntryTeam(entry);
        if (old != null) {
            old.entries.remove(entry);
        }
        entries.add(entry);
    }
}
