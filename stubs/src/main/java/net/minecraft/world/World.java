// Stand-in for the host's Minecraft world, not the host itself.
package net.minecraft.world;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import java.util.Random;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.border.WorldBorder;

public class World {
    /** isRemote: false, this is the server side */
    public final boolean field_72995_K = false;

    /** the Nether's key */
    public static final RegistryKey<World> field_234919_h_ = new RegistryKey<>(new ResourceLocation("minecraft:the_nether"));
    /** the End's key */
    public static final RegistryKey<World> field_234920_i_ = new RegistryKey<>(new ResourceLocation("minecraft:the_end"));
    private static final Biome PLAINS = new Biome("minecraft:plains", Biome.RainType.RAIN, Biome.Category.PLAINS);
    private static final Biome NETHER = new Biome("minecraft:nether_wastes", Biome.RainType.NONE, Biome.Category.NETHER);
    private static final Biome END = new Biome("minecraft:the_end", Biome.RainType.NONE, Biome.Category.THEEND);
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

    /** getBlockState: air where no block was set */
    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /** setBlockState */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and true is always returned; Minecraft's gives false when nothing
        // changes or the position is outside the world.
        if (state.func_177230_c() == Blocks.field_150350_a) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    /** setBlockState with the usual flags */
    public boolean func_175656_a(BlockPos pos, BlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /** addEntity: the server world keeps the entities (every world of the stand-in is one) */
    public boolean func_217376_c(Entity entity) {
        return false;
    }

    /** The entities in this world. */
    public Stream<Entity> getEntities() {
        return Stream.empty();
    }

    /** A dead entity leaves the world. */
    public void removeEntity(Entity entity) {
    }

    /** getEntitiesWithinAABB: the entities of that class, still alive, whose box meets the given box */
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        // Filters on being alive; Minecraft's default filter leaves out spectators instead.
        return getEntities().filter(type::isInstance).filter(Entity::func_70089_S)
                .filter(e -> e.func_174813_aQ().func_72326_a(box)).map(e -> (T) e).collect(Collectors.toList());
    }

    /** getChunkAt */
    public Chunk func_175726_f(BlockPos pos) {
        return new Chunk(this, new ChunkPos(pos));
    }

    /** getBiome: where no other biome was set, the nether's or the end's in those, else plains */
    public Biome func_226691_t_(BlockPos pos) {
        // One biome per chunk column here; Minecraft keeps one per 4x4x4 block cell.
        Biome biome = biomes.get(new ChunkPos(pos));
        if (biome != null) {
            return biome;
        }
        RegistryKey<World> key = func_234923_W_();
        return key.equals(field_234919_h_) ? NETHER : key.equals(field_234920_i_) ? END : PLAINS;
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

    private long dayTime;

    /** getSpawnPoint */
    public BlockPos func_175694_M() {
        return new BlockPos(0, 64, 0);
    }

    /** getDayTime: ticks since the world began; a day is 24000, night from 13000 to 23000 */
    public long func_72820_D() {
        return dayTime;
    }

    /** setDayTime */
    public void func_241114_a_(long time) {
        dayTime = time;
    }

    /** the Overworld's key */
    public static final RegistryKey<World> field_234918_g_ = new RegistryKey<>(new ResourceLocation("minecraft:overworld"));
    /** rand */
    public final Random field_73012_v = new Random();
    private final Map<BlockPos, TileEntity> tileEntities = new ConcurrentHashMap<>();
    private final WorldBorder worldBorder = new WorldBorder();

    /** isRemote */
    public boolean func_201670_d() {
        return field_72995_K;
    }

    /** getTileEntity: null when there is none */
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    /** setTileEntity */
    public void func_175690_a(BlockPos pos, TileEntity tileEntity) {
        tileEntity.func_226984_a_(this, pos);
        tileEntities.put(pos, tileEntity);
    }

    /** canSeeSky: nothing but air above the position */
    public boolean func_226660_f_(BlockPos pos) {
        // Any block above counts, glass too; Minecraft checks full sky light, which glass lets
        // through.
        return blocks.keySet().stream().noneMatch(p -> p.func_177958_n() == pos.func_177958_n()
                && p.func_177952_p() == pos.func_177952_p() && p.func_177956_o() > pos.func_177956_o());
    }

    /** getWorldBorder */
    public WorldBorder func_175723_af() {
        return worldBorder;
    }
}
