// Stand-in for the host's Pixelmon size classes, not the host itself. scaleOrdinal ranks them from
// the smallest (0) to the largest; scaleValue is the model scale.
package com.pixelmonmod.pixelmon.enums;

public enum EnumGrowth {
    Pygmy(1, 0.6f), Runt(2, 0.75f), Small(3, 0.9f), Ordinary(4, 1.0f), Huge(5, 1.1f), Giant(6, 1.25f), Enormous(7, 1.4f), Ginormous(8, 1.6f), Microscopic(0, 0.5f);

    public final int scaleOrdinal;
    public final float scaleValue;

    EnumGrowth(int scaleOrdinal, float scaleValue) {
        this.scaleOrdinal = scaleOrdinal;
        this.scaleValue = scaleValue;
    }
}
