// Stand-in: a score, unset until set.
package org.bukkit.scoreboard;

public class Score {
    private Integer score;

    public boolean isScoreSet() {
        return score != null;
    }

    /**
     * An unset score throws here; Bukkit returns 0.
     */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
