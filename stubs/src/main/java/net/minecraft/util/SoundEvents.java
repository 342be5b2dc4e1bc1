// Stand-in for the host's Minecraft sound constants, not the host itself; the sounds are known
// here only by their field names.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187750_dc = new SoundEvent("field_187750_dc");
    public static final SoundEvent field_187553_bI = new SoundEvent("field_187553_bI");
}
