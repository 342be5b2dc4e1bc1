// Stand-in for the host's Pixelmon sizes, not the host itself: smallest to largest; scaleOrdinal
// ranks them from the smallest (0), scaleValue is the model scale.
package com.pixelmonmod.pixelmon.enums;

import java.util.concurrent.ThreadLocalRandom;

public enum EnumGrowth {
    Microscopic(0.5f), Pygmy(0.6f), Runt(0.75f), Small(0.9f), Ordinary(1.0f), Huge(1.1f), Giant(1.25f), Enormous(1.4f), Ginormous(1.6f);

    public final int scaleOrdinal = ordinal();
    public final float scaleValue;

    EnumGrowth(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public String getLocalizedName() {
        return name();
    }

    public static EnumGrowth getRandomGrowth() {
        return values()[ThreadLocalRandom.current().nextInt(values().length)];
    }
}
