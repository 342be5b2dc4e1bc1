// Stand-in for the host's Minecraft effect constants, not the host itself. Effects the code's own
// comments name are named so; the rest after their constant.
package net.minecraft.potion;

public class Effects {
    public static final Effect field_76441_p = new Effect("invisibility");
    public static final Effect field_76436_u = new Effect("poison");
    public static final Effect field_188424_y = new Effect("levitation");
    public static final Effect field_76426_n = new Effect("fire_resistance");
    public static final Effect field_76421_d = new Effect("effect_76421_d");
    public static final Effect field_76440_q = new Effect("blindness");
    public static final Effect field_188423_x = new Effect("effect_188423_x");
    public static final Effect field_76439_r = new Effect("effect_76439_r");
    public static final Effect field_76428_l = new Effect("effect_76428_l");
    public static final Effect field_76443_y = new Effect("effect_76443_y");
    public static final Effect field_76424_c = new Effect("effect_76424_c");
    public static final Effect field_189112_A = new Effect("effect_189112_a");
    /** resistance: the effect that lessens damage taken, by 10% a level in ModFile.jHurt */
    public static final Effect field_76429_m = new Effect("resistance");
    public static final Effect field_204839_B = new Effect("effect_204839_b");
    public static final Effect field_205136_C = new Effect("effect_205136_c");
}
