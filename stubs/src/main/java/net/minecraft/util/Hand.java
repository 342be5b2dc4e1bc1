// Stand-in for the host's Minecraft hand, not the host itself.
package net.minecraft.util;

public enum Hand {
    MAIN_HAND, OFF_HAND
}
