// Stand-in for the host's Minecraft server world, not the host itself: one dimension of the
// stand-in server, with the entities in it.
package net.minecraft.world.server;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import java.util.stream.Stream;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public class ServerWorld extends World {
    private final MinecraftServer server;
    private final String dimension;
    private final List<Entity> entities = new CopyOnWriteArrayList<>();

    public ServerWorld(MinecraftServer server, String dimension) {
        this.server = server;
        this.dimension = dimension;
    }

    /** getServer */
    public MinecraftServer func_73046_m() {
        return server;
    }

    public String getDimension() {
        return dimension;
    }

    /** addEntity: the entity joins this world, unless EntityJoinWorldEvent is cancelled */
    public boolean func_217376_c(Entity entity) {
        entity.field_70170_p = this;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public Stream<Entity> getEntities() {
        return entities.stream();
    }

    private long dayTime;
    private final BlockPos spawnPoint = new BlockPos(0, 64, 0);

    @Override
    public RegistryKey<World> func_234923_W_() {
        return new RegistryKey<>(new ResourceLocation(dimension));
    }

    /** setDayTime */
    public void func_241114_a_(long time) {
        dayTime = time;
    }

    /** getDayTime */
    public long func_72820_D() {
        return dayTime;
    }

    /** getSpawnPoint */
    public BlockPos func_241135_u_() {
        return spawnPoint;
    }

    /** The entity leaves this world: it was removed or went to another world. */
    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }
}
