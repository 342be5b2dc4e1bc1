/*
 * Ties a Pixelmon fishing score to a trip into the drowned world. When a Pokémon is reeled in with
 * a super rod, calcFishpoints rates it and hands the player a rod carrying that score. A player
 * who holds a soulbound super rod with exactly 100000 points and talks to an NPC whose name
 * contains "Drowned" gets a custom dialogue instead of the usual chat. Its second choice spends
 * the rod, grants a long effect and sends the player into the drowned world. While in that world,
 * each player tick handler damages any player who lacks that same effect at amplifier 4.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.dialogue.Choice;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.events.FishingEvent;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.util.helpers.DimensionHelper;
import com.pixelmonmod.pixelmon.api.util.helpers.EntityHelper;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.world.dimension.drowned.DrownedWorld;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Fisherroddrowner {
    @SubscribeEvent
    public void fishermaninteractmaxrod(NPCChatEvent event) {
        // The match is a case-sensitive substring test on the NPC's display name. Any NPC name
        // containing "Drowned" qualifies.
        if (event.player != null && event.npc.func_145748_c_().getString().contains("Drowned")) {
            int slot = hasMaxRod(event.player);
            if (slot >= 0) {
                // Cancelling suppresses the NPC's normal chat, so only the dialogue built below is
                // shown.
                event.setCanceled(true);
                Choice choice1 = Choice.builder()
                        .setText(LangLoader.dialogue_fisherc1.get())
                        .build(); // Create the Choice object
                Choice choice2 = Choice.builder()
                        .setText(
                                "§c" + LangLoader.dialogue_fisherc2.get() + " §4(" + 15 + "min)"
                        )
                        .setHandle(dialogueEvent -> {
                            // The rod is looked up again, as it may have moved since the dialogue opened.
                            int rod = hasMaxRod(dialogueEvent.player);
                            if (rod < 0) return;
                            ModFile.LOGGER.info(dialogueEvent.player.func_200200_C_().getString() + "> §9Join Drowned World for " + "100 000 Points");
                            // 18080 ticks at 20 ticks per second is 904 seconds, about the 15
                            // minutes shown in the choice text. The amplifier 4 is what
                            // drownedWorldSpecial checks, so players who took this offer are
                            // spared its damage until the effect runs out.
                            dialogueEvent.player.func_195064_c(new EffectInstance(
                                    Effects.field_205136_C,  // Effect type
                                    18080 ,  // Duration in ticks
                                    4,  // Amplifier
                                    true,  // Ambient
                                    true,  // Show particles
                                    true   // Show icon
                            ));
                            // The rod that matched hasMaxRod is replaced in its slot, so the same
                            // 100000-point rod cannot pay for a second trip.
                            dialogueEvent.player.field_71071_by.func_70299_a(rod, PixelmonItems.super_rod.func_190903_i());
                            EntityHelper.getPersistentData(dialogueEvent.player).func_74757_a("HalloweenLugia", true);
                            // If the pixelmon:drowned_world dimension cannot be found, the
                            // player's current world from func_71121_q is passed instead.
                            dialogueEvent.player.func_200619_a(DimensionHelper.getWorld("pixelmon:drowned_world").orElse(dialogueEvent.player.func_71121_q()), 0, 90, 0, 45, 45);
                        })
                        .build(); // Create the Choice object
                Dialogue dialogue = Dialogue.builder()
                        .setName("Dr. O. Wned")
                        .setText(LangLoader.dialogue_fisher.get())
                        .requireManualClose()
                        .addChoice(choice1)
                        .addChoice(choice2)
                        .build(); // Create the Dialogue object
                dialogue.open((ServerPlayerEntity) event.player); // Open the dialogue for the player
            }
        }
    }

    /**
     * Checks every inventory slot without stopping early, so when several rods qualify, the
     * highest slot index wins. Returns -1 if none qualifies. A slot qualifies only if it holds a
     * super rod with a "points" entry equal to exactly 100000 that passes the soulbound check for
     * this player.
     */
    public int hasMaxRod(PlayerEntity p) {
        PlayerInventory pi = p.field_71071_by;
        int slot = -1;
        for(int i=0; i < pi.func_70302_i_(); i++) {
            if (pi.func_70301_a(i).func_77973_b().equals(PixelmonItems.super_rod) && pi.func_70301_a(i).func_77978_p() != null && pi.func_70301_a(i).func_77978_p().func_74764_b("points") && ItemDistributionererer.isSoulbound_match(p, pi.func_70301_a(i)) && pi.func_70301_a(i).getStack().func_77978_p().func_74762_e("points") == 100000) {
                slot = i;
            }
        }
        return slot;
    }

    @SubscribeEvent
    public void drownedWorldSpecial(TickEvent.PlayerTickEvent event) {
        if (ModFile.PlayerIsTicking(event) && event.player instanceof ServerPlayerEntity) {
            ServerPlayerEntity p = (ServerPlayerEntity) event.player;
            // The damage applies to anyone in the drowned world who lacks the effect, or who has
            // it at an amplifier other than 4, the level granted by the dialogue.
            if (DrownedWorld.is(p.field_70170_p) && (!p.func_70644_a(Effects.field_205136_C) || p.func_70660_b(Effects.field_205136_C).func_76458_c() != 4)) {
                // The value from func_110143_aJ picks the branch. At 8 or above, 5 is dealt when
                // aGlobal.Tick is 0. Below 8, only 1 is dealt, timed by aGlobal.sTick instead.
                if (aGlobal.Tick == 0 && p.func_110143_aJ() >= 8f) {
                    p.func_70097_a(DamageSource.field_76369_e.func_151518_m().func_76348_h(), 5);
                } else if (aGlobal.sTick == 0 && p.func_110143_aJ() < 8f) {
                    p.func_70097_a(DamageSource.field_76369_e.func_151518_m().func_76348_h(), 1);
                }
            }
        }
    }

    @SubscribeEvent
    public void fishevent(FishingEvent.Reel event) {
        // The held item passes if it is a super rod for which func_77948_v is false, or if it
        // passes the soulbound check for this player. The reel must also have hooked a Pokémon
        // entity.
        if (((event.player.func_184614_ca().func_77973_b().equals(PixelmonItems.super_rod) && !event.player.func_184614_ca().func_77948_v()) || ItemDistributionererer.isSoulbound_match(event.player, event.player.func_184614_ca())) && event.isPokemon() && event.optEntity.isPresent()) { // Check if the player is holding a super rod
            PixelmonEntity pe = (PixelmonEntity) event.optEntity.get();
            // Pokémon that are both unbattleable and uncatchable earn no score.
            if (pe.isUnbattleable() && pe.isUncatchable()) return;
            calcFishpoints(pe.getPokemon(),event.player);
        }
    }

    /**
     * Works out a fishing score and puts it on the player's held rod. Example: a non-shiny,
     * unpatterned, unevolved Pokémon with rarity 0 has cr = 750. With 20 egg cycles, ec = 160. At
     * 100% IVs, ivScore = 625 + 25 = 650. This gives base = 1560 before the growth multiplier, then 50
     * is added.
     */
    public static void calcFishpoints(Pokemon fishpokemon, PlayerEntity p) {
        // A rarity above 150 is clamped to 150, which keeps the cr term small but positive for the
        // rarest species.
        double rarity = Math.min(ModFile.getPokeSpawnRarity(fishpokemon.getSpecies()).doubleValue(), 150.0);//max 150
        int eccap = Math.min(fishpokemon.getSpecies().getDefaultForm().getEggCycles(),40);
        // Higher rarity lowers cr. At rarity 150, it is 4500/156 − 15 = 13.8, truncated to 13.
        int cr = (int) ((4500.0/
                (rarity+6.0)) -
                (rarity/10.0));
        // Basculin always scores 50 here. Otherwise, at the 40-cycle cap, the value is 2·1600/5 =
        // 640.
        int ec = fishpokemon.getSpecies().equals(PixelmonSpecies.BASCULIN.getValueUnsafe()) ? 50 : (int)(2.0*((Math.pow(eccap,2.0))/5.0));
        int shiny = fishpokemon.isShiny() ? (int)10.0 : (int)0.0;
        int shinyflat = fishpokemon.isShiny() ? 16666 : 50;
        // A non-"none" palette adds 3 to the multiplier only on non-shiny Pokémon. A shiny adds 10
        // instead, plus the 16666 flat bonus.
        int skin = !fishpokemon.isPalette("none") && !fishpokemon.isShiny() ? (int)3.0 : (int)0.0;
        // Each pre-evolution adds one to the multiplier. A second stage with one pre-evolution
        // gives evo = 2.
        int evo = fishpokemon.getSpecies().getDefaultForm().getPreEvolutions().size()+1;
        double iv = fishpokemon.getStats().getIVs().getPercentage(1);
        // At 50% IVs, this gives 2.5⁴ + 12.5 = 51.56, truncated to 51, so the score rises steeply
        // near 100%.
        int ivScore = (int)(Math.pow(((5.0*iv)/100.0),4.0)+(iv/4.0));
        // Levels are bucketed by tens. Level 57 gives floor(5.7)/10 = 0.5, and level 100 gives
        // 1.0.
        float lvlscaler  = (float)(Math.floor((float)fishpokemon.getPokemonLevel()/10.0)/10.0);//0-1
        float gr = (fishpokemon.getGrowth().scaleValue * 1.5F) + lvlscaler; //mult
        int grflat = (fishpokemon.getGrowth().ordinal()+1) * 36;
        int multy = shiny+skin+evo;
        int base = (cr+ec+ivScore)*multy;
        // The growth multiplier scales the whole base before the flat bonus is added. With base
        // 1560 and gr 1.5, the sum is 2340 + 50 = 2390.
        int summ = (int)(base*gr)+shinyflat;
        String summe = "("+summ+ " "+iv+"%"+")";
        // Players carrying the "debug" tag get the separate score components printed to standard
        // output.
        if (p.func_184216_O().contains("debug")) {
            System.out.println("rr:"+cr+" "+"ec:" +ec+" "+"iv:" +ivScore+" * ["+ shiny+" "+skin+" "+evo+"] | "+fishpokemon.getGrowth().getLocalizedName()+" -> *"+ gr+" { +"+shinyflat+"+"+grflat+" ... UC:"+fishpokemon.isUncatchable());
        }
        ModFile.PlayerMessage(p, LangLoader.message_hookedfish, fishpokemon.getGrowth().getLocalizedName()+" "+fishpokemon.getLocalizedName(), summe);
        // The rod built by ItemDistributionererer.getFishingRod for this score is set into the
        // main hand, taking the place of the item that was held.
        p.func_184611_a(Hand.MAIN_HAND, ItemDistributionererer.getFishingRod(p,summ));
    }

}
