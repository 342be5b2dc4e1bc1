// Stand-in for the host's Pixelmon NPC, not the host itself.
package com.pixelmonmod.pixelmon.entities.npcs;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class NPCEntity extends LivingEntity {
    public NPCEntity(EntityType<?> type, World world) {
        super(type, world);
    }

    public void setName(String name) {
        func_200203_b(new StringTextComponent(name));
    }
}
