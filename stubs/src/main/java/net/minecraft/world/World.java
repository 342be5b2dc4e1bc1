// Stand-in for the host's Minecraft world, not the host itself.
package net.minecraft.world;

public class World {
    /** isRemote: false, this is the server side */
    public final boolean field_72995_K = false;
}
