/*
 * Cancels every item drop by a player, so items stay in the inventory.
 */
package team.teamsay;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class nodrop implements Listener {
    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent e) {
        e.setCancelled(true); // Cancel the item drop event
    }
}
