// Stand-in.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Team> teams = new HashMap<>();
    private final Map<String, Objective> objectives = new HashMap<>();

    public Team getEntryTeam(String entry) {
        return teams.values().stream().filter(t -> t.hasEntry(entry)).findFirst().orElse(null);
    }

    /**
     * A taken name returns the existing team, as with objectives below; Bukkit throws on both.
     */
    public Team registerNewTeam(String name) {
        return teams.computeIfAbsent(name, n -> new Team(this, n));
    }

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public Objective registerNewObjective(String name) {
        return objectives.computeIfAbsent(name, n -> new Objective());
    }
}
