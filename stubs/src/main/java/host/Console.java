// Stand-in server: loads the plug-in and turns typed lines into player actions.
package host;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.yaml.snakeyaml.Yaml;

public class Console {
    private static final Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
    private static final Map<String, Player> players = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Map<String, Object> yml = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, ?>) yml.get("commands")).keySet().forEach(name -> Bukkit.getCommandMap().put(name, new Command(name)));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init((String) yml.get("name"));
        plugin.onEnable();

        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            try {
                run(line, line.split(" +"));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        plugin.onDisable();
    }

    private static void run(String line, String[] w) throws Exception {
        Player p = w.length > 1 ? players.get(w[1]) : null;
        switch (w[0]) {
            case "" -> { }
            // No join event fires here, unlike a real server, which fires PlayerJoinEvent; the
            // player is only added to the online list.
            case "join" -> Bukkit.getOnlinePlayers().add(players.computeIfAbsent(w[1], Player::new));
            case "team" -> board.registerNewTeam(w[2]).addEntry(w[1]);
            case "tag" -> p.addScoreboardTag(w[2]);
            case "score" -> board.registerNewObjective(w[1]).getScore(w[2]).setScore(Integer.parseInt(w[3]));
            case "give" -> {
                ItemStack item = new ItemStack(Material.valueOf(w[2]), Integer.parseInt(w[3]));
                if (w.length > 4) {
                    ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName(line.split(" +", 5)[4]);
                    item.setItemMeta(meta);
                }
                p.getInventory().addItem(item);
            }
            case "chat" -> {
                String message = line.split(" +", 3)[2];
                if (message.startsWith("/")) {
                    command(p, message);
                } else if (fire(new AsyncPlayerChatEvent(p, message), line)) {
                    Bukkit.getOnlinePlayers().forEach(to -> to.sendMessage("<" + p.getName() + "> " + message));
                }
            }
            case "drop" -> {
                if (fire(new PlayerDropItemEvent(p), line)) {
                    p.getInventory().setItem(Integer.parseInt(w[2]), null);
                }
            }
            case "entity" -> {
                Entity entity = new Entity();
                Arrays.stream(w, 2, w.length).forEach(entity::addScoreboardTag);
                fire(new PlayerInteractEntityEvent(p, entity), line);
            }
            case "click" -> fire(new InventoryClickEvent(p, w[2].equals("top") ? p.getOpenInventory()
                    : p.getInventory(), Integer.parseInt(w[3])), line);
            case "block" -> fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block(Material.valueOf(w[2]))), line);
            case "quit" -> {
                fire(new PlayerQuitEvent(p), line);
                Bukkit.getOnlinePlayers().remove(p);
            }
            case "show" -> {
                System.out.println(w[1] + " tags " + p.getScoreboardTags());
                ItemStack[] items = p.getInventory().getContents();
                for (int i = 0; i < items.length; i++) {
                    if (items[i] != null) {
                        System.out.println(w[1] + " slot " + i + ": " + items[i]);
                    }
                }
            }
            default -> command(message -> System.out.println("[console] " + message), line);
        }
    }

    private static void command(CommandSender sender, String typed) {
        String[] w = typed.replaceFirst("^/", "").split(" +");
        Command command = Bukkit.getCommandMap().get(w[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + typed);
        } else {
            command.execute(sender, Arrays.copyOfRange(w, 1, w.length));
        }
    }

    private static boolean fire(Event event, String line) throws Exception {
        Bukkit.getPluginManager().callEvent(event);
        // A cancelled event is echoed with its class name and the typed line, which the tests
        // match on; a real server prints nothing.
        if (event.isCancelled()) {
            System.out.println(event.getClass().getSimpleName() + " cancelled: " + line);
        }
        return !event.isCancelled();
    }
}
