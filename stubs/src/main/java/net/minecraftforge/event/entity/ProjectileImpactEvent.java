// Stand-in for the host's Forge event posted when a projectile hits something, not the host
// itself; cancelling it stops the impact.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ProjectileImpactEvent extends EntityEvent {
    private final RayTraceResult ray;

    public ProjectileImpactEvent(Entity projectile, RayTraceResult ray) {
        super(projectile);
        this.ray = ray;
    }

    public RayTraceResult getRayTraceResult() {
        return ray;
    }

    /** A thrown projectile, such as a snowball. */
    @Cancelable
    public static class Throwable extends ProjectileImpactEvent {
        private final ThrowableEntity throwable;

        public Throwable(ThrowableEntity throwable, RayTraceResult ray) {
            super(throwable, ray);
            this.throwable = throwable;
        }

        public ThrowableEntity getThrowable() {
            return throwable;
        }
    }
}
