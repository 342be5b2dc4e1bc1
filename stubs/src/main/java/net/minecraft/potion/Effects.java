// Stand-in for the host's Minecraft status effect constants, not the host itself.
package net.minecraft.potion;

public class Effects {
    /** slowness */
    public static final Effect field_76421_d = new Effect("minecraft:slowness");
    /** resistance */
    public static final Effect field_76429_m = new Effect("minecraft:resistance");
    /** invisibility */
    public static final Effect field_76441_p = new Effect("minecraft:invisibility");
    /** blindness */
    public static final Effect field_76440_q = new Effect("minecraft:blindness");
    /** night_vision */
    public static final Effect field_76439_r = new Effect("minecraft:night_vision");
    /** unluck */
    public static final Effect field_189112_A = new Effect("minecraft:unluck");
    /** slow_falling */
    public static final Effect field_204839_B = new Effect("minecraft:slow_falling");
    /** conduit_power */
    public static final Effect field_205136_C = new Effect("minecraft:conduit_power");
}
