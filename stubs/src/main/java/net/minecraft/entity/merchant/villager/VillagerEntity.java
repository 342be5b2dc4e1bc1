// Stand-in for the host's Minecraft villager, not the host itself.
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class VillagerEntity extends LivingEntity {
    public static final EntityType<VillagerEntity> TYPE = new EntityType<>("minecraft:villager");

    public VillagerEntity(World world) {
        super(TYPE, world);
    }
}
