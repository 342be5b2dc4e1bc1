// Stand-in for the host's Minecraft chunk, not the host itself: a view of its world's blocks.
package net.minecraft.world.chunk;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;

public class Chunk {
    private final World world;
    private final ChunkPos pos;

    public Chunk(World world, ChunkPos pos) {
        this.world = world;
        this.pos = pos;
    }

    /** getPos */
    public ChunkPos func_76632_l() {
        return pos;
    }

    /** getBlockState */
    public BlockState func_180495_p(BlockPos pos) {
        return world.func_180495_p(pos);
    }
}
