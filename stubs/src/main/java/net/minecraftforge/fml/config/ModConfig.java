// Stand-in for the host's Forge mod config, not the host itself.
package net.minecraftforge.fml.config;

public class ModConfig {
    /**
     * Only COMMON here, unlike Forge, which also has CLIENT and SERVER.
     */
    public enum Type { COMMON }
}
