// Stand-in for the host's Pixelmon entity helper, not the host itself.
package com.pixelmonmod.pixelmon.api.util.helpers;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;

public class EntityHelper {
    public static CompoundNBT getPersistentData(Entity entity) {
        return entity.getPersistentData();
    }
}
