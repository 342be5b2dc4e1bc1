// Stand-in for the host's Pixelmon replacement registry, not the host itself: the villager
// replacement in use (the last registered) sees every EntityJoinWorldEvent on the Forge bus.
package com.pixelmonmod.pixelmon.api.replacement;

import com.pixelmonmod.pixelmon.api.replacement.logic.VillagerReplacementLogic;
import java.util.function.Supplier;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ReplacementLogicRegistry {
    private static VillagerReplacementLogic logic = new VillagerReplacementLogic();

    public static void register(Supplier<? extends VillagerReplacementLogic> factory) {
        logic = factory.get();
    }

    @SubscribeEvent
    public static void onJoin(EntityJoinWorldEvent event) {
        logic.replaceSpawn(event);
    }
}
