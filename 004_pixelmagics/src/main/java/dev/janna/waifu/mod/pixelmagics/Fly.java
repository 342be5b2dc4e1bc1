/*
 * Replaces Pixelmon's Fly move skill: the default skill is always cancelled, and this handler
 * decides what happens instead. If the Pokémon's form can fly, its owner is a server player and
 * the owner has at least the configured number of gym badges, the move is put on cooldown and the
 * owner is sent to the overworld at its func_175723_af centre. The blocks around that spot are
 * then cleared, and a short effect and a sound are applied. An owner who lacks the badges only
 * receives a message.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.events.moveskills.UseMoveSkillEvent;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class Fly {
    @SubscribeEvent
    public void useFly(UseMoveSkillEvent event) {
        if (event.moveSkill.id.toLowerCase().equals("fly")) {
            // Cancellation comes before the checks, so Fly never uses the built-in behaviour, even
            // when the checks below fail.
            event.setCanceled(true);
            if (event.pixelmon.getOwner() instanceof ServerPlayerEntity
                    && event.pixelmon.getPokemon().getForm().getMovement().canFly()
                    && GymTrainers.getBadgeCount((PlayerEntity) event.pixelmon.getOwner()) >=
                        WaifuLoader.minimumbadgesforfly.get()
            ) {
                event.moveSkill.applyCooldown(event.pixelmon.getPokemon(), 1900);
                ServerPlayerEntity p = (ServerPlayerEntity) event.pixelmon.getOwner();
                // Teleport to the world border center of the overworld
                p.func_200619_a(ServerLifecycleHooks.getCurrentServer().func_241755_D_(),
                        ServerLifecycleHooks.getCurrentServer().func_241755_D_().func_175723_af().func_230316_a_()-0.25,
                        9.7,
                        ServerLifecycleHooks.getCurrentServer().func_241755_D_().func_175723_af().func_230317_b_()-0.25,
                        .5f,.5f
                );
                // Runs after the move, so the cleared blocks sit around the coordinates just used
                // as the destination, where y 8 and 9 lie just below and around the 9.7 arrival
                // height.
                freeArea(p.field_70170_p);
                p.func_195064_c(new EffectInstance(
                        Effects.field_76440_q,  // Effect type
                        50,  // Duration (in ticks, 20 ticks per second)
                        0,  // Amplifier (level)
                        false,  // Ambient (true for effects from beacons, etc.)
                        false   // Show particles (true to show effect particles around the player)
                ));
                p.func_213823_a(SoundEvents.field_187705_cn, SoundCategory.MASTER, 1.0F, 1.0F);
            } else if (event.pixelmon.getOwner() instanceof PlayerEntity && event.pixelmon.getPokemon().getForm().getMovement().canFly()) {
                ModFile.PlayerMessage((PlayerEntity) event.pixelmon.getOwner(), LangLoader.message_noflybadges, String.valueOf(WaifuLoader.minimumbadgesforfly.get()));
            }
        }
    }

    /**
     * Clears a 5 by 5 by 2 box that is offset toward negative x and z, running from x−3 to x+1,
     * from z−3 to z+1, and from y 8 to 9. The (int) casts truncate toward zero: a centre of −10.7
     * gives x = −10, so i runs from −13 to −9.
     */
    public void freeArea(World world) {
        int x = (int)world.func_175723_af().func_230316_a_();
        int y = 8;
        int z = (int)world.func_175723_af().func_230317_b_();
        // Replace every non-air block around the landing spot with structure void
        for (int i = x-3; i <= x+1; ++i) {
            for (int j = z-3; j <= z+1; ++j) {
                for (int k = y; k <= y+1; ++k) {
                    if (!world.func_180495_p(new BlockPos(i, k, j)).func_177230_c().equals(Blocks.field_150350_a)
                            || world.func_180495_p(new BlockPos(i, k, j)).func_177230_c().equals(Blocks.field_189881_dj)) {
                        world.func_175656_a(new BlockPos(i, k, j), Blocks.field_189881_dj.func_176223_P());
                    }
                }
            }
        }
    }
}
