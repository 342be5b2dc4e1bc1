/*
 * Adds a sneak-right-click menu on PC blocks that previews and then releases Pokemon from the box
 * returned by getLastBox, using one of five filters. FormatPC builds every preview up front by
 * calling CHECK with del false. It then wires dialogues so that choosing a filter shows its
 * preview, and the delete choice calls ERASE, which reruns CHECK on the same box with del true.
 * The IV thresholds mLOWIV and mHIGHIV are read from WaifuLoader once, when the class loads, and
 * are shared by the filters and the menu labels. An effect applied on opening blocks reopening:
 * while the player has it, a PC click only sends a maintenance message.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.command.PixelmonCommandUtils;
import com.pixelmonmod.pixelmon.api.dialogue.Choice;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.PCStorage;
import com.pixelmonmod.pixelmon.blocks.machines.PCBlock;
import com.pixelmonmod.pixelmon.init.registry.EffectRegistration;
import com.pixelmonmod.pixelmon.init.registry.SoundRegistration;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MassRelease {


    //ERASER - BASICALLY JUST CHECK - with DEL = TRUE
    public void ERASE(PCStorage pc, int mode, int boxnum, PlayerEntity player) {
        // The filter runs again at click time, so what gets deleted is whatever matches then,
        // which can differ from the preview if the box changed in between. The returned list is
        // discarded.
        CHECK(pc, mode, boxnum, player, true);
    }

    /**
     * These are static and read only once, so later changes to the loader values are not seen by
     * this class.
     */
    public static double mLOWIV = WaifuLoader.massreleaseLIV.get();
    public static double mHIGHIV = WaifuLoader.massreleaseHIV.get();


    //STRINGIZER
    public String CHECK(PCStorage pc, int mode, int boxnum, PlayerEntity player, boolean del) {
        // Matches are collected as "Name, " entries, and the trailing separator is kept.
        StringBuilder string = new StringBuilder();
        Pokemon[] all = pc.getBox(boxnum).getAll();
        for (int i = 0; i < all.length; ++i) {
            // Null slots are skipped, and each Pokemon is tested against the single filter chosen
            // by mode.
            if (all[i] != null) {
                // Species whose name contains "P-" are never listed or released, in any mode.
                if (!all[i].getSpecies().getName().contains("P-")) {
                    if (mode == 1) {
                        // Mode 1 matches eggs, or any Pokemon at exactly level 1.
                        if (all[i].isEgg() || all[i].getPokemonLevel() == 1) {

                            if (all[i].isEgg()) {
                                string.append("Egg").append(", ");
                            } else {
                                string.append(all[i].getSpecies().getName()).append(", ");
                            }

                            if (del) {
                                aGlobal.logPokeMassRelease(all[i]);
                                player.func_145747_a(new StringTextComponent("\u00A7c" + all[i].getSpecies().getName() + " Lv." + all[i].getPokemonLevel() + " (" + all[i].getIVs().getPercentageString(1) + "%)" + " has been released."), Util.field_240973_b_);
                                player.func_213823_a(SoundRegistration.POKEBALL_RELEASE.get(), SoundCategory.MASTER, 0.6f, 1.6f);
                                // Logging and the message come before pc.set clears the slot at
                                // the Pokemon's own position, so both still read its data.
                                pc.set(all[i].getPosition(), null);
                            }

                        }
                    } else if (mode == 2) {
                        // Mode 2 needs zero total EVs, an IV percentage below mLOWIV, and a level
                        // above 1. With mLOWIV at 30, a level 5 Pokemon at 25% with no EVs
                        // matches, and one at 35% does not.
                        if (all[i].getStats().getEVs().getTotal() == 0 && all[i].getIVs().getPercentage(1) < mLOWIV && all[i].getPokemonLevel() > 1) {

                            if (all[i].isEgg()) {
                                string.append("Egg").append(", ");
                            } else {
                                string.append(all[i].getSpecies().getName()).append(", ");
                            }

                            if (del) {
                                aGlobal.logPokeMassRelease(all[i]);
                                player.func_145747_a(new StringTextComponent("\u00A7c" + all[i].getSpecies().getName() + " Lv." + all[i].getPokemonLevel() + " (" + all[i].getIVs().getPercentageString(1) + "%)" + " has been released."), Util.field_240973_b_);
                                player.func_213823_a(SoundRegistration.POKEBALL_RELEASE.get(), SoundCategory.MASTER, 0.6f, 1.6f);
                                pc.set(all[i].getPosition(), null);
                            }

                        }
                    } else if (mode == 22) {
                        // Mode 22 is the same test with mHIGHIV, so when mHIGHIV is at least
                        // mLOWIV it matches everything mode 2 matches, and more.
                        if (all[i].getStats().getEVs().getTotal() == 0 && all[i].getIVs().getPercentage(1) < mHIGHIV && all[i].getPokemonLevel() > 1) {

                            if (all[i].isEgg()) {
                                string.append("Egg").append(", ");
                            } else {
                                string.append(all[i].getSpecies().getName()).append(", ");
                            }

                            if (del) {
                                aGlobal.logPokeMassRelease(all[i]);
                                player.func_145747_a(new StringTextComponent("\u00A7c" + all[i].getSpecies().getName() + " Lv." + all[i].getPokemonLevel() + " (" + all[i].getIVs().getPercentageString(1) + "%)" + " has been released."), Util.field_240973_b_);
                                player.func_213823_a(SoundRegistration.POKEBALL_RELEASE.get(), SoundCategory.MASTER, 0.6f, 1.6f);
                                pc.set(all[i].getPosition(), null);
                            }

                        }
                    } else if (mode == 3) {
                        // Mode 3 matches when the name shown with its ribbon equals the translated
                        // species name, ignoring case, which means no nickname and nothing added
                        // by a ribbon. The level must also be above 1.
                        if (all[i].getDisplayNameWithRibbon().getString().equalsIgnoreCase(all[i].getSpecies().getTranslatedName().getString()) && all[i].getPokemonLevel() > 1) {

                            if (all[i].isEgg()) {
                                string.append("Egg").append(", ");
                            } else {
                                string.append(all[i].getSpecies().getName()).append(", ");
                            }

                            if (del) {
                                aGlobal.logPokeMassRelease(all[i]);
                                player.func_145747_a(new StringTextComponent("\u00A7c" + all[i].getSpecies().getName() + " Lv." + all[i].getPokemonLevel() + " (" + all[i].getIVs().getPercentageString(1) + "%)" + " has been released."), Util.field_240973_b_);
                                player.func_213823_a(SoundRegistration.POKEBALL_RELEASE.get(), SoundCategory.MASTER, 0.6f, 1.6f);
                                pc.set(all[i].getPosition(), null);
                            }

                        }
                    } else if (mode == 4) {

                        // Mode 4 has no filter and takes every non-null Pokemon in the box that is
                        // not a "P-" species.
                        if (all[i].isEgg()) {
                            string.append("Egg").append(", ");
                        } else {
                            string.append(all[i].getSpecies().getName()).append(", ");
                        }

                        if (del) {
                            aGlobal.logPokeMassRelease(all[i]);
                            player.func_145747_a(new StringTextComponent("\u00A7c" + all[i].getSpecies().getName() + " Lv." + all[i].getPokemonLevel() + " (" + all[i].getIVs().getPercentageString(1) + "%)" + " has been released."), Util.field_240973_b_);
                            player.func_213823_a(SoundRegistration.POKEBALL_RELEASE.get(), SoundCategory.MASTER, 0.6f, 1.6f);
                            pc.set(all[i].getPosition(), null);
                        }

                    }
                }
            }
        }
        return string.toString().equals("") ? "\u00A7aNO POKEMON FOUND" : string.toString();
    }

    //DIALOGUE ////////////////////////////////////////////////////
    @SubscribeEvent
    public void FormatPC(PlayerInteractEvent.RightClickBlock event) {
        //when Crouching/Sneaking with Main Hand Empty
        if (event.getPlayer().func_213453_ef() && event.getPlayer().func_184614_ca().func_190926_b() && !event.getPlayer().field_70170_p.field_72995_K && event.getHand().equals(Hand.MAIN_HAND)) {
            Block blocky = event.getWorld().func_180495_p(event.getPos()).func_177230_c();
            // The AVOIDANCE effect marks a menu opened within the last 90 ticks. Without it the
            // menu opens; with it the player gets the maintenance message below. Both branches
            // cancel the click.
            if (blocky instanceof PCBlock && !event.getPlayer().func_70644_a(EffectRegistration.AVOIDANCE.get())) {
                // Canceling stops the normal PC interaction, so only this menu appears.
                event.setCanceled(true);

                PCStorage pc = PixelmonCommandUtils.getComputerStorage(((ServerPlayerEntity) event.getPlayer()));
                pc.retrieveAll("PIXELMAGICS");

                // getLastBox is shown plus one, so 0 reads "BOX: 1". addExact throws on int
                // overflow instead of wrapping.
                int lb = pc.getLastBox();
                String lbstring = "BOX: " + Math.addExact(lb, 1);

                // All five previews are built now with del false, so nothing is released yet.
                // These texts stay fixed while the menu is open.
                String C1 = CHECK(pc, 1, lb, event.getPlayer(), false);
                String C2 = CHECK(pc, 2, lb, event.getPlayer(), false);
                String C3 = CHECK(pc, 3, lb, event.getPlayer(), false);
                String C4 = CHECK(pc, 4, lb, event.getPlayer(), false);
                String C2b = CHECK(pc, 22, lb, event.getPlayer(), false);

                // 90 ticks is 4.5 seconds at 20 ticks per second. It is applied before the menu
                // opens, so a quick second click takes the maintenance branch.
                event.getPlayer().func_195064_c(new EffectInstance(EffectRegistration.AVOIDANCE.get(), 90, 0, false, false)); //<--- 4.5 sec Deavoidance


                //ALLSECTION////////////////////////
                Dialogue START = Dialogue.builder().setText(LangLoader.dialogue_massrelease.get().replaceAll("&", "\u00A7")).setName("\u00A7a" + lbstring + " \u00A7dMass Release Tool").build();

                // back replies with START. START's choices are added later to that same object, so
                // going back shows the full menu.
                Choice back = Choice.builder().setText("\u00A7l\u00A7A" + " <- " + LangLoader.dialogue_massrelease_return.get() + "").setHandle(context -> {
                    context.reply(START);
                }).build();

                //////////////////////////// DIALOG
                Dialogue CONFIRM1 = Dialogue.builder().setText(C1).setName("\u00A7l\u00A74" + lbstring + "\u00A7l\u00A7c " + LangLoader.dialogue_massrelease_delconfirmation.get() + ":")
                        .addChoice(back).addChoice(back).addChoice(back).addChoice(back)
                        .addChoice(Choice.builder().setText("\u00A7l\u00A7c " + LangLoader.dialogue_massrelease_DEL.get()).setHandle(context -> ERASE(pc, 1, lb, event.getPlayer())).build())
                        .requireManualClose().build();

                // Modes 1, 2 and 22 list the back choices before the delete choice. Modes 3 and 4,
                // below, put delete first. Every confirm dialogue needs a manual close.
                Dialogue CONFIRM2 = Dialogue.builder().setText(C2).setName("\u00A7l\u00A74" + lbstring + "\u00A7l\u00A7c " + LangLoader.dialogue_massrelease_delconfirmation.get() + ":")
                        .addChoice(back).addChoice(back).addChoice(back).addChoice(back)
                        .addChoice(Choice.builder().setText("\u00A7l\u00A7c " + LangLoader.dialogue_massrelease_DEL.get()).setHandle(context -> ERASE(pc, 2, lb, event.getPlayer())).build())
                        .requireManualClose().build();

                // CONFIRM2b belongs to mode 22, the mHIGHIV filter, and uses the C2b preview.
                Dialogue CONFIRM2b = Dialogue.builder().setText(C2b).setName("\u00A7l\u00A74" + lbstring + "\u00A7l\u00A7c " + LangLoader.dialogue_massrelease_delconfirmation.get() + ":")
                        .addChoice(back).addChoice(back).addChoice(back).addChoice(back)
                        .addChoice(Choice.builder().setText("\u00A7l\u00A7c " + LangLoader.dialogue_massrelease_DEL.get()).setHandle(context -> ERASE(pc, 22, lb, event.getPlayer())).build())
                        .requireManualClose().build();

                Dialogue CONFIRM3 = Dialogue.builder().setText(C3).setName("\u00A7l\u00A74" + lbstring + "\u00A7l\u00A7c " + LangLoader.dialogue_massrelease_delconfirmation.get() + ":")
                        .addChoice(Choice.builder().setText("\u00A7l\u00A7c " + LangLoader.dialogue_massrelease_DEL.get()).setHandle(context -> ERASE(pc, 3, lb, event.getPlayer())).build())
                        .addChoice(back).addChoice(back).addChoice(back).addChoice(back)
                        .requireManualClose().build();

                Dialogue CONFIRM4 = Dialogue.builder().setText(C4).setName("\u00A7l\u00A74" + lbstring + "\u00A7l\u00A7c " + LangLoader.dialogue_massrelease_delconfirmation.get() + ":")
                        .addChoice(Choice.builder().setText("\u00A7l\u00A7c " + LangLoader.dialogue_massrelease_DEL.get()).setHandle(context -> ERASE(pc, 4, lb, event.getPlayer())).build())
                        .addChoice(back).addChoice(back).addChoice(back).addChoice(back)
                        .requireManualClose().build();


                //ADD CHOICE TO START
                START.choices.add(Choice.builder().setText("\u00A7a" + " Eggs & Lv. 1 ").setHandle(context -> {
                    // The choices appear in the order they are added: modes 1, 2, 22, 3, then 4.
                    context.reply(CONFIRM1);
                }).build());

                // The label prints the double threshold as-is, for example 30.0.
                START.choices.add(Choice.builder().setText("\u00A7e" + " No EVs & IVs <" + 
                                                  " " + mLOWIV).setHandle(context -> {
                    context.reply(CONFIRM2);
                }).build());

                START.choices.add(Choice.builder().setText("\u00A7e" + " No EVs & IVs <" +
                                                  " " + mHIGHIV ).setHandle(context -> {
                    context.reply(CONFIRM2b);
                }).build());

                START.choices.add(Choice.builder().setText("\u00A76" + " No Nickname/Ribbon ").setHandle(context -> {
                    context.reply(CONFIRM3);
                }).build());

                START.choices.add(Choice.builder().setText("\u00A7c" + " " + LangLoader.dialogue_massrelease_anything.get() + " ").setHandle(context -> {
                    context.reply(CONFIRM4);
                }).build());

                // The cast holds because the remote-side test earlier keeps this path on the
                // server.
                START.open(((ServerPlayerEntity) event.getPlayer()));

            } else if (blocky instanceof PCBlock && event.getPlayer().func_70644_a(EffectRegistration.AVOIDANCE.get())) {
                // A sneak-click on a PC while AVOIDANCE is still active only sends this message.
                ModFile.PlayerMessage(event.getPlayer(), LangLoader.message_pcmaintenance);
                event.setCanceled(true);
            }
        }

    }
}
