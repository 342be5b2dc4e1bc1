// Stand-in for the host's Mixin Java version helper, not the host itself.
package org.spongepowered.asm.util;

public final class JavaVersion {
    private JavaVersion() {
    }

    /** The running Java version: 1.8 for Java 8, 17.0 for Java 17. */
    public static double current() {
        return Double.parseDouble(System.getProperty("java.specification.version"));
    }
}
