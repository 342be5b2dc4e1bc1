// Stand-in for the host's Pixelmon Drowned World, not the host itself.
package com.pixelmonmod.pixelmon.world.dimension.drowned;

import net.minecraft.world.World;

public class DrownedWorld {
    /** Whether the world is the Drowned World dimension. */
    public static boolean is(World world) {
        return world != null && world.func_234923_W_().func_240901_a_().toString().equals("pixelmon:drowned_world");
    }
}
