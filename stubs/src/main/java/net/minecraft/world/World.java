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
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class World {
    /** isRemote: false, this is the server side */
    public final boolean field_72995_K = false;

    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();

    /** getBlockState: air where no block was set */
    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /** setBlockState */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /** addEntity: the server world keeps the entities (every world of the stand-in is one) */
    public boolean func_217376_c(Entity entity) {
        return false;
    }

    /** The entities in this world. */
    protected Stream<Entity> entityStream() {
        return Stream.empty();
    }

    /** A dead entity leaves the world. */
    public void removeEntity(Entity entity) {
    }

    /** getEntitiesWithinAABB: the living entities of that class whose box meets the given box */
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        return entityStream().filter(type::isInstance).filter(Entity::func_70089_S)
                .filter(e -> e.func_174813_aQ().func_72326_a(box)).map(e -> (T) e).collect(Collectors.toList());
    }
}
