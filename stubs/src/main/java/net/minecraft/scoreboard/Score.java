// Stand-in for the host's Minecraft score, not the host itself.
package net.minecraft.scoreboard;

public class Score {
    private int points;

    /** setScorePoints */
    public void func_96647_c(int points) {
        this.points = points;
    }

    /** getScorePoints */
    public int func_96652_c() {
        return points;
    }

    /** increaseScore */
    public void func_96649_a(int amount) {
        points += amount;
    }
}
