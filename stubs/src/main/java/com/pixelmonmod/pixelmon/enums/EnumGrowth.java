// Stand-in for the host's Pixelmon growth (size), not the host itself: scaleOrdinal orders the
// sizes from smallest to largest, scaleValue is the size factor.
package com.pixelmonmod.pixelmon.enums;

import java.util.concurrent.ThreadLocalRandom;

public enum EnumGrowth {
    Pygmy(1, 0.5f), Runt(2, 0.75f), Small(3, 0.9f), Ordinary(4, 1.0f), Huge(5, 1.3f), Giant(6, 1.6f), Enormous(7, 1.9f), Ginormous(8, 2.2f), Microscopic(0, 0.33f);

    public final int scaleOrdinal;
    public final float scaleValue;

    EnumGrowth(int scaleOrdinal, float scaleValue) {
        this.scaleOrdinal = scaleOrdinal;
        this.scaleValue = scaleValue;
    }

    public String getLocalizedName() {
        return name();
    }

    public static EnumGrowth getRandomGrowth() {
        return values()[ThreadLocalRandom.current().nextInt(values().length)];
    }
}
