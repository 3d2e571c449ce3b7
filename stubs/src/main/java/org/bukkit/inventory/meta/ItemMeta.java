// Stand-in.
package org.bukkit.inventory.meta;

import java.util.Arrays;
import java.util.List;

import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private String displayName;
    private List<String> lore;
    private Integer customModelData;
    private final PersistentDataContainer data = new PersistentDataContainer();

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public void setCustomModelData(Integer data) {
        customModelData = data;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.lore = lore;
        copy.customModelData = customModelData;
        copy.data.putAll(data);
        return copy;
    }

    private List<Object> fields() {
        return Arrays.asList(displayName, lore, customModelData, data);
    }

    /**
     * Only name, lore, model data and stored data count here, so isSimilar ignores other meta that
     * Bukkit compares.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta m && fields().equals(m.fields());
    }

    @Override
    public int hashCode() {
        return fields().hashCode();
    }
}
