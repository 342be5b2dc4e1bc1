// Stand-in for the host's Minecraft ray trace result on an entity, not the host itself.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class EntityRayTraceResult extends RayTraceResult {
    private final Entity entity;

    public EntityRayTraceResult(Entity entity) {
        this.entity = entity;
    }

    /** getEntity */
    public Entity func_216348_a() {
        return entity;
    }

    @Override
    public Type func_216346_c() {
        return Type.ENTITY;
    }
}
