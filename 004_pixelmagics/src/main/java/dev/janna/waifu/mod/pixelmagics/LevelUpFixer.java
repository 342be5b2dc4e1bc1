/*
 * Lets a Pokémon's owner trigger a level-based evolution check by interacting with it, when the
 * main hand is used, the player is a server player, the target is owned, the held item matches
 * Items.field_190931_a, the owner name matches and func_213453_ef is true. The evolution is tried
 * only if the current level passes testLevelEvolution.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class LevelUpFixer {

    @SubscribeEvent
    public void fixlevelup(PlayerInteractEvent.EntityInteract e) {
        if (e.getHand().equals(Hand.MAIN_HAND) &&
                e.getEntity() instanceof ServerPlayerEntity &&
                e.getTarget() instanceof PixelmonEntity &&
                ((PixelmonEntity) e.getTarget()).hasOwner() &&
                e.getPlayer().func_184614_ca().func_77973_b().equals(Items.field_190931_a)
        ) {

            PixelmonEntity px = ((PixelmonEntity) e.getTarget());
            if (e.getPlayer().func_200200_C_().getString().equals(px.getPokemon().getOwnerName()) && e.getPlayer().func_213453_ef()) {
                if (px.testLevelEvolution(px.getPokemon().getPokemonLevel())) {
                    px.getPokemon().tryEvolution();
                }
                // Cancelled whenever the owner checks pass, even if no evolution happened, so the
                // normal interaction does not go ahead.
                e.setCanceled(true);
            }
        }
    }
}
