// Stand-in for the host's Pixelmon general settings, not the host itself, with the host's
// defaults: level cap 100, no starter on join.
package com.pixelmonmod.pixelmon.api.config;

public class GeneralConfig {
    private int maxLevel = 100;
    private boolean starterOnJoin;

    public int getMaxLevel() {
        return maxLevel;
    }

    /** Whether a player picks a starter Pokemon on first join. */
    public boolean isStarterOnJoin() {
        return starterOnJoin;
    }

    public void setStarterOnJoin(boolean starterOnJoin) {
        this.starterOnJoin = starterOnJoin;
    }
}
