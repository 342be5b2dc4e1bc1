// Stand-in for the host's Minecraft chunk position, not the host itself: a 16 x 16 column of blocks.
package net.minecraft.util.math;

public class ChunkPos {
    public final int x;
    public final int z;

    public ChunkPos(BlockPos pos) {
        this.x = pos.func_177958_n() >> 4;
        this.z = pos.func_177952_p() >> 4;
    }

    /** getXStart */
    public int func_180334_c() {
        return x << 4;
    }

    /** getZStart */
    public int func_180333_d() {
        return z << 4;
    }

    /** getXEnd */
    public int func_180332_e() {
        return (x << 4) + 15;
    }

    /** getZEnd */
    public int func_180330_f() {
        return (z << 4) + 15;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChunkPos c && c.x == x && c.z == z;
    }

    @Override
    public int hashCode() {
        return x * 31 + z;
    }
}
