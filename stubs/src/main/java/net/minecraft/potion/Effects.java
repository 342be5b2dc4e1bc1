// Stand-in for the host's Minecraft effect constants, not the host itself.
package net.minecraft.potion;

public class Effects {
    /** blindness */
    public static final Effect field_76440_q = new Effect("minecraft:blindness");
}
