// Stand-in for the host's Minecraft world, not the host itself.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.border.WorldBorder;

public class World {
    /** isRemote: false, this is the server side */
    public final boolean field_72995_K = false;

    /** OVERWORLD */
    public static final RegistryKey<World> field_234918_g_ = new RegistryKey<>(new ResourceLocation("minecraft:overworld"));
    /** rand */
    public final Random field_73012_v = new Random();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final WorldBorder worldBorder = new WorldBorder();
    private Biome biome;

    /** isRemote */
    public boolean func_201670_d() {
        return field_72995_K;
    }

    /** getDimensionKey */
    public RegistryKey<World> func_234923_W_() {
        return field_234918_g_;
    }

    /** getBlockState: air where nothing was placed */
    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /** setBlockState */
    public boolean func_175656_a(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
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

    /** canSeeSky: no block but air above the position */
    public boolean func_226660_f_(BlockPos pos) {
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.func_177958_n() == pos.func_177958_n() && p.func_177952_p() == pos.func_177952_p() && p.func_177956_o() > pos.func_177956_o()
                    && e.getValue().func_177230_c() != Blocks.field_150350_a) {
                return false;
            }
        }
        return true;
    }

    /** getWorldBorder */
    public WorldBorder func_175723_af() {
        return worldBorder;
    }

    /** getBiome: one biome for the whole world, by its dimension unless one was set */
    public Biome func_226691_t_(BlockPos pos) {
        if (biome == null) {
            String dimension = func_234923_W_().func_240901_a_().func_110623_a();
            biome = dimension.equals("the_nether") ? new Biome("minecraft:nether_wastes", Biome.Category.NETHER)
                    : dimension.equals("the_end") ? new Biome("minecraft:the_end", Biome.Category.THEEND)
                    : new Biome("minecraft:plains", Biome.Category.PLAINS);
        }
        return biome;
    }

    public void setBiome(Biome biome) {
        this.biome = biome;
    }

    /** addEntity: a plain world holds no entities, the server's worlds do */
    public boolean func_217376_c(Entity entity) {
        return false;
    }
}
