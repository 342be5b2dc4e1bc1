// Stand-in for the host's Pixelmon natures, not the host itself: the stat each raises and lowers
// (NONE for the neutral ones).
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import java.util.concurrent.ThreadLocalRandom;

public enum Nature {
    HARDY(BattleStatsType.NONE, BattleStatsType.NONE),
    LONELY(BattleStatsType.ATTACK, BattleStatsType.DEFENSE),
    BRAVE(BattleStatsType.ATTACK, BattleStatsType.SPEED),
    ADAMANT(BattleStatsType.ATTACK, BattleStatsType.SPECIAL_ATTACK),
    NAUGHTY(BattleStatsType.ATTACK, BattleStatsType.SPECIAL_DEFENSE),
    BOLD(BattleStatsType.DEFENSE, BattleStatsType.ATTACK),
    DOCILE(BattleStatsType.NONE, BattleStatsType.NONE),
    RELAXED(BattleStatsType.DEFENSE, BattleStatsType.SPEED),
    IMPISH(BattleStatsType.DEFENSE, BattleStatsType.SPECIAL_ATTACK),
    LAX(BattleStatsType.DEFENSE, BattleStatsType.SPECIAL_DEFENSE),
    TIMID(BattleStatsType.SPEED, BattleStatsType.ATTACK),
    HASTY(BattleStatsType.SPEED, BattleStatsType.DEFENSE),
    SERIOUS(BattleStatsType.NONE, BattleStatsType.NONE),
    JOLLY(BattleStatsType.SPEED, BattleStatsType.SPECIAL_ATTACK),
    NAIVE(BattleStatsType.SPEED, BattleStatsType.SPECIAL_DEFENSE),
    MODEST(BattleStatsType.SPECIAL_ATTACK, BattleStatsType.ATTACK),
    MILD(BattleStatsType.SPECIAL_ATTACK, BattleStatsType.DEFENSE),
    QUIET(BattleStatsType.SPECIAL_ATTACK, BattleStatsType.SPEED),
    BASHFUL(BattleStatsType.NONE, BattleStatsType.NONE),
    RASH(BattleStatsType.SPECIAL_ATTACK, BattleStatsType.SPECIAL_DEFENSE),
    CALM(BattleStatsType.SPECIAL_DEFENSE, BattleStatsType.ATTACK),
    GENTLE(BattleStatsType.SPECIAL_DEFENSE, BattleStatsType.DEFENSE),
    SASSY(BattleStatsType.SPECIAL_DEFENSE, BattleStatsType.SPEED),
    CAREFUL(BattleStatsType.SPECIAL_DEFENSE, BattleStatsType.SPECIAL_ATTACK),
    QUIRKY(BattleStatsType.NONE, BattleStatsType.NONE);

    private final BattleStatsType increased;
    private final BattleStatsType decreased;

    Nature(BattleStatsType increased, BattleStatsType decreased) {
        this.increased = increased;
        this.decreased = decreased;
    }

    public BattleStatsType getIncreasedStat() {
        return increased;
    }

    public BattleStatsType getDecreasedStat() {
        return decreased;
    }

    /** The name as players read it ("Hardy"). */
    public String getLocalizedName() {
        return name().charAt(0) + name().substring(1).toLowerCase();
    }

    public static Nature getRandomNature() {
        return values()[ThreadLocalRandom.current().nextInt(values().length)];
    }
}
