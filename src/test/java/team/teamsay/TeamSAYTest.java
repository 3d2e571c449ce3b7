/*
 * Drives the plug-in end to end: each test starts host.Console in a fresh JVM, pipes script lines
 * into it and matches the printed text. Console echoes a line naming the event class whenever a
 * listener cancels one, so a test spots a cancel by that echo and an allowed action by its
 * absence.
 */
package team.teamsay;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class TeamSAYTest {
    /**
     * Alice and Bob share team red and Carol has none, giving the chat tests one teamless sender.
     */
    static final String TEAM = "join Alice\njoin Bob\njoin Carol\nteam Alice red\nteam Bob red\n";

    static String run(String lines) throws Exception {
        // Stderr is merged because the java.util.logging console handler writes the enable message
        // there.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "host.Console").redirectErrorStream(true).start();
        // Closing stdin ends Console's input loop so it runs onDisable and exits; without it
        // readAllBytes would wait forever.
        try (OutputStream in = p.getOutputStream()) {
            in.write(lines.getBytes(StandardCharsets.UTF_8));
        }
        return new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    void startLogsEnabled() throws Exception {
        assertTrue(run("").startsWith("[TeamSAY] Plugin Enabled"));
    }

    @Test
    void teamChatReachesTeammatesOnly() throws Exception {
        String team = "§a[§lred§r§a] §rAlice: hi\n";
        // Alice's team chat is cancelled, so Console does not broadcast it, while Carol's, having
        // no team, reaches all three unchanged.
        assertTrue(run(TEAM + "chat Alice hi\nchat Carol yo").endsWith("[Alice] " + team + "[Alice] sound MUSIC_DISC_MALL\n[Bob] "
                + team + "[Bob] sound MUSIC_DISC_MALL\nAsyncPlayerChatEvent cancelled: chat Alice hi\n"
                + "[Alice] <Carol> yo\n[Bob] <Carol> yo\n[Carol] <Carol> yo\n"));
    }

    @Test
    void allReachesEveryoneWithTheirSoundButNeedsWordsAndAPlayer() throws Exception {
        String all = "§a[§lALL§r§a] §rAlice: hi there\n";
        // The final line names no player, so Console runs it as a console command.
        assertTrue(run(TEAM + "chat Alice /all hi there\nchat Alice /all\n/all hi").endsWith("[Alice] " + all
                + "[Alice] sound MUSIC_DISC_MALL\n[Bob] " + all + "[Bob] sound MUSIC_DISC_MALL\n[Carol] " + all
                + "[Carol] sound trail:fx.chat_tick\n[Alice] §cUsage: /all <message>\n[console] §cOnly players can use this command!\n"));
    }

    @Test
    void dropIsCancelled() throws Exception {
        assertTrue(run("join Alice\ngive Alice CHARCOAL 1\ndrop Alice 0\nshow Alice")
                .endsWith("PlayerDropItemEvent cancelled: drop Alice 0\nAlice tags []\nAlice slot 0: CHARCOAL x1\n"));
    }

    @Test
    void quitDropsTheFtTagOnlyWhenGstateIsZero() throws Exception {
        // Carol quits before the gg objective has a gstate score and Bob while it is 1, so only
        // Alice, quitting at 0, loses ft.
        assertTrue(run(TEAM + "tag Alice ft\ntag Bob ft\ntag Carol ft\nquit Carol\nscore gg gstate 1\nquit Bob\n"
                + "score gg gstate 0\nquit Alice\nshow Alice\nshow Bob\nshow Carol")
                .endsWith("Alice tags []\nBob tags [ft]\nCarol tags [ft]\n"));
    }

    @Test
    void shopTradesItemTokensForItsOwnItemsOnly() throws Exception {
        String out = run("join Alice\ngive Alice CHARCOAL 1\nentity Alice powerman\nclick Alice top 15\nclick Alice own 0\n"
                + "give Alice EMERALD 1 §2§lItem Token\nclick Alice own 1\nclick Alice top 11\nclick Alice top 11\nclick Alice own 1\nshow Alice");
        assertTrue(out.contains("[Alice] opens . (54 slots)\n[Alice] sound site:fx.shop_open\n"));
        // Checks from here on begin with the tail of an echoed line, so each message must directly
        // follow that echo.
        assertTrue(out.contains("powerman\n[Alice] §cYou need an Item Token to make a purchase.\n"));
        assertTrue(out.contains("own 0\n[Alice] §cThis item cannot be sold.\n"));
        assertTrue(out.contains("[Alice] §cYou already own this item! Click the item in your inventory to sell it.\n"));
        assertTrue(out.contains("top 11\n[Alice] §aYou sold: §cFlame Incendiary\n"));
        assertTrue(out.endsWith("Alice slot 0: CHARCOAL x1\nAlice slot 1: EMERALD x1 §2§lItem Token\n"));
    }

    @Test
    void containersAreKeptShut() throws Exception {
        String blocks = "BARREL DECORATED_POT CHEST FURNACE BLAST_FURNACE SMOKER HOPPER TRAPPED_CHEST";
        String cancelled = "PlayerInteractEvent cancelled: block Alice ";
        // CRAFTING_TABLE comes last and is not cancelled, so nothing may follow the TRAPPED_CHEST
        // echo.
        assertTrue(run("join Alice\nblock Alice " + blocks.replace(" ", "\nblock Alice ") + "\nblock Alice CRAFTING_TABLE")
                .endsWith(cancelled + blocks.replace(" ", "\n" + cancelled) + "\n"));
    }
}
