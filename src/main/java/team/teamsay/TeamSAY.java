/*
 * Plugin entry point: on enable it registers every listener with the server's plugin manager,
 * including itself, and routes the /all command to a chatter instance. The listeners share no
 * state; equipmentshop is the only one given the plugin, which it needs to build its namespaced
 * keys. Item drops are cancelled both by this class and by nodrop.
 */
package team.teamsay;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public final class TeamSAY extends JavaPlugin implements @NotNull Listener {

    @Override
    public void onEnable() {
        // Plugin startup logic
        getLogger().info("Plugin Enabled");
        Bukkit.getPluginManager().registerEvents(new chatter(), this);
        getServer().getPluginManager().registerEvents(new nodrop(), this);
        getServer().getPluginManager().registerEvents(new antiBarrel(), this);
        getServer().getPluginManager().registerEvents(new antiPot(), this);
        getServer().getPluginManager().registerEvents(new playerQuit(), this);
        getServer().getPluginManager().registerEvents(new antiChest(), this);
        getServer().getPluginManager().registerEvents(new antiFurnace(), this);
        getServer().getPluginManager().registerEvents(new antiBlastFurnace(), this);
        getServer().getPluginManager().registerEvents(new antiSmoker(), this);
        getServer().getPluginManager().registerEvents(new antiHopper(), this);
        getServer().getPluginManager().registerEvents(new antiTrappedChest(), this);
        // Registering this instance is what makes onPlayerDropItem below receive events.
        getServer().getPluginManager().registerEvents(this, this);
        getServer().getPluginManager().registerEvents(new equipmentshop(this), this);
        // getCommand returns null unless all is declared in the plugin's plugin.yml, so enable
        // depends on that declaration.
        getCommand("all").setExecutor(new chatter());
    }


    @Override
    public void onDisable() {
    }


    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent event) {
        event.setCancelled(true);
    }
}
