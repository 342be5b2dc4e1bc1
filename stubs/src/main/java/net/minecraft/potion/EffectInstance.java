// Stand-in for the host's Minecraft active effect, not the host itself: an effect with its ticks
// left and amplifier.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect effect;
    private final int duration;
    private final int amplifier;

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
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
}
