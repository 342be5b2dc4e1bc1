// Stand-in for the host's Minecraft block constants, not the host itself.
package net.minecraft.block;

public class Blocks {
    /** air */
    public static final Block field_150350_a = new Block("minecraft:air");
    /** structure_void */
    public static final Block field_189881_dj = new Block("minecraft:structure_void");
}
