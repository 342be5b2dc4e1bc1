/*
 * Turns plain orange card keys in a player's inventory into the key item from
 * ItemDistributionererer.getPokeStopKey, keeping the stack count. A held orange key whose
 * enchantment list prints as exactly the binding-curse entry skips a PokeStop cooldown at the cost
 * of one key. hasKey finds the slot, and keyReplacer swaps it on each player tick.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.events.PokeStopEvent;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@SuppressWarnings("unused")
public class pokestopkey {

    @SubscribeEvent
    public void keyReplacer(TickEvent.PlayerTickEvent e) {
        if (ModFile.PlayerIsTicking(e)) {
            int slot = hasKey(e.player);
            if (slot >= 0) {
                // The old stack's count is read before the swap, so a stack of 5 becomes 5 new
                // keys.
                int count = e.player.field_71071_by.func_70301_a(slot).func_190916_E();
                e.player.field_71071_by.func_70299_a(slot, ItemDistributionererer.getPokeStopKey(e.player, count));
            }
        }
    }

    @SubscribeEvent
    public void pokestopKeyChecker(PokeStopEvent.CooldownCheck.Pre e) {
        // only the enchanted custom key bypasses the PokeStop cooldown
        if (e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.card_key_orange)
                && e.getPlayer().func_184614_ca().func_77986_q().toString().equals("[{lvl:10s,id:\"minecraft:binding_curse\"}]")
                && !e.getPokestop().canClaim(e.getPlayer())) {
            // A key is spent only when canClaim is false, that is, when the cooldown would
            // otherwise block the claim.
            e.getPlayer().func_184614_ca().func_190918_g(1);
            e.setShouldCheckCooldown(false);
        }
    }

    /**
     * Returns the last matching slot, or -1 when none matches. Only one slot is converted per
     * tick, so several plain key stacks are replaced over successive ticks.
     */
    int hasKey(PlayerEntity player) {
        int slot = -1;

        for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
            if (player.field_71071_by.func_70301_a(i).func_77973_b().equals(PixelmonItems.card_key_orange)) {
                if (!player.field_71071_by.func_70301_a(i).func_77948_v()) {
                    slot = i;
                }
            }
        }
        return slot;
    }

}
