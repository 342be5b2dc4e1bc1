// Stand-in for the host's Minecraft effect on an entity, not the host itself: the effect, ticks
// left and amplifier.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect effect;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean particles;
    private final boolean icon;

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean particles, boolean icon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.particles = particles;
        this.icon = icon;
    }

    /** The hidden effect (what resumes when this one ends) is not kept by the stand-in. */
    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean particles, boolean icon, EffectInstance hidden) {
        this(effect, duration, amplifier, ambient, particles, icon);
    }

    /** The effect shows its icon. */
    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean particles) {
        // Minecraft shows the icon only when particles are shown; this stub always shows it.
        this(effect, duration, amplifier, ambient, particles, true);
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
    public boolean tick() {
        return --duration > 0;
    }

    @Override
    public String toString() {
        return effect + " x " + duration + ", amplifier " + amplifier;
    }
}
