// Stand-in: a player; what it is sent is printed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final Inventory inventory = new Inventory(36, "Inventory");
    private Inventory open = new Inventory(5, "Crafting");

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return new Location();
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory getOpenInventory() {
        return open;
    }

    /**
     * Only swaps the stored top inventory and prints; nothing here closes it again.
     */
    public void openInventory(Inventory top) {
        open = top;
        System.out.println("[" + name + "] opens " + top.getTitle() + " (" + top.getSize() + " slots)");
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        playSound(location, sound.name(), volume, pitch);
    }

    public void playSound(Location location, String sound, float volume, float pitch) {
        System.out.println("[" + name + "] sound " + sound);
    }
}
