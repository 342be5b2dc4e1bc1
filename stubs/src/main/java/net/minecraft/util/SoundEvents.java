// Stand-in for the host's Minecraft sound constants, not the host itself.
package net.minecraft.util;

public class SoundEvents {
    /** the sound the give command plays */
    public static final SoundEvent field_187638_cR = new SoundEvent("field_187638_cR");
}
