// Stand-in for the host's Pixelmon status effects, not the host itself.
package com.pixelmonmod.pixelmon.init.registry;

import java.util.function.Supplier;
import net.minecraft.potion.Effect;

public class EffectRegistration {
    public static final Supplier<Effect> AVOIDANCE = effect("avoidance");
    public static final Supplier<Effect> REPEL = effect("repel");

    private static Supplier<Effect> effect(String name) {
        Effect effect = new Effect("pixelmon:" + name);
        return () -> effect;
    }
}
