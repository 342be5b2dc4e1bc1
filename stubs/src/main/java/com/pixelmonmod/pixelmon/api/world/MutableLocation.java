// Stand-in for the host's Pixelmon location, not the host itself: a world and a block position.
package com.pixelmonmod.pixelmon.api.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class MutableLocation {
    public World world;
    public BlockPos pos;

    public MutableLocation(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }
}
