// Stand-in for the host's Pixelmon type effectiveness, not the host itself: the damage multiplier.
package com.pixelmonmod.pixelmon.battles.attacks;

public enum Effectiveness {
    None(0), Barely(0.25), Not(0.5), Normal(1), Super(2), Max(4);

    public final double value;

    Effectiveness(double value) {
        this.value = value;
    }
}
