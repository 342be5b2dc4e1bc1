// Stand-in for the host's Pixelmon natures, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon;

import java.util.concurrent.ThreadLocalRandom;

public enum Nature {
    HARDY, LONELY, BRAVE, ADAMANT, NAUGHTY, BOLD, DOCILE, RELAXED, IMPISH, LAX, TIMID, HASTY, SERIOUS,
    JOLLY, NAIVE, MODEST, MILD, QUIET, BASHFUL, RASH, CALM, GENTLE, SASSY, CAREFUL, QUIRKY;

    public static Nature getRandomNature() {
        return values()[ThreadLocalRandom.current().nextInt(values().length)];
    }
}
