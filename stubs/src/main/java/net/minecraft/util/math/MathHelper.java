// Stand-in for the host's Minecraft math helper, not the host itself.
package net.minecraft.util.math;

public class MathHelper {
    /** floor */
    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }
}
