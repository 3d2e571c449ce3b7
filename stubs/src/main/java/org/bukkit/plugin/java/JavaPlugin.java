// Stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    private String name;

    public final void init(String name) {
        this.name = name;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return name;
    }

    /**
     * A plain named logger; Bukkit's PluginLogger prefixes each message instead.
     */
    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public Server getServer() {
        return new Server();
    }

    public Command getCommand(String name) {
        return Bukkit.getCommandMap().get(name);
    }
}
