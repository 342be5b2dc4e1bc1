// Stand-in for the host's Minecraft vector, not the host itself.
package net.minecraft.util.math.vector;

public class Vector3d {
    /** ZERO */
    public static final Vector3d field_186680_a = new Vector3d(0, 0, 0);

    /** x */
    public final double field_72450_a;
    /** y */
    public final double field_72448_b;
    /** z */
    public final double field_72449_c;

    public Vector3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    /** getX */
    public double func_82615_a() {
        return field_72450_a;
    }

    /** getY */
    public double func_82617_b() {
        return field_72448_b;
    }

    /** getZ */
    public double func_82616_c() {
        return field_72449_c;
    }
}
