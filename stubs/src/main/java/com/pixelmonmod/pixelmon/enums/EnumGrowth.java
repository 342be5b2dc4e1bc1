// Stand-in for the host's Pixelmon size classes, not the host itself, smallest first.
package com.pixelmonmod.pixelmon.enums;

public enum EnumGrowth {
    Microscopic, Pygmy, Runt, Small, Ordinary, Huge, Giant, Enormous, Ginormous
}
