// Stand-in for the host's Minecraft mob, not the host itself: a living entity whose AI can be
// switched off.
package net.minecraft.entity;

import net.minecraft.world.World;

public class MobEntity extends LivingEntity {
    private boolean noAI;

    public MobEntity(EntityType<?> type, World world) {
        super(type, world);
    }

    /** setNoAI */
    public void func_94061_f(boolean noAI) {
        // Only stored; this stub has no AI to stop.
        this.noAI = noAI;
    }
}
