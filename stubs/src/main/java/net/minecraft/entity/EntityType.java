// Stand-in for the host's Minecraft entity type, not the host itself. toString() gives the
// translation key, as the mods compare it ("entity.pixelmon.npc_trainer").
package net.minecraft.entity;

import net.minecraft.entity.effect.LightningBoltEntity;

public class EntityType<T extends Entity> {
    private final String registryName;

    public EntityType(String registryName) {
        this.registryName = registryName;
    }

    public String getRegistryName() {
        return registryName;
    }

    @Override
    public String toString() {
        return "entity." + registryName.replace(':', '.');
    }

    /** lightning_bolt */
    public static final EntityType<LightningBoltEntity> field_200728_aG = new EntityType<>("minecraft:lightning_bolt");
}
