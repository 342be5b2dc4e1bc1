// Stand-in for the host's Minecraft active effect, not the host itself: an effect with its
// remaining duration (ticks) and amplifier.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect effect;
    private final int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean showParticles;
    private final boolean showIcon;

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(effect, duration, amplifier, ambient, showParticles, showParticles);
    }

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this(effect, duration, amplifier, ambient, showParticles, showIcon, null);
    }

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon, EffectInstance hidden) {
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

    /** getDuration */
    public int func_76459_b() {
        return duration;
    }

    /** getAmplifier */
    public int func_76458_c() {
        return amplifier;
    }

    @Override
    public String toString() {
        return effect + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
