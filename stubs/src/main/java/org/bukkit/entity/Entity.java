// Stand-in.
package org.bukkit.entity;

import java.util.LinkedHashSet;
import java.util.Set;

public class Entity {
    private final Set<String> tags = new LinkedHashSet<>();

    public Set<String> getScoreboardTags() {
        return tags;
    }

    /**
     * Bukkit returns false past its tag cap.
     */
    public void addScoreboardTag(String tag) {
        tags.add(tag);
    }

    public void removeScoreboardTag(String tag) {
        tags.remove(tag);
    }
}
