// Stand-in for the host's Minecraft block constants, not the host itself.
package net.minecraft.block;

public class Blocks {
    /** air */
    public static final Block field_150350_a = new Block("minecraft:air");
    /** The block of the dragon gym's torch puzzle. */
    public static final Block field_196716_eW = new Block("minecraft:block_196716_ew");
    /** gold block */
    public static final Block field_150340_R = new Block("minecraft:gold_block");
    /** emerald block */
    public static final Block field_150475_bE = new Block("minecraft:emerald_block");
    public static final Block field_189881_dj = new Block("minecraft:block_189881_dj");
}
