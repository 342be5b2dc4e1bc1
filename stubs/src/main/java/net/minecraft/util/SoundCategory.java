// Stand-in for the host's Minecraft sound channels, not the host itself.
package net.minecraft.util;

public enum SoundCategory {
    /**
     * Only four of Minecraft's ten channels.
     */
    MASTER, BLOCKS, PLAYERS, AMBIENT
}
