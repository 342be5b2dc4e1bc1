// Stand-in for the host's Forge version, not the host itself.
package net.minecraftforge.versions.forge;

public class ForgeVersion {
    /** The stand-in's own version. */
    public static String getVersion() {
        // Always this fixed string, unlike Forge, which gives its own version number.
        return "stand-in";
    }
}
