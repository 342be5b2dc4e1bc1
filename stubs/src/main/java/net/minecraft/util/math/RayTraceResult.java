// Stand-in for the host's Minecraft hit result, not the host itself.
package net.minecraft.util.math;

public abstract class RayTraceResult {
    /**
     * Lacks MISS and BLOCK.
     */
    public enum Type { ENTITY }

    /** getType */
    public abstract Type func_216346_c();
}
