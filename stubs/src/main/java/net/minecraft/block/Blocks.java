// Stand-in for the host's Minecraft block constants, not the host itself.
package net.minecraft.block;

public class Blocks {
    /** AIR */
    public static final Block field_150350_a = new Block("minecraft:air");
}
