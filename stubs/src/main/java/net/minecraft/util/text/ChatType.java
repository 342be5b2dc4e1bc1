// Stand-in for the host's Minecraft chat position, not the host itself.
package net.minecraft.util.text;

public enum ChatType {
    /**
     * Lacks SYSTEM and GAME_INFO.
     */
    CHAT
}
