// Stand-in for the host's Forge event posted when an entity is removed from a world, not the host
// itself.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

public class EntityLeaveWorldEvent extends EntityEvent {
    public EntityLeaveWorldEvent(Entity entity) {
        super(entity);
    }
}
