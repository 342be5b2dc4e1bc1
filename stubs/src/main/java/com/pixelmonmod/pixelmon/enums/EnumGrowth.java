// Stand-in for the host's Pixelmon sizes, not the host itself: smallest to largest.
package com.pixelmonmod.pixelmon.enums;

import java.util.concurrent.ThreadLocalRandom;

public enum EnumGrowth {
    Microscopic, Pygmy, Runt, Small, Ordinary, Huge, Giant, Enormous, Ginormous;

    public String getLocalizedName() {
        return name();
    }

    public static EnumGrowth getRandomGrowth() {
        return values()[ThreadLocalRandom.current().nextInt(values().length)];
    }
}
