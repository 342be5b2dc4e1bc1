// Stand-in for the host's Minecraft Util, not the host itself.
package net.minecraft.util;

import java.util.UUID;

public class Util {
    /** The nil UUID: a message sent with it has no sender. */
    public static final UUID field_240973_b_ = new UUID(0L, 0L);
}
