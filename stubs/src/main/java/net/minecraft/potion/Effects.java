// Stand-in for the host's Minecraft potion effect constants, not the host itself. Each constant is
// described by what the mods use it for.
package net.minecraft.potion;

public class Effects {
    /** the effect that lessens damage taken, by 10% a level in ModFile.jHurt */
    public static final Effect field_76429_m = new Effect("field_76429_m");
    /** the effect ModFile.jhasEventBuff looks for */
    public static final Effect field_189112_A = new Effect("field_189112_A");
}
