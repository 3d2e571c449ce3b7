// Stand-in.
package org.bukkit.persistence;

import java.util.HashMap;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends HashMap<NamespacedKey, Object> {
    public <T> T get(NamespacedKey key, PersistentDataType<T> type) {
        return has(key, type) ? type.type().cast(get(key)) : null;
    }

    public <T> boolean has(NamespacedKey key, PersistentDataType<T> type) {
        return type.type().isInstance(get(key));
    }

    /**
     * The type argument is ignored; Bukkit converts values through it.
     */
    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) {
        put(key, value);
    }
}
