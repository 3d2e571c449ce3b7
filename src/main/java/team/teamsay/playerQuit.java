/*
 * When a player leaves, removes their ft scoreboard tag. This happens only while the main
 * scoreboard's gg objective exists and holds a set score of 0 for the entry gstate.
 */
package team.teamsay;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class playerQuit implements Listener {

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();

        // Retrieve the 'gstate' score from the 'gg' objective
        Objective objective = scoreboard.getObjective("gg");
        if (objective != null) {
            Score score = objective.getScore("gstate");

            // isScoreSet is checked first so that an entry with no score is not read as 0; any
            // other value leaves the tag in place.
            if (score.isScoreSet() && score.getScore() == 0) {
                // If gstate scoreboard score is 0 and the player has the 'ft' tag, remove it
                if (player.getScoreboardTags().contains("ft")) {
                    player.removeScoreboardTag("ft");
                }
            }
        }
    }
}
