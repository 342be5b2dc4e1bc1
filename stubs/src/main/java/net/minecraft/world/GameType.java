// Stand-in for the host's Minecraft game mode, not the host itself.
package net.minecraft.world;

public enum GameType {
    /**
     * Lacks NOT_SET and ADVENTURE.
     */
    SURVIVAL, CREATIVE, SPECTATOR
}
