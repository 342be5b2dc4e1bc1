// Stand-in for the host's Minecraft server world, not the host itself: one dimension of the
// stand-in server, with the entities in it.
package net.minecraft.world.server;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityLeaveWorldEvent;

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

    /** addEntity: the entity joins this world unless EntityJoinWorldEvent is cancelled */
    public boolean func_217376_c(Entity entity) {
        entity.field_70170_p = this;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) {
            return false;
        }
        // Duplicate and removed entities are added here too, unlike Minecraft, which refuses both.
        entities.add(entity);
        return true;
    }

    @Override
    public Stream<Entity> getEntities() {
        return entities.stream();
    }

    /** The entity leaves this world: EntityLeaveWorldEvent is posted. */
    @Override
    public void removeEntity(Entity entity) {
        if (entities.remove(entity)) {
            MinecraftForge.EVENT_BUS.post(new EntityLeaveWorldEvent(entity));
        }
    }

    /** getDimensionKey */
    @Override
    public RegistryKey<World> func_234923_W_() {
        return new RegistryKey<>(new ResourceLocation(dimension));
    }

    /** getSpawnPoint */
    public BlockPos func_241135_u_() {
        return func_175694_M();
    }
}
