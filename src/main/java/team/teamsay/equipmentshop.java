/*
 * Runs an item shop that opens when a player right-clicks an entity tagged powerman, filling a
 * 54-slot inventory with shop items and then handling clicks while a view with the shop title is
 * open. Shop items carry two persistent data entries: a custom_data string naming the item and an
 * is_shop_item byte. Buying spends one emerald Item Token and gives a copy with is_shop_item
 * removed. Clicking an owned item that still has custom_data sells it back for one token.
 * Ownership is judged by the custom_data string, so each item can be held only once.
 */
package team.teamsay;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public class equipmentshop implements Listener {

    /**
     * The shop view is recognised only by this title, so onInventoryClick treats any inventory
     * with the same title as the shop.
     */
    private static final String GUI_TITLE = "."; // Title of the shop inventory
    /**
     * findItemToken matches tokens by this exact display name on an emerald, so createItemToken
     * must keep using it.
     */
    private static final String ITEM_TOKEN_NAME = "§2§lItem Token"; // Display name of the purchase token
    /**
     * Holds the per-item state string used for duplicate checks and selling; it stays on items
     * after purchase.
     */
    private final NamespacedKey customDataKey; // Key for custom_data state
    /**
     * Present only on stacks displayed in the shop; createRewardItem strips it so bought copies
     * fall into the sell branch.
     */
    private final NamespacedKey shopItemKey; // Key for shop-specific items

    // Constructor to initialize keys with plugin instance
    public equipmentshop(JavaPlugin plugin) {
        this.customDataKey = new NamespacedKey(plugin, "custom_data");
        this.shopItemKey = new NamespacedKey(plugin, "is_shop_item");
    }

    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
        // Check if the interacted entity carries the shop tag
        if (event.getRightClicked().getScoreboardTags().contains("powerman")) {
            // Cancelling prevents the entity's normal interaction from also running.
            event.setCancelled(true);
            Player player = event.getPlayer();

            // Create the main shop page
            Inventory shopInventory = Bukkit.createInventory(null, 54, GUI_TITLE);

            // Slot indices run from 0 to 53 across six rows of nine, so slot 11 is row 1, column
            // 2, counting from 0. The arguments after the lore are the stack amount handed out,
            // the custom_data state and the custom model data.
            shopInventory.setItem(11, createShopItem(Material.MAGMA_CREAM, "§cFlame Incendiary", List.of(
                    "§7Once thrown will create an area of",
                    "§7fire where anyone in the fire",
                    "§7will burn"

            ), 7,"c_incendiary",11));

            shopInventory.setItem(15, createShopItem(Material.BLACK_DYE, "§9Infrared Enemy Sensor", List.of(
                    "§7A sensor that triggers when an enemy",
                    "§7is near and reveals them"

            ), 5,"c_ies",12));

            shopInventory.setItem(21, createShopItem(Material.SLIME_BALL, "§2Grenade", List.of(
                    "§7Throw to explode"

            ), 9,"c_grenade",13));

            shopInventory.setItem(23, createShopItem(Material.ECHO_SHARD, "§3Invisibility Fragment", List.of(
                    "§7Right-Click to consume this fragment",
                    "§7and gain invisibility for",
                    "§715 seconds"

            ),6,"c_invis",14));

            shopInventory.setItem(28, createShopItem(Material.NETHERITE_SCRAP, "§6Remote-Explosive", List.of(
                    "§7Right-click the detonator to",
                    "§7explode the explosive"

            ), 5,"c_explosive",15));

            shopInventory.setItem(31, createShopItem(Material.FIREWORK_STAR, "§8Smoke Bomb", List.of(
                    "§7Creates a volley of smoke that,",
                    "§7blinds the other team"

            ),6,"c_smoke",16));

            shopInventory.setItem(34, createShopItem(Material.RED_DYE, "§cPotion Of Strength", List.of(
                    "§7A potion that grants strength for 15 seconds,",
                    "§7and creates a TP Node"

            ),6 ,"c_strength",10));

            shopInventory.setItem(38, createShopItem(Material.DISC_FRAGMENT_5, "§2Stim", List.of(
                    "§7Hold right-click to stim yourself,",
                    "§7right-click a teammate to stim them"

            ),9,"c_stim",17));

            shopInventory.setItem(40, createShopItem(Material.LIME_DYE, "§bWind Flare", List.of(
                    "§7Blinds the enemy upon contact with ground, you can blind yourself also",
                    "§7can also be used a wind charge"

            ), 13,"c_flare",18));

            shopInventory.setItem(42, createShopItem(Material.GOLD_NUGGET, "§eLeaping Crystal", List.of(
                    "§7Once consumed, makes you jump really high for,",
                    "§7 1 Jump"

            ),10,"c_leaping",19));

            shopInventory.setItem(48, createShopItem(Material.CHARCOAL, "§9Radar Torpedo", List.of(
                    "§7Reveals all enemy players in a radius,",
                    "§7upon contact"

            ),9 ,"c_radar",20));

            shopInventory.setItem(50, createShopItem(Material.RAW_IRON, "§eVelocity Potion", List.of(
                    "§7A potion that grants speed and jump boost for some,",
                    "§7 seconds"

            ), 7,"c_velocity",21));
            // Filling runs last so it covers only the slots the shop items left empty.
            fillEmptySlots(shopInventory);

            // Open the shop for the player
            player.openInventory(shopInventory);
            // The sound is a resource-pack key given as a string, not a Sound constant.
            player.playSound(player.getLocation(), "site:fx.shop_open", 1.0f, 1.0f);
        }
    }

    /**
     * Puts a cooked rabbit named with a single space into every slot that is null or air;
     * onInventoryClick ignores clicks on that material.
     */
    private void fillEmptySlots(Inventory shopInventory) {
        ItemStack emptyItem = new ItemStack(Material.COOKED_RABBIT);
        ItemMeta meta = emptyItem.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(" ");

            emptyItem.setItemMeta(meta);
        }

        // Iterate through all slots and replace empty slots with the empty item
        for (int i = 0; i < shopInventory.getSize(); i++) {
            if (shopInventory.getItem(i) == null || shopInventory.getItem(i).getType() == Material.AIR) {
                shopInventory.setItem(i, emptyItem);
            }
        }

    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        Inventory clickedInventory = event.getClickedInventory();
        ItemStack clickedItem = event.getCurrentItem();

        // Clicks on empty slots end here, before the title check.
        if (clickedItem == null || clickedItem.getType() == Material.AIR) {
            return;
        }

        // Cancelling covers the whole view, both the shop grid and the player's own inventory
        // below it, so nothing moves while the shop is open.
        if (event.getView().getTitle().equals(GUI_TITLE)) {
            event.setCancelled(true);

            // The test is by material only, so any cooked rabbit clicked in the shop view is
            // ignored, not just the filler.
            if (clickedItem.getType() == Material.COOKED_RABBIT) {
                return; // Clicking the empty item does nothing
            }

            ItemMeta clickedMeta = clickedItem.getItemMeta();
            if (clickedMeta != null) {
                PersistentDataContainer container = clickedMeta.getPersistentDataContainer();
                String customDataValue = container.get(customDataKey, PersistentDataType.STRING);
                boolean isShopItem = container.has(shopItemKey, PersistentDataType.BYTE);

                // Handle buying
                if (isShopItem) {
                    // The duplicate check runs before any token is taken, so a refused purchase
                    // costs nothing.
                    if (customDataValue != null && hasDuplicateItem(player, customDataValue)) {
                        player.sendMessage("§cYou already own this item! Click the item in your inventory to sell it.");
                        player.playSound(player.getLocation(), "site:fx.shop_deny", 1.0f, 1.0f);
                        return;
                    }

                    ItemStack itemToken = findItemToken(player);
                    if (itemToken != null) {
                        // The token is taken first and given back if addItem returns a non-empty
                        // leftover map. For example, a stack of 3 tokens drops to 2, then returns
                        // to 3 on a full inventory, with no message.
                        itemToken.setAmount(itemToken.getAmount() - 1);
                        // The reward is a clone of the clicked stack, so it keeps that stack's
                        // material, amount, name, lore and model data.
                        ItemStack rewardItem = createRewardItem(clickedItem);
                        if (!player.getInventory().addItem(rewardItem).isEmpty()) {
                            itemToken.setAmount(itemToken.getAmount() + 1);
                            return;
                        }
                        player.sendMessage("§aYou purchased: " + clickedItem.getItemMeta().getDisplayName());
                        player.playSound(player.getLocation(), "site:fx.shop_buy", 1.0f, 1.0f);
                    } else {
                        player.sendMessage("§cYou need an Item Token to make a purchase.");
                        player.playSound(player.getLocation(), "site:fx.shop_deny", 1.0f, 1.0f);
                    }
                }

                // Handle selling
                if (!isShopItem && customDataValue != null && clickedItem.getType() != Material.EMERALD) {
                    // removeItem takes stacks matching the clicked one out of the inventory that
                    // was clicked.
                    clickedInventory.removeItem(clickedItem);
                    ItemStack itemToken = createItemToken();
                    player.getInventory().addItem(itemToken);
                    player.sendMessage("§aYou sold: " + clickedItem.getItemMeta().getDisplayName());
                    player.playSound(player.getLocation(), "site:fx.shop_buy", 1.0f, 0.7f);
                } else if (clickedItem.getType() == Material.EMERALD) {
                    player.sendMessage("§cThis item cannot be sold.");
                    player.playSound(player.getLocation(), "site:fx.shop_deny", 1.0f, 1.0f);
                }
            }
        }
    }

    /**
     * Builds a single token whose display name matches ITEM_TOKEN_NAME, which is what
     * findItemToken looks for.
     */
    private ItemStack createItemToken() {
        ItemStack token = new ItemStack(Material.EMERALD);
        ItemMeta meta = token.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(ITEM_TOKEN_NAME);
            List<String> lore = new ArrayList<>();
            lore.add("§8Use this to buy the 3 special items");
            meta.setLore(lore);
            token.setItemMeta(meta);
        }
        return token;
    }

    /**
     * Clones the shop stack and removes is_shop_item while leaving custom_data in place.
     * hasDuplicateItem therefore sees the copy as owned, and the sell branch accepts it.
     */
    private ItemStack createRewardItem(ItemStack shopItem) {
        ItemStack rewardItem = shopItem.clone();
        ItemMeta meta = rewardItem.getItemMeta();
        if (meta != null) {
            PersistentDataContainer container = meta.getPersistentDataContainer();
            String customData = container.get(customDataKey, PersistentDataType.STRING);
            if (customData != null) {
                container.set(customDataKey, PersistentDataType.STRING, customData);
            }
            container.remove(shopItemKey); // Remove shop-specific identifier
            rewardItem.setItemMeta(meta);
        }
        return rewardItem;
    }

    /**
     * count becomes the stack amount, so a purchase hands out that many units. state becomes the
     * custom_data value, and is_shop_item is set to 1.
     */
    private ItemStack createShopItem(Material material, String name, List<String> lore, int count, String state, int customModelData) {
        ItemStack item = new ItemStack(material, count);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(name);
            meta.setLore(lore);
            meta.setCustomModelData(customModelData);
            PersistentDataContainer container = meta.getPersistentDataContainer();
            container.set(customDataKey, PersistentDataType.STRING, state);
            container.set(shopItemKey, PersistentDataType.BYTE, (byte) 1); // Identify as shop item
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Returns true as soon as any stack in the player's inventory contents has the same
     * custom_data string; empty slots and stacks without meta are skipped.
     */
    private boolean hasDuplicateItem(Player player, String customDataValue) {
        for (ItemStack item : player.getInventory().getContents()) {
            if (item != null && item.hasItemMeta()) {
                ItemMeta meta = item.getItemMeta();
                if (meta != null) {
                    PersistentDataContainer container = meta.getPersistentDataContainer();
                    if (customDataValue.equals(container.get(customDataKey, PersistentDataType.STRING))) {
                        return true; // Found a duplicate item
                    }
                }
            }
        }
        return false; // No duplicate found
    }

    /**
     * Returns the first emerald found in the contents that has the exact token name, or null if
     * there is none; the caller pays by lowering that stack's amount.
     */
    private ItemStack findItemToken(Player player) {
        for (ItemStack item : player.getInventory().getContents()) {
            if (item != null && item.getType() == Material.EMERALD && item.hasItemMeta()) {
                ItemMeta meta = item.getItemMeta();
                if (meta != null && meta.hasDisplayName() && ITEM_TOKEN_NAME.equals(meta.getDisplayName())) {
                    return item; // Found an Item Token
                }
            }
        }
        return null; // No Item Token found
    }
}
