// Stand-in for the host's Pixelmon stats, not the host itself: the six stats in the order of the
// IV and EV arrays, and NONE (what a neutral nature raises and lowers).
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import java.util.concurrent.ThreadLocalRandom;

public enum BattleStatsType {
    HP("HP"), ATTACK("Attack"), DEFENSE("Defense"), SPECIAL_ATTACK("Sp. Atk"), SPECIAL_DEFENSE("Sp. Def"), SPEED("Speed"), NONE("None");

    private final String localizedName;

    BattleStatsType(String localizedName) {
        this.localizedName = localizedName;
    }

    /** The name as players read it; the stand-in has no translations. */
    public String getLocalizedName() {
        return localizedName;
    }

    /** One of the five stats that battles can raise or lower (all but HP). */
    public static BattleStatsType getRandomBattleMutableStat() {
        return values()[ThreadLocalRandom.current().nextInt(1, 6)];
    }
}
