/*
 * Shows a player the seconds left until the next legendary and mega boss spawns, in the action
 * bar, but only while they hold one particular enchanted clock. The tick handler acts only on the
 * server, at the end of a player's tick, and only while aGlobal.sTick is zero. It then asks
 * hasSadaClock whether the held item matches.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.spawning.PixelmonSpawning;

import java.util.concurrent.TimeUnit;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class STClock {

    @SubscribeEvent
    public void watchClockS(TickEvent.PlayerTickEvent e) {
        // The instanceof test guards the casts below. Matching only the END phase keeps the
        // message from being sent twice per tick.
        if (aGlobal.sTick == 0 && e.side.isServer() && e.player instanceof ServerPlayerEntity && e.phase.equals(TickEvent.Phase.END)) {
            int slot = hasSadaClock(((ServerPlayerEntity) e.player));
            if (slot >= 0) {
                ServerPlayerEntity p = (ServerPlayerEntity) e.player;
                // The difference turns negative once a spawn time has passed. toSeconds truncates
                // toward zero, so -1500 ms shows as -1. With 90 s and 300 s left, the bar reads
                // 90s | 300s, with legendary in gold and yellow and mega in purple and pink.
                long Mega = TimeUnit.MILLISECONDS.toSeconds(PixelmonSpawning.megaBossSpawner.nextSpawnTime - System.currentTimeMillis());
                long Legend = TimeUnit.MILLISECONDS.toSeconds(PixelmonSpawning.legendarySpawner.nextSpawnTime - System.currentTimeMillis());
                ModFile.ActionBarMessage(p, "§6" + Legend + "§es§7" + " | " + "§5" + Mega + "§ds");
            }
        }
    }

    /**
     * Returns 1 on a match and -1 otherwise. The caller only tests for a value of at least zero.
     */
    public int hasSadaClock(ServerPlayerEntity p) {
        int slot = -1;
        ItemStack held = p.func_184614_ca();
        // The held item must be the clock carrying only a level-10 binding curse
        if (held.func_77973_b().equals(Items.field_151113_aN) && held.func_77986_q().toString().equals("[{lvl:10s,id:\"minecraft:binding_curse\"}]")) {
            slot = 1;
        }
        return slot;
    }
}
