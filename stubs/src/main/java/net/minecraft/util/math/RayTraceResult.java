// Stand-in for the host's Minecraft ray trace result, not the host itself: what a projectile hit.
package net.minecraft.util.math;

public abstract class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    /** getType */
    public abstract Type func_216346_c();
}
