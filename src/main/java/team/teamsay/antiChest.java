/*
 * Stops players opening chests by cancelling each right-click on a CHEST block; trapped chests are
 * a separate Material and are not matched here.
 */
package team.teamsay;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class antiChest implements Listener {
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getType() == Material.CHEST) {
            e.setCancelled(true); // Keep players out of chests
        }
    }
}
