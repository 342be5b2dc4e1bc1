/*
 * Turns enchanted discount coupons into item effects through two Forge event handlers that share
 * no state. Each coupon is recognised by the exact string form of its enchantment list: a single
 * binding_curse entry whose level, from 101 to 111, picks the effect. Right-clicking a block while
 * sneaking with the level-108 coupon opens it into one of nine random outcomes. Right-clicking
 * your own Pixelmon without sneaking applies the held coupon to it, and the coupon is used up only
 * when the effect goes through.
 */
package dev.janna.waifu.mod.pixeledit;

import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.items.PokeBallPart;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import static com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType.*;
import static com.pixelmonmod.pixelmon.api.registries.PixelmonItems.poke_ball;
import static com.pixelmonmod.pixelmon.enums.EnumGrowth.*;

public class PixeleditListener {
    /**
     * Opens the level-108 coupon. It runs only for a main-hand click by a server player who is
     * sneaking and holding that exact coupon, and only on the server side.
     */
    @SubscribeEvent
    public void onRngRightclick(PlayerInteractEvent.RightClickBlock e){
        //funny coupon identifier
        if(e.getHand().equals(Hand.MAIN_HAND)){
            if(e.getEntity() instanceof ServerPlayerEntity){
                // The item check comes first because any discount coupon passes it. The
                // enchantment string below then decides which coupon this is.
                if(e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.discount_coupon)) {
                    // The comparison is on the whole string, so a coupon with an extra enchantment
                    // or a different level does not match and the click goes on as normal.
                    if (e.getPlayer().func_184614_ca().func_77986_q().toString().equals("[{lvl:108s,id:\"minecraft:binding_curse\"}]")){
                        if(e.getPlayer().func_213453_ef()){
                            // The world flag is true on the client copy of the event. Stopping
                            // here means the coupon is opened once, by the server.
                            if(!e.getWorld().field_72995_K){
                                // Cancelling stops the block's own right-click action, so the
                                // click does not also open a chest or similar block.
                                e.setCanceled(true);
                                // ct keeps its creative marker for the log unless the branch below
                                // clears it, so only creative openings are tagged.
                                String ct = " §6CREATIVE§7";//for a non semantic log output to show if player was in creative
                                // The reward is only given if the main inventory holds at least
                                // one empty slot. Without one, the coupon is neither opened nor
                                // used up.
                                if (e.getPlayer().field_71071_by.field_70462_a.contains(ItemStack.field_190927_a)) {//inventory space check
                                    // Creative players keep the coupon. Everyone else loses one
                                    // from the held stack before the reward is handed out.
                                    if(!e.getPlayer().func_184812_l_()){
                                        e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E() - 1);
                                        ct = "";
                                    }

                                    // The upper bound of nextInt is exclusive, so rng is 1 to 9,
                                    // each with a 1 in 9 chance. For example, 4 leads to
                                    // getCouponIVD.
                                    int rng = ThreadLocalRandom.current().nextInt(1, 10);
                                    // A new ItemDistributionererer is made for each opening. The
                                    // switch below calls exactly one of its methods with the
                                    // player.
                                    ItemDistributionererer getters = new ItemDistributionererer();
                                    switch (rng) {
                                        case 1 -> getters.getCouponSparkler(e.getPlayer());
                                        case 2 -> getters.getCouponInflater(e.getPlayer());
                                        case 3 -> getters.getCouponShrinker(e.getPlayer());
                                        case 4 -> getters.getCouponIVD(e.getPlayer());
                                        case 5 -> getters.getCouponSex(e.getPlayer());
                                        case 6 -> getters.getCouponIVM(e.getPlayer());
                                        case 7 -> getters.getCouponRebirth(e.getPlayer());
                                        // Cases 8 and 9 give the ball and breed coupons; the RNG and
                                        // skin coupons are never drawn. The logged number is the case
                                        // number, not the coupon level.
                                        case 8 -> getters.getCouponBall(e.getPlayer());
                                        case 9 -> getters.getCouponBreed(e.getPlayer());
                                    }
                                    // The log line names the player, the rolled number and, for
                                    // creative players only, the creative marker.
                                    ModFile.LOGGER.info(e.getPlayer().func_200200_C_().getString() + ": §f(PixelEdit: RNG COUPON) §7" + rng + ct);

                                } else {
                                    // With no free slot the player only gets this message, and the
                                    // coupon stays in hand.
                                    e.getPlayer().func_145747_a(
                                            new StringTextComponent("§cYour Inventory is full! You can't open this Coupon!"),Util.field_240973_b_);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the held coupon to a Pixelmon. The click must be a main-hand click by a server
     * player who is not sneaking, on an owned Pixelmon whose owner name equals the player's name,
     * while the player holds a discount coupon. Every coupon case cancels the event. Each case
     * that succeeds sends a chat message and removes one coupon unless the player is in creative.
     * Cases that refuse send a message and return early with break, so the coupon is kept.
     */
    @SubscribeEvent
    public void onRightclick(PlayerInteractEvent.EntityInteract e){
        if(e.getHand().equals(Hand.MAIN_HAND)){//avoid doubled click
            if (e.getEntity() instanceof ServerPlayerEntity) {//continue if the cklicking entity is a player
                // Sneaking clicks skip this handler completely. Level-108 coupons are opened by
                // right-clicking a block while sneaking, not here.
                if (!e.getPlayer().func_213453_ef()){//continue only if the player didn't have shift/croach button pressed.
                    if (e.getTarget() instanceof PixelmonEntity) {//continue if clicked entity is a pixelmon
                        if(((PixelmonEntity) e.getTarget()).hasOwner()){//continue if the pixelmon is owned
                            @SuppressWarnings("ConstantConditions")PixelmonEntity px = (PixelmonEntity) e.getTarget();
                            // idchecker is read before the item check, but it is only used once
                            // the held item is confirmed to be a discount coupon.
                            String idchecker = e.getPlayer().func_184614_ca().func_77986_q().toString();
                            // Ownership is decided by comparing name strings, not player
                            // identities.
                            if(e.getPlayer().func_200200_C_().getString().equals(px.getPokemon().getOwnerName())){ //only the owner can use coupons on it
                            if(e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.discount_coupon)){//if item is coupon
                                // String switch on the enchantment list. Any coupon whose list
                                // matches none of the cases falls to default.
                                switch (idchecker){
                                    case "[{lvl:101s,id:\"minecraft:binding_curse\"}]":{//items:sparkler
                                        e.setCanceled(true);
                                        // Flips the shiny state either way. The message then shows
                                        // the palette name as read after the flip.
                                        if(px.getPokemon().isShiny()){px.getPokemon().setShiny(false);}
                                        else if (!px.getPokemon().isShiny()){px.getPokemon().setShiny(true);}
                                        e.getPlayer().func_145747_a(
                                                new StringTextComponent("§bSparkler used §fon your: §2"+
                                                        px.getPokemon().getDisplayName()+
                                                        " §b-> §6"+px.getPokemon().getPalette().getName()),Util.field_240973_b_);
                                        // This consume step repeats in every successful case:
                                        // creative players keep the coupon, and everyone else
                                        // loses one from the main-hand stack.
                                        if(!e.getPlayer().func_184812_l_()){
                                            e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E()-1);
                                        }
                                    }
                                    break;
                                    case "[{lvl:102s,id:\"minecraft:binding_curse\"}]": {//items:inflate
                                        e.setCanceled(true);
                                        // The maximum size is checked before any change, so using
                                        // an inflater on a Ginormous Pokemon only sends this
                                        // message and keeps the coupon.
                                        if (px.getPokemon().getGrowth().equals(Ginormous)) {
                                            e.getPlayer().func_145747_a(
                                                    new StringTextComponent("§cYour §2" +
                                                            px.getPokemon().getDisplayName() +
                                                            "§c is already Max Size!"),Util.field_240973_b_);
                                        }else {
                                            // Moves up exactly one step on the ladder Microscopic,
                                            // Pygmy, Runt, Small, Ordinary, Huge, Giant, Enormous,
                                            // Ginormous. For example, Huge becomes Giant. The
                                            // else-if chain makes sure only one step is taken.
                                            if (px.getPokemon().getGrowth().equals(Enormous)) {px.getPokemon().setGrowth(Ginormous);}
                                            else if (px.getPokemon().getGrowth().equals(Giant)) {px.getPokemon().setGrowth(Enormous);}
                                            else if (px.getPokemon().getGrowth().equals(Huge)) {px.getPokemon().setGrowth(Giant);}
                                            else if (px.getPokemon().getGrowth().equals(Ordinary)) {px.getPokemon().setGrowth(Huge);}
                                            else if (px.getPokemon().getGrowth().equals(Small)) {px.getPokemon().setGrowth(Ordinary);}
                                            else if (px.getPokemon().getGrowth().equals(Runt)) {px.getPokemon().setGrowth(Small);}
                                            else if (px.getPokemon().getGrowth().equals(Pygmy)) {px.getPokemon().setGrowth(Runt);}
                                            else if (px.getPokemon().getGrowth().equals(Microscopic)) {px.getPokemon().setGrowth(Pygmy);}

                                            e.getPlayer().func_145747_a(
                                                    new StringTextComponent("§bInflater used §fon your: §2" +
                                                            px.getPokemon().getDisplayName() + " §b-> §6" +
                                                            px.getPokemon().getGrowth()), Util.field_240973_b_);
                                            if(!e.getPlayer().func_184812_l_()){
                                                e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E()-1);
                                            }
                                        }
                                    }
                                    break;
                                    case "[{lvl:103s,id:\"minecraft:binding_curse\"}]":  {//items:shrinker
                                        e.setCanceled(true);
                                        // The mirror of the inflater. At Microscopic nothing
                                        // changes and the coupon is kept.
                                        if (px.getPokemon().getGrowth().equals(Microscopic)) {
                                            e.getPlayer().func_145747_a(
                                                    new StringTextComponent("§cYour §2" +
                                                            px.getPokemon().getDisplayName() +
                                                            "§c is already Min Size!"),Util.field_240973_b_);
                                        }else {
                                            // Moves down one step on the same ladder. For example,
                                            // Ordinary becomes Small.
                                            if (px.getPokemon().getGrowth().equals(Ginormous)) {px.getPokemon().setGrowth(Enormous);}
                                            else if (px.getPokemon().getGrowth().equals(Enormous)) {px.getPokemon().setGrowth(Giant);}
                                            else if (px.getPokemon().getGrowth().equals(Giant)) {px.getPokemon().setGrowth(Huge);}
                                            else if (px.getPokemon().getGrowth().equals(Huge)) {px.getPokemon().setGrowth(Ordinary);}
                                            else if (px.getPokemon().getGrowth().equals(Ordinary)) {px.getPokemon().setGrowth(Small);}
                                            else if (px.getPokemon().getGrowth().equals(Small)) {px.getPokemon().setGrowth(Runt);}
                                            else if (px.getPokemon().getGrowth().equals(Runt)) {px.getPokemon().setGrowth(Pygmy);}
                                            else if (px.getPokemon().getGrowth().equals(Pygmy)) {px.getPokemon().setGrowth(Microscopic);}

                                            e.getPlayer().func_145747_a(
                                                    new StringTextComponent("§bShrinker used §fon your: §2" +
                                                            px.getPokemon().getDisplayName() + " §b-> §6" +
                                                            px.getPokemon().getGrowth()), Util.field_240973_b_);
                                            if(!e.getPlayer().func_184812_l_()){
                                                e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E()-1);
                                            }
                                        }
                                    }
                                    break;
                                    case "[{lvl:104s,id:\"minecraft:binding_curse\"}]":  {//items:ivdice
                                        e.setCanceled(true);
                                        // Each of the six IVs is drawn on its own from 0 to 31,
                                        // because the upper bound 32 is exclusive. The old values
                                        // are fully replaced.
                                        int ivatk = ThreadLocalRandom.current().nextInt(0, 32);
                                        int ivspatk = ThreadLocalRandom.current().nextInt(0, 32);
                                        int ivhp = ThreadLocalRandom.current().nextInt(0, 32);
                                        int ivdef = ThreadLocalRandom.current().nextInt(0, 32);
                                        int ivspdef = ThreadLocalRandom.current().nextInt(0, 32);
                                        int ivspeed = ThreadLocalRandom.current().nextInt(0, 32);
                                        // The set order does not matter. The message reports the
                                        // drawn values in a different order: HP first.
                                        px.getPokemon().getIVs().setStat(ATTACK, ivatk);
                                        px.getPokemon().getIVs().setStat(SPECIAL_ATTACK, ivspatk);
                                        px.getPokemon().getIVs().setStat(HP, ivhp);
                                        px.getPokemon().getIVs().setStat(DEFENSE, ivdef);
                                        px.getPokemon().getIVs().setStat(SPECIAL_DEFENSE, ivspdef);
                                        px.getPokemon().getIVs().setStat(SPEED, ivspeed);
                                        e.getPlayer().func_145747_a(
                                                new StringTextComponent("§bIV-Dice used §fon your: §2" + px.getPokemon().getDisplayName() +
                                                        "\n§7 HP:§f" + ivhp +
                                                        "§7 ATK:§f" + ivatk +
                                                        "§7 DEF:§f" + ivdef +
                                                        "§7 SPATK:§f" + ivspatk +
                                                        "§7 SPDEF:§f" + ivspdef +
                                                        "§7 SPEED:§f" + ivspeed), Util.field_240973_b_);
                                        if(!e.getPlayer().func_184812_l_()){
                                            e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E()-1);
                                        }
                                    }
                                    break;
                                    case "[{lvl:106s,id:\"minecraft:binding_curse\"}]":  {//items:ivmax
                                        e.setCanceled(true);
                                        // Draws 1 to 6 and sets only that one stat to 31. The
                                        // other five IVs stay as they were. For example, 4 maxes
                                        // special attack.
                                        int iv1 = ThreadLocalRandom.current().nextInt(1, 7);
                                        String ivname;
                                        switch (iv1){
                                            case 1 -> { px.getPokemon().getIVs().setStat(HP, 31);ivname = "HP";}
                                            case 2 -> { px.getPokemon().getIVs().setStat(ATTACK, 31);ivname = "ATK";}
                                            case 3 -> { px.getPokemon().getIVs().setStat(DEFENSE, 31);ivname = "DEF";}
                                            case 4 -> { px.getPokemon().getIVs().setStat(SPECIAL_ATTACK, 31);ivname = "SPATK";}
                                            case 5 -> { px.getPokemon().getIVs().setStat(SPECIAL_DEFENSE, 31);ivname = "SPDEF";}
                                            case 6 -> { px.getPokemon().getIVs().setStat(SPEED, 31);ivname = "SPD";}
                                            default -> {ivname ="-";e.getPlayer().func_145747_a(new StringTextComponent("§cError - Invalid Case - Contact DEV"),Util.field_240973_b_);}
                                        }
                                        // ivname is always assigned by the switch above, so the
                                        // message names the stat that was raised.
                                        e.getPlayer().func_145747_a(
                                                new StringTextComponent("§bIV-MAX used §fon your: §2" + px.getPokemon().getDisplayName()+"§b -> §7[§6"+ivname+"§b:31§7]") ,Util.field_240973_b_);
                                        if(!e.getPlayer().func_184812_l_()){
                                            e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E()-1);
                                        }
                                    }
                                    break;
                                    case "[{lvl:107s,id:\"minecraft:binding_curse\"}]": {//items: rebirth
                                        e.setCanceled(true);
                                        // Rebirth clears all six EVs, then sets level 1 and
                                        // experience 1, then rolls a new random nature. IVs,
                                        // growth, shininess and species are not touched.
                                        px.getPokemon().getEVs().setStat(ATTACK, 0);
                                        px.getPokemon().getEVs().setStat(DEFENSE, 0);
                                        px.getPokemon().getEVs().setStat(HP, 0);
                                        px.getPokemon().getEVs().setStat(SPECIAL_ATTACK, 0);
                                        px.getPokemon().getEVs().setStat(SPECIAL_DEFENSE, 0);
                                        px.getPokemon().getEVs().setStat(SPEED, 0);
                                        px.getPokemon().setLevel(1);
                                        px.getPokemon().setExperience(1);
                                        // The new nature is chosen at random and can be the same
                                        // as the old one.
                                        px.getPokemon().setNature(com.pixelmonmod.pixelmon.api.pokemon.Nature.getRandomNature());
                                        e.getPlayer().func_145747_a(
                                                new StringTextComponent("§bRebirth used §fon your: §2" + px.getPokemon().getSpecies().getName() + " §b-> §6" + px.getPokemon().getNature().toString().toLowerCase() + ", Level 1, 0 EVs"), Util.field_240973_b_);
                                        if(!e.getPlayer().func_184812_l_()){
                                            e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E()-1);
                                        }
                                    }
                                    break;
                                    case "[{lvl:105s,id:\"minecraft:binding_curse\"}]":{//items:sexswitch
                                        e.setCanceled(true);
                                        // Swaps female and male. For a Pokemon without a gender,
                                        // the break below leaves the whole coupon switch, which
                                        // skips the success message and keeps the coupon.
                                        if(px.getPokemon().getGender().equals(Gender.FEMALE)){
                                            px.getPokemon().setGender(Gender.MALE);
                                        }else if(px.getPokemon().getGender().equals(Gender.MALE)){
                                                px.getPokemon().setGender(Gender.FEMALE);
                                            }else if(px.getPokemon().getGender().equals(Gender.NONE)){
                                                    e.getPlayer().func_145747_a(
                                                            new StringTextComponent("§cYour §2"+
                                                                    px.getPokemon().getDisplayName()+
                                                                    "§c has no Gender!"),Util.field_240973_b_);
                                                    break;
                                        }
                                        e.getPlayer().func_145747_a(
                                                new StringTextComponent("§bSex-Switch used §fon your: §2" +
                                                        px.getPokemon().getDisplayName() + " §b-> §6" +
                                                        px.getPokemon().getGender()), Util.field_240973_b_);
                                        if(!e.getPlayer().func_184812_l_()){
                                            e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E()-1);
                                        }
                                    }
                                    break;
                                    // The level-108 coupon has no effect on a Pokemon. The player
                                    // is only told to open it on a block while sneaking, and it is
                                    // never used up here.
                                    case "[{lvl:108s,id:\"minecraft:binding_curse\"}]":{//items:rng
                                        e.setCanceled(true);
                                        e.getPlayer().func_145747_a(
                                                new StringTextComponent("§cThis Coupon cannot be used on your Pokemon.\n§7Rightclick while Croaching to obtain a Random §EPixelEdit: §bItem") ,Util.field_240973_b_);
                                    }
                                    break;
                                    case "[{lvl:109s,id:\"minecraft:binding_curse\"}]":{//items:ballswitch
                                        e.setCanceled(true);
                                        // The new ball must sit in slot 0 of the main inventory,
                                        // which the message calls the first hotbar slot. Otherwise
                                        // nothing changes and the coupon is kept.
                                        if (e.getPlayer().field_71071_by.field_70462_a.get(0).func_77973_b().equals(poke_ball)) {
                                            // The old ball is saved first so that it can be given
                                            // back to the player and named in the message.
                                            PokeBall pb = px.getPokemon().getBall();
                                            Optional<PokeBall> pbnew = PokeBallPart.getPokeBall(
                                                    Objects.requireNonNull(e.getPlayer().field_71071_by.field_70462_a.get(0).getStack()));
                                            // If no ball can be read from the slot-0 stack, the
                                            // Pokemon keeps its old ball.
                                            px.getPokemon().setBall(pbnew.orElse(pb));
                                            // One ball is removed from slot 0. This does not
                                            // depend on creative mode, unlike the coupon itself.
                                            e.getPlayer().field_71071_by.field_70462_a.get(0).func_190920_e(e.getPlayer().field_71071_by.field_70462_a.get(0).func_190916_E() - 1);
                                            // The item of the previous ball goes into the player's
                                            // inventory, so the swap takes one ball and gives one
                                            // back.
                                            e.getPlayer().func_191521_c(pb.getBallItem());
                                            e.getPlayer().func_145747_a(
                                                    new StringTextComponent("§bBall-Switch used §fon your: §2" + px.getPokemon().getSpecies().getName() + " §b-> §e" + pb.getName() + " §b->§6" + px.getPokemon().getBall().getName()),Util.field_240973_b_);
                                            if(!e.getPlayer().func_184812_l_()){
                                                e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E()-1);
                                            }
                                        }else {
                                            e.getPlayer().func_145747_a(
                                                    new StringTextComponent("§cYou need to select the PokeBall first to use this Coupon \n§7(Put the Ball in your First Hotbar Slot)"),Util.field_240973_b_);
                                        }
                                    }
                                    break;
                                    case "[{lvl:110s,id:\"minecraft:binding_curse\"}]":{//items:AR_Shiny
                                        e.setCanceled(true);
                                        // Cycles the skin through the palettes of the Pokemon's
                                        // gender. The list leaves out the palette named shiny and
                                        // keeps the declared order.
                                        List<String> paletteNames = new ArrayList<>();
                                        String pl = px.getPokemon().getPalette().getName();
                                        int inter = 0;
                                        PaletteProperties[] gpl = px.getPokemon().getGenderProperties().getPalettes();
                                        for (int i = 0; i < gpl.length; i++) {
                                            if (!Objects.equals(gpl[i].getName(), "shiny")) {
                                                paletteNames.add(gpl[i].getName());
                                            }
                                        }
                                        // inter ends at the last index whose name matches the
                                        // current palette. If no name matches, for example while
                                        // the Pokemon is shiny, inter stays 0.
                                        for (int i = 0; i < paletteNames.size(); i++) {
                                            if (pl.equals(paletteNames.get(i))) {
                                                inter = i;
                                            }
                                        }
                                        // Moves to the next listed palette when there is one and
                                        // the Pokemon has it. Example: with names [a, b, c] and
                                        // current b, inter is 1, so the skin becomes c.
                                        if (paletteNames.size() > (inter + 1) && px.getPokemon().hasPalette(paletteNames.get(inter + 1))) {
                                            px.getPokemon().setPalette(paletteNames.get(inter + 1));
                                        } else if (paletteNames.size() > 1 && !px.getPokemon().getPalette().getName().equals(paletteNames.get(1))) {
                                            px.getPokemon().setPalette(paletteNames.get(1));
                                        } else {
                                                e.getPlayer().func_145747_a(new StringTextComponent("§cYour §2"+
                                                        px.getPokemon().getDisplayName()+" §chas no other skins.") ,Util.field_240973_b_);
                                            // This break leaves the coupon switch before the
                                            // consume step, so the coupon is kept.
                                            break;
                                        }
                                        e.getPlayer().func_145747_a(
                                                new StringTextComponent("§bSkin-AR used §fon your: §2" + px.getPokemon().getDisplayName() + " §b-> §6" + px.getPokemon().getPalette().getName()), Util.field_240973_b_);
                                        if(!e.getPlayer().func_184812_l_()){
                                            e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E()-1);
                                        }
                                    }
                                    break;
                                    case "[{lvl:111s,id:\"minecraft:binding_curse\"}]":{//items:bzswitch/breedswitch
                                        e.setCanceled(true);
                                        // Only the original trainer, compared by name, can use
                                        // this coupon. A traded Pokemon gets this message, and the
                                        // break keeps the coupon.
                                        if (!Objects.equals(px.getPokemon().getOriginalTrainer(),e.getPlayer().func_200200_C_().getString())){
                                            e.getPlayer().func_145747_a(
                                                    new StringTextComponent("§bBreed-Switch§c can only be used on your Original Pokemon! This Pokemon was used to be §4" +
                                                            px.getPokemon().getOriginalTrainer()+"'s§c Pokemon!"),Util.field_240973_b_);
                                            break;
                                        }
                                        // Toggles the unbreedable flag. Each use flips it, and
                                        // both directions use up one coupon.
                                        if (!px.getPokemon().hasFlag("unbreedable")) {
                                            px.getPokemon().addFlag("unbreedable");
                                            e.getPlayer().func_145747_a(
                                                    new StringTextComponent("§bBreed-Switch used §fon your: §2" +
                                                            px.getPokemon().getDisplayName() + " §b-> §dunbreedable"),Util.field_240973_b_);
                                        }else if (px.getPokemon().hasFlag("unbreedable")) {
                                            px.getPokemon().removeFlag("unbreedable");
                                            e.getPlayer().func_145747_a(
                                                    new StringTextComponent("§bBreed-Switch used §fon your: §2" +
                                                            px.getPokemon().getDisplayName() + " §b-> §abreedable"),Util.field_240973_b_);
                                            }
                                        if(!e.getPlayer().func_184812_l_()){
                                            e.getPlayer().func_184614_ca().func_190920_e(e.getPlayer().func_184614_ca().func_190916_E()-1);
                                        }
                                    }
                                    break;
                                    // Handles any other string, including an unenchanted discount
                                    // coupon. The click is still cancelled, so nothing else
                                    // happens to the Pokemon.
                                    default: {
                                        e.setCanceled(true);
                                        // Survival players get no message at all, and no coupon is
                                        // ever used up in this case.
                                        if (e.getPlayer().func_184812_l_()) {//coupons without a function are only reported to creative players
                                            e.getPlayer().func_145747_a(
                                                    new StringTextComponent("§bSampleDev's §3Pixeledit §bMod is installed! §cThis Coupon has no Function! §7To get Coupons with functions hold §f9 Coupons §7in your §fMain-Hand§7 and rejoin the Server while in §fCreative§7!"),Util.field_240973_b_);
                                        }
                                    }
                                }
                            }
                            }
                        }
                    }
                }
            }
        }
    }
}
