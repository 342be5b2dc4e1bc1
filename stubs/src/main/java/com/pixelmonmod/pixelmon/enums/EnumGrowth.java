// Stand-in for the host's Pixelmon sizes, not the host itself: smallest to largest.
package com.pixelmonmod.pixelmon.enums;

public enum EnumGrowth {
    Microscopic, Pygmy, Runt, Small, Ordinary, Huge, Giant, Enormous, Ginormous;

    public String getLocalizedName() {
        return name();
    }
}
