// Stand-in for the host's Pixelmon bike, not the host itself.
package com.pixelmonmod.pixelmon.entities.bikes;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class BikeEntity extends MobEntity {
    public static final EntityType<BikeEntity> TYPE = new EntityType<>("pixelmon:bike");

    public BikeEntity(World world) {
        super(TYPE, world);
    }
}
