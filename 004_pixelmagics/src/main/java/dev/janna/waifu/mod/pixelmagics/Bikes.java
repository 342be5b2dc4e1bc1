/*
 * Locks Pixelmon bikes with a silver basement key that carries a level-10 binding curse and a
 * "Key" string tag. The bike's entity tags hold the state: the key string plus "LOCKED". A
 * matching key or one named admin removes them, and anyone else is pushed off and refused. Attacks
 * on locked bikes are cancelled. A per-tick handler swaps any unenchanted silver key in a player's
 * inventory for one from ItemDistributionererer.getBikeKey, so only the enchanted keys act as lock
 * keys.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.entities.bikes.BikeEntity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Bikes {
    /**
     * Position is read before the passengers are removed, then the player is teleported back 0.1
     * above it, so the game's own dismount placement is overridden.
     */
    public void cancelBike(BikeEntity b, PlayerEntity p) {
        double x = p.func_226277_ct_();
        double y = p.func_226278_cu_() + 0.1;
        double z = p.func_226281_cx_();
        b.func_184226_ay(); // removes all passengers
        p.func_70634_a(x, y, z);
    }

    @SubscribeEvent
    public void onBike(PlayerInteractEvent.EntityInteract e) {
        // Main hand only, so the off-hand copy of the event does nothing, and the client side is
        // skipped.
        if (e.getTarget() instanceof BikeEntity && e.getHand().equals(Hand.MAIN_HAND) && !e.getWorld().field_72995_K) {
            BikeEntity b = (BikeEntity) e.getTarget();
            // All three conditions must hold; the enchantment list is compared as its exact string
            // form, so any extra enchantment or other level fails.
            if (e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.basement_key_silver)
                    && e.getPlayer().func_184614_ca().func_77986_q().toString().equals("[{lvl:10s,id:\"minecraft:binding_curse\"}]")
                    && e.getPlayer().func_184614_ca().func_77942_o()) {
                String key = e.getPlayer().func_184614_ca().func_77978_p().func_74779_i("Key");
                if (key.equalsIgnoreCase("admin"))
                    System.out.println(e.getPlayer().func_200200_C_().getString() + " has an adminkey! @" + Math.round(e.getPlayer().func_226277_ct_()) + "," + Math.round(e.getPlayer().func_226278_cu_()) + "," + Math.round(e.getPlayer().func_226281_cx_()));
                // Locks only a bike that has neither tag; it stores the key string, then "LOCKED",
                // and sets three entity flags to true.
                if (!e.getTarget().func_184216_O().contains("LOCKED") && !e.getTarget().func_184216_O().contains(key)) {
                    b.func_184211_a(key);
                    b.func_184211_a("LOCKED");
                    b.func_184224_h(true);
                    b.func_189654_d(true);
                    b.func_94061_f(true);
                    cancelBike(b, e.getPlayer());
                    ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_bikelocked);
                } else if (e.getTarget().func_184216_O().contains("LOCKED") && (e.getTarget().func_184216_O().contains(key) || key.equalsIgnoreCase("admin"))) {
                    b.func_184216_O().clear();
                    b.func_94061_f(false);
                    b.func_189654_d(false);
                    b.func_184224_h(false);
                    ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_bikeunlocked);
                } else {
                    e.setCanceled(true);
                    cancelBike(b, e.getPlayer());
                    ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_bikeother);
                }
            } else if (e.getTarget().func_184216_O().contains("LOCKED")) {
                e.setCanceled(true);
                cancelBike(b, e.getPlayer());
                ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_bikeislocked);
            }
        }
    }

    @SubscribeEvent
    public void attackbike(AttackEntityEvent e) {
        if (e.getTarget() instanceof BikeEntity && e.getTarget().func_184216_O().contains("LOCKED")) {
            e.setCanceled(true);
            ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_bikeislocked);
        }
    }

    @SubscribeEvent
    public void keyReplacer(TickEvent.PlayerTickEvent e) {
        if (ModFile.PlayerIsTicking(e)) {
            int slot = hasKey(e.player);
            if (slot >= 0) {
                e.player.field_71071_by.func_70299_a(slot, ItemDistributionererer.getBikeKey(e.player));
            }
        }
    }

    /**
     * Returns the last matching slot, or -1; with unenchanted keys in slots 3 and 7 it returns 7,
     * and slot 3 is replaced on a later tick.
     */
    public int hasKey(PlayerEntity p) {
        int slot = -1;
        for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++) {
            if (p.field_71071_by.func_70301_a(i).func_77973_b().equals(PixelmonItems.basement_key_silver)) {
                if (!p.field_71071_by.func_70301_a(i).func_77948_v())
                    slot = i;
            }
        }
        return slot;
    }
}
