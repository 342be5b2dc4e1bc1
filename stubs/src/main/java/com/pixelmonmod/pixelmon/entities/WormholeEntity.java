// Stand-in for the host's Pixelmon ultra wormhole, not the host itself: open for a number of
// ticks.
package com.pixelmonmod.pixelmon.entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class WormholeEntity extends Entity {
    public static final EntityType<WormholeEntity> TYPE = new EntityType<>("pixelmon:wormhole");

    private int duration;

    public WormholeEntity(World world, double x, double y, double z, int duration) {
        super(TYPE, world);
        func_70107_b(x, y, z);
        this.duration = duration;
    }

    /** It closes once its ticks have run out. */
    @Override
    public void tick() {
        super.tick();
        if (--duration <= 0) {
            func_70106_y();
        }
    }
}
