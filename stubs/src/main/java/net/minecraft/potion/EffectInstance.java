// Stand-in for the host's Minecraft active effect, not the host itself: an effect with a level
// (amplifier) and the ticks it still lasts.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect effect;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean showParticles;
    private final boolean showIcon;

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    /** getPotion */
    public Effect func_188419_a() {
        return effect;
    }

    /** getDuration: ticks left */
    public int func_76459_b() {
        return duration;
    }

    /** getAmplifier */
    public int func_76458_c() {
        return amplifier;
    }

    /** One tick passes; false once the effect has run out. */
    public boolean tickDown() {
        return --duration > 0;
    }
}
