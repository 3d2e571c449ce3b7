// Stand-in: a click on a slot of the open view.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends PlayerEvent {
    private final Inventory clicked;
    private final int slot;

    public InventoryClickEvent(Player who, Inventory clicked, int slot) {
        super(who);
        this.clicked = clicked;
        this.slot = slot;
    }

    public Player getWhoClicked() {
        return getPlayer();
    }

    public Inventory getClickedInventory() {
        return clicked;
    }

    public ItemStack getCurrentItem() {
        return clicked.getItem(slot);
    }

    /**
     * Returns the top inventory itself; Bukkit returns an InventoryView.
     */
    public Inventory getView() {
        return getPlayer().getOpenInventory();
    }
}
