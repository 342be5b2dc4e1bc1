/*
 * Listens to player–entity interactions and lets a player who passes the staff-permission checks
 * edit Pixelmon trainer NPCs by what they hold. Each handler receives every EntityInteract event
 * and filters it on its own. The trainer editor item blanks the NPC's name. On an NPC named
 * "editor", other items are collected as its drops. A listed badge toggles gym-leader registration
 * through entity tags. The winitems list and npcuid are shared by the item adder and the gym
 * handler, so registering a leader also resets the drop list.
 */
package dev.janna.waifu.mod;

import com.pixelmonmod.pixelmon.api.battles.BattleAIMode;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.entities.npcs.NPCEntity;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;
import com.pixelmonmod.pixelmon.items.BadgeItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Adds no setup of its own; construction can still fail with IOException from the superclass
 * constructor.
 */
public class trainerrenamefix extends GymTrainers {
    public trainerrenamefix() throws IOException {
    }

    @SubscribeEvent
    public void npctrainerrenamer(PlayerInteractEvent.EntityInteract e) {
        // Requiring MAIN_HAND means an interaction reported once per hand is handled only once.
        if (e.getHand().equals(Hand.MAIN_HAND) && e.getEntity() instanceof ServerPlayerEntity) {
            if (e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.trainer_editor)) {
                if (e.getPlayer().func_213453_ef() && e.getPlayer().func_184812_l_()) { //staff-permission
                    // Checks the entity type's string id before the cast, so only Pixelmon trainer
                    // NPCs are renamed.
                    if (e.getTarget().func_200600_R().toString().equals("entity.pixelmon.npc_trainer")) {
                        NPCEntity npc = (NPCEntity) e.getTarget();
                        // An empty name also takes the NPC out of item-adder mode, which is keyed
                        // on the name "editor".
                        npc.setName("");

                    }
                }
            }
        }
    }

    /**
     * Items gathered for the NPC being edited; the NPC's drop list is rebuilt from this list after
     * every change.
     */
    List<ItemStack> winitems = new ArrayList<>();
    /**
     * Remembers the last NPC edited, so moving to another NPC starts a fresh list instead of
     * carrying items over.
     */
    UUID npcuid; //avoid adding stuff to other trainers if clicked 2 at once


    @SubscribeEvent
    public void npctraineritemadder(PlayerInteractEvent.EntityInteract e) {
        if (e.getHand().equals(Hand.MAIN_HAND) && e.getEntity() instanceof ServerPlayerEntity) {
            // The name comparison is lower-cased first, so "Editor" and "EDITOR" also enable
            // item-adder mode.
            if (e.getTarget().func_200200_C_().getString().toLowerCase().equals("editor")) {
                if (e.getPlayer().func_213453_ef() && e.getPlayer().func_184812_l_()) { //staff-permission
                    if (e.getTarget().func_200600_R().toString().equals("entity.pixelmon.npc_trainer")) {
                        // Badges and the trainer editor are left to npctrainergymmer and
                        // npctrainerrenamer, so one click is never also taken as a drop item.
                        if (!(e.getPlayer().func_184614_ca().func_77973_b() instanceof BadgeItem)) {
                            if (!(e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.trainer_editor))) {
                                NPCTrainer gl = (NPCTrainer) e.getTarget();

                                if (!(npcuid == gl.func_110124_au())) {
                                    winitems.clear();
                                    ModFile.LOGGER.info(e.getPlayer().func_200200_C_().getString() + " §6" + "new: editor-npc§r" + " §7@" + e.getPos().func_177958_n() + "," + e.getPos().func_177956_o() + "," + e.getPos().func_177952_p());
                                }

                                npcuid = gl.func_110124_au();
                                // The check runs before adding, so sizes 0–15 still add, capping
                                // the list at 16. A 17th click finds size 16, wipes everything and
                                // warns the player.
                                if (winitems.size() <= 15) {
                                    addWinning(gl, e.getPlayer()); // item in main
                                } else {
                                    clearWinning(gl);
                                    e.getPlayer().func_145747_a(new StringTextComponent("§4§l! §bItemAdder: " + waifuloader.removeall.get().replaceAll("&", "§") + " §4§lTo much items!!!"), Util.field_240973_b_);
                                }
                            }
                        }
                    }
                }
            }
        }
    } // def END









    /**
     * Turns the item's translation key into a bare name, e.g. "item.pixelmon.x_badge" becomes
     * "x_badge". Keys without that prefix keep their full form, lower-cased.
     */
    private String mainHandItemName(PlayerEntity e) {
        return e.func_184614_ca().func_77973_b().func_77658_a().replace("item.pixelmon.", "").toLowerCase();
    } // To get made items, else item isn't the same



    private void addWinning(NPCTrainer npc, PlayerEntity pl) {

        // Holding the item equal to this Items constant acts as a reset: drops go back to a single
        // rare candy and the removeall message is sent.
        if (!pl.func_184614_ca().func_77973_b().equals(Items.field_190931_a)) {
            ItemStack item = pl.func_184614_ca().func_77946_l();
            winitems.add(item);

            // Replaces the NPC's drops with the whole list rather than appending, so the drops
            // always match winitems.
            npc.updateDrops(winitems.toArray(new ItemStack[0]));

            // A badge added by npctrainergymmer is stored silently; that handler sends its own
            // register message.
            if (!(pl.func_184614_ca().func_77973_b() instanceof BadgeItem)) {
                pl.func_145747_a(new StringTextComponent("§bItemAdder: §2§l+ §6" + item.func_151000_E().getString() + " §7§o" + Arrays.toString(npc.getWinnings())), Util.field_240973_b_);
            }

        } else {
            clearWinning(npc);
            pl.func_145747_a(new StringTextComponent("§bItemAdder: " + waifuloader.removeall.get().replaceAll("&", "§")), Util.field_240973_b_);
        }
    }

    /**
     * Resetting leaves one rare candy as the drop rather than no drops at all.
     */
    private void clearWinning(NPCTrainer npc) {
        winitems.clear();
        npc.updateDrops(new ItemStack[]{PixelmonItems.rare_candy.func_190903_i()});
    }

    /**
     * Separate GymTrainers object, used here only to call getLeader; it is not registered on any
     * bus.
     */
    GymTrainers gt = new GymTrainers();

        @SubscribeEvent
        public void npctrainergymmer(PlayerInteractEvent.EntityInteract e) {
        if (e.getHand().equals(Hand.MAIN_HAND) && e.getEntity() instanceof ServerPlayerEntity) {
            if (GymTrainers.gymleaders.contains(mainHandItemName(e.getPlayer()))) {
                // Besides the staff-permission checks, a world flag must be false before anything
                // is changed.
                if (e.getPlayer().func_184812_l_() && e.getPlayer().func_213453_ef() && !e.getWorld().field_72995_K) { //staff-permission
                    if (e.getTarget().func_200600_R().toString().equals("entity.pixelmon.npc_trainer")) {

                        NPCTrainer gl = (NPCTrainer) e.getTarget();
                        String badge = mainHandItemName(e.getPlayer());

                        // The badge tag works as a toggle: an NPC that already carries it is
                        // unregistered, otherwise it is registered.
                        if (gl.func_184216_O().contains(badge)) {
                            e.getPlayer().func_145747_a(new StringTextComponent((waifuloader.unregister.get()).replaceAll("&", "§")), Util.field_240973_b_);
                            ModFile.LOGGER.info(e.getPlayer().func_200200_C_().getString() + " §cunregistered§r a Gym Leader (" + badge + ")" + " @" + e.getPos().func_177958_n() + "," + e.getPos().func_177956_o() + "," + e.getPos().func_177952_p());

                            gl.func_184197_b(gt.getLeader(gl));
                            // Unregistering also resets the drops to a single rare candy.
                            clearWinning(gl);

                        } else {
                            // Clearing and then adding leaves the held badge as the only drop,
                            // e.g. [badge] instead of earlier items.
                            npcuid = gl.func_110124_au();
                            clearWinning(gl);
                            addWinning(gl, e.getPlayer());

                            ModFile.LOGGER.info(e.getPlayer().func_200200_C_().getString() + " §aregistered§r a Gym Leader (" + badge + ")" + " @" + e.getPos().func_177958_n() + "," + e.getPos().func_177956_o() + "," + e.getPos().func_177952_p());

                            // Whatever tag getLeader reports is removed before the new badge tag
                            // is added, so switching badges replaces the tag rather than stacking
                            // it.
                            gl.func_184197_b(gt.getLeader(gl));
                            gl.setBattleAIMode(BattleAIMode.ADVANCED);
                            gl.func_184211_a(badge); // setLeader

                            // Runs after the badge tag is added, so %b is filled from getLeader on
                            // the updated tags; "&" becomes "§" only after substitution.
                            e.getPlayer().func_145747_a(new StringTextComponent((waifuloader.register.get()).replace("%b", GymTrainers.fancybuilder(gt.getLeader(gl))).replaceAll("&", "§")), Util.field_240973_b_);

                        }

                    } // npc trainer
                } //staff permission
            }
        }
    } // def END
}
