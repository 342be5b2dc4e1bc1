// Stand-in for the host's Minecraft world, not the host itself.
package net.minecraft.world;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;

public class World {
    /** isRemote: false, this is the server side */
    public final boolean field_72995_K = false;

    /** the Nether's key */
    public static final RegistryKey<World> field_234919_h_ = new RegistryKey<>("minecraft:the_nether");
    /** the End's key */
    public static final RegistryKey<World> field_234920_i_ = new RegistryKey<>("minecraft:the_end");
    private static final Biome PLAINS = new Biome("minecraft:plains", Biome.RainType.RAIN);
    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
    private final Map<ChunkPos, Biome> biomes = new ConcurrentHashMap<>();
    private boolean raining;

    /** getDimensionKey: every world of the stand-in is a ServerWorld, which knows it */
    public RegistryKey<World> func_234923_W_() {
        throw new UnsupportedOperationException("only a server world has a dimension");
    }

    /** getServer: every world of the stand-in is a ServerWorld, which knows it */
    public MinecraftServer func_73046_m() {
        throw new UnsupportedOperationException("only a server world has a server");
    }

    /** addEntity: every world of the stand-in is a ServerWorld, which holds its entities */
    public boolean func_217376_c(Entity entity) {
        throw new UnsupportedOperationException("only a server world holds entities");
    }

    /** getBlockState: air where nothing was set */
    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /** setBlockState */
    public boolean func_175656_a(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    /** getChunkAt */
    public Chunk func_175726_f(BlockPos pos) {
        return new Chunk(this, new ChunkPos(pos));
    }

    /** getBiome: plains where no other biome was set */
    public Biome func_226691_t_(BlockPos pos) {
        return biomes.getOrDefault(new ChunkPos(pos), PLAINS);
    }

    /** Sets the biome of the chunk at pos. */
    public void setBiome(BlockPos pos, Biome biome) {
        biomes.put(new ChunkPos(pos), biome);
    }

    /** isRaining (snowing where it is cold) */
    public boolean func_72896_J() {
        return raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }
}
