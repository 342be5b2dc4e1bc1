// Stand-in for the host's Pixelmon type effectiveness, not the host itself: no effect, a quarter,
// half, normal, double and four times the damage.
package com.pixelmonmod.pixelmon.battles.attacks;

public enum Effectiveness {
    None, Barely, Not, Normal, Super, Max
}
