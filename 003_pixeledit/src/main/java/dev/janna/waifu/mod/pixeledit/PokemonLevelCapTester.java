/*
 * When the owner of a Pixelmon sneaks and right-clicks it with an empty main hand, this runs a
 * level-based evolution check at the Pokemon's current level. If the check passes, it tries to
 * evolve the Pokemon. This catches evolutions that are due but did not happen on level-up.
 */
package dev.janna.waifu.mod.pixeledit;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PokemonLevelCapTester {
    @SubscribeEvent
    public void fixlevelup(PlayerInteractEvent.EntityInteract e){
        if(e.getHand().equals(Hand.MAIN_HAND)){
            if(e.getEntity() instanceof ServerPlayerEntity){
                if(e.getTarget() instanceof PixelmonEntity){
                    if(((PixelmonEntity) e.getTarget()).hasOwner()) {
                        @SuppressWarnings("ConstantConditions")PixelmonEntity px = (PixelmonEntity) e.getTarget();
                        if (e.getPlayer().func_200200_C_().getString().equals(px.getPokemon().getOwnerName())) { //only the owner can trigger this
                            if (e.getPlayer().func_184614_ca().func_77973_b().equals(Items.field_190931_a)) {//if main hand is empty
                                if (e.getPlayer().func_213453_ef()) { //if player presses shift when rc'ing an entity he owns
                                    // testLevelEvolution is given the current level, so only
                                    // evolutions that are already due at that level are tried.
                                    if (px.testLevelEvolution(px.getPokemon().getPokemonLevel())) {
                                        px.getPokemon().tryEvolution();
                                    }
                                    // The click is cancelled whether or not an evolution happened,
                                    // so the empty-hand sneak click does nothing else.
                                    e.setCanceled(true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
