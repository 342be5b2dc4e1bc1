// Stand-in for the host's Minecraft world border, not the host itself: its centre.
package net.minecraft.world.border;

public class WorldBorder {
    private double centerX;
    private double centerZ;

    /** getCenterX */
    public double func_230316_a_() {
        return centerX;
    }

    /** getCenterZ */
    public double func_230317_b_() {
        return centerZ;
    }

    /** setCenter */
    public void func_177739_c(double x, double z) {
        centerX = x;
        centerZ = z;
    }
}
