// Stand-in for the host's Forge world events, not the host itself.
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class WorldEvent extends Event {
    private final World world;

    public WorldEvent(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    /** Posted when a world is saved. */
    public static class Save extends WorldEvent {
        public Save(World world) {
            super(world);
        }
    }
}
