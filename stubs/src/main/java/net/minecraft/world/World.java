// Stand-in for the host's Minecraft world, not the host itself.
package net.minecraft.world;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public class World {
    /** isRemote: false, this is the server side */
    public final boolean field_72995_K = false;

    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();

    /** getBlockState: air where nothing was placed */
    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /** setBlockState */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        if (state.func_177230_c() == Blocks.field_150350_a) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    /** addEntity (the server world keeps its entities) */
    public boolean func_217376_c(Entity entity) {
        entity.field_70170_p = this;
        return true;
    }

    /** getDimensionKey */
    public RegistryKey<World> func_234923_W_() {
        return new RegistryKey<>(new ResourceLocation("minecraft:overworld"));
    }


    private long dayTime;

    /** getSpawnPoint */
    public BlockPos func_175694_M() {
        return new BlockPos(0, 64, 0);
    }

    /** getDayTime: ticks since the world began; a day is 24000, night from 13000 to 23000 */
    public long func_72820_D() {
        return dayTime;
    }

    public void setDayTime(long time) {
        dayTime = time;
    }
}
