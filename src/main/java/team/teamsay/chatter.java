/*
 * Replaces public chat with team-only chat for players on a main-scoreboard team, and adds an /all
 * command that reaches every online player. Both paths look up the sender's team by name and build
 * a green bracketed prefix. For each recipient they send the line and play a sound at the sender's
 * location. Players on no team chat normally, because their chat event is left untouched.
 */
package team.teamsay;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.scoreboard.Team;

public class chatter implements Listener, CommandExecutor {

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent e) {
        // Get the player who sent the chat
        Player player = e.getPlayer();
        String message = e.getMessage();

        // Get the player's team from the scoreboard
        Team team = Bukkit.getScoreboardManager().getMainScoreboard().getEntryTeam(player.getName());

        // A null team means the sender is on no team, so the event passes through to the server's
        // normal chat.
        if (team != null) {
            // Send the message to all members of the team with a colored [team] prefix
            String teamPrefix = ChatColor.GREEN + "[" + ChatColor.BOLD + team.getName() + ChatColor.RESET + ChatColor.GREEN + "] " + ChatColor.RESET;
            for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
                if (team.hasEntry(onlinePlayer.getName())) {
                    onlinePlayer.sendMessage(teamPrefix + player.getName() + ": " + message);
                    onlinePlayer.playSound(player.getLocation(), Sound.MUSIC_DISC_MALL, 1.0f, 1.0f);
                }
            }
            // Cancelling stops the server's own broadcast, so only the team members reached in the
            // loop above see the message.
            e.setCancelled(true);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("all")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "Only players can use this command!");
                return true;
            }

            Player player = (Player) sender;

            // Arguments are rejoined with single spaces, so /all hi there gives "hi there". With
            // no arguments the sender gets the usage line instead.
            if (args.length > 0) {
                String message = String.join(" ", args);
                Team team = Bukkit.getScoreboardManager().getMainScoreboard().getEntryTeam(player.getName());

                // Send the message to all team members
                if (team != null) {
                    String teamPrefix = ChatColor.GREEN + "[" + ChatColor.BOLD + "ALL" + ChatColor.RESET + ChatColor.GREEN + "] " + ChatColor.RESET;
                    for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
                        if (team.hasEntry(onlinePlayer.getName())) {
                            onlinePlayer.sendMessage(teamPrefix + player.getName() + ": " + message);
                            onlinePlayer.playSound(player.getLocation(), Sound.MUSIC_DISC_MALL, 1.0f, 1.0f);
                        }
                    }
                }

                // Send the message to everyone outside the team
                String teamPrefix = ChatColor.GREEN + "[" + ChatColor.BOLD + "ALL" + ChatColor.RESET + ChatColor.GREEN + "] " + ChatColor.RESET;
                // Recipients are split by team: members were served above with the disc sound, and
                // everyone else gets the custom chat tick sound here. With no team, every online
                // player, the sender included, lands in this loop.
                for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
                    if (team == null || !team.hasEntry(onlinePlayer.getName())) {
                        onlinePlayer.sendMessage(teamPrefix + player.getName() + ": " + message);
                        onlinePlayer.playSound(player.getLocation(), "trail:fx.chat_tick", 1.0f, 1.0f);
                    }
                }
            } else {
                player.sendMessage(ChatColor.RED + "Usage: /all <message>");
            }

            // Returning true keeps Bukkit from printing the command's usage text; false is
            // returned only for a command name other than all.
            return true;
        }

        return false;
    }
}
