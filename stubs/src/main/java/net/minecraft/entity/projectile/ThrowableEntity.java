// Stand-in for the host's Minecraft thrown projectile, not the host itself.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ThrowableEntity extends Entity {
    public ThrowableEntity(EntityType<?> type, World world) {
        super(type, world);
    }
}
