// Stand-in: an inventory; items at amount 0 are gone.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        if (items[slot] != null && items[slot].getAmount() <= 0) {
            items[slot] = null;
        }
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item == null ? null : item.clone();
    }

    public ItemStack[] getContents() {
        ItemStack[] contents = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++) {
            contents[i] = getItem(i);
        }
        return contents;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            ItemStack item = add[i];
            List<ItemStack> contents = Arrays.asList(getContents());
            ItemStack same = contents.stream().filter(item::isSimilar).findFirst().orElse(null);
            if (same != null) {
                // The whole amount joins the first similar stack with no size cap; Bukkit fills
                // only up to the maximum stack size.
                same.setAmount(same.getAmount() + item.getAmount());
            } else if (contents.contains(null)) {
                setItem(contents.indexOf(null), item);
            } else {
                left.put(i, item);
            }
        }
        return left;
    }

    /**
     * Returns nothing; Bukkit returns what could not be removed.
     */
    public void removeItem(ItemStack... remove) {
        for (ItemStack item : remove) {
            int left = item.getAmount();
            for (ItemStack slot : getContents()) {
                if (left > 0 && item.isSimilar(slot)) {
                    int taken = Math.min(left, slot.getAmount());
                    slot.setAmount(slot.getAmount() - taken);
                    left -= taken;
                }
            }
        }
    }
}
