/*
 * Ties Pixelmon loot chests, coin cases and a special NPC dialogue into one reward loop on the
 * server. Claiming an ordinary chest rebuilds the player's matching coin case with points scaled
 * by chest type, and a per-tick check swaps in a coin case built by ItemDistributionererer. A coin
 * case holding at least 1000 coins opens a dialogue at any NPC whose name contains "Coinmaster".
 * Its second choice trades the case for a fossil and applies an amplifier-42 effect, which the
 * tick handler reads to rain items and then spawn a golden Pokémon. Other handlers let a pokeblock
 * case clear chest claims and make chests reusable.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.dialogue.Choice;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.events.PokeLootEvent;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.species.aggression.Aggression;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.registries.PixelmonBlocks;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.blocks.enums.EnumPokechestVisibility;
import com.pixelmonmod.pixelmon.blocks.tileentity.PokeChestTileEntity;
import com.pixelmonmod.pixelmon.entities.SpawnLocationType;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import com.pixelmonmod.pixelmon.init.registry.SoundRegistration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class UniversalPokeloot {
    /**
     * Shared pool for doRain, filled only by the constructor. It is empty until an instance
     * exists. Repeated entries act as weights.
     */
    static List<Item> rainItems = new ArrayList<>();
    /**
     * Read once when the class loads, so later changes to the config value are not seen by
     * pokelootupdater.
     */
    public static boolean TIMID_INSTEAD = WaifuLoader.unilootTIMID.get();
    /**
     * Clearing first means each new instance refills the pool rather than appending to it. The
     * list ends with 27 entries; nugget appears four times, so each doRain picks it with chance
     * 4/27.
     */
    UniversalPokeloot(){
        rainItems.clear();
        rainItems.add(PixelmonItems.wishing_piece);
        rainItems.add(PixelmonItems.wishing_piece);
        rainItems.add(PixelmonItems.wishing_piece);
        rainItems.add(PixelmonItems.nugget);
        rainItems.add(PixelmonItems.big_nugget);
        rainItems.add(PixelmonItems.pearl);
        rainItems.add(PixelmonItems.nugget);
        rainItems.add(PixelmonItems.big_nugget);
        rainItems.add(PixelmonItems.pearl);
        rainItems.add(PixelmonItems.relic_gold);
        rainItems.add(PixelmonItems.relic_gold);
        rainItems.add(PixelmonItems.nugget);
        rainItems.add(Items.field_151045_i);
        rainItems.add(Items.field_151153_ao);
        rainItems.add(Items.field_151150_bK);
        rainItems.add(Items.field_151166_bC);
        rainItems.add(Items.field_151045_i);
        rainItems.add(Items.field_151153_ao);
        rainItems.add(Items.field_151150_bK);
        rainItems.add(Items.field_151166_bC);
        rainItems.add(Items.field_151043_k);
        rainItems.add(Items.field_151042_j);
        rainItems.add(Items.field_151043_k);
        rainItems.add(Items.field_151042_j);
        rainItems.add(PixelmonItems.gold_hourglass);
        rainItems.add(PixelmonItems.silver_hourglass);
        rainItems.add(PixelmonItems.nugget);

    }
    @SubscribeEvent
    public void pokelootcoins(PokeLootEvent.Claim e){
        // Only ordinary, unclaimed chests in drop mode pay out, and only to a player holding a
        // soulbound coin case whose "coins" value is zero or more.
        if(!e.chest.isCustomDrop() && e.chest.getDropMode() && e.chest.canClaim(e.player.func_110124_au()) && hasCoinbox(e.player) >= 0 ) {
            int point = 0;
            // Upper bounds of nextInt are exclusive: Poké 2–5, Ultra 6–12, Master 16–35, Beast
            // 20–29. Any other chest type keeps 0.
            switch ( e.chest.getChestType() ) {
                case POKEBALL:
                    point = ThreadLocalRandom.current().nextInt(2, 6);
                    break;
                case ULTRABALL:
                    point = ThreadLocalRandom.current().nextInt(6, 13);
                    break;
                case MASTERBALL:
                    point = ThreadLocalRandom.current().nextInt(16, 36);
                    break;
                case BEASTBALL:
                    point = ThreadLocalRandom.current().nextInt(20, 30);
                    break;
            }
            // Hidden chests add 20, so a hidden Ultra chest yields 26–32.
            if(e.chest.getVisibility().equals(EnumPokechestVisibility.Hidden)){
                point += 20;
            }
            // Timed chests ignore type and hiding and always give exactly 2. pokelootupdater can
            // turn this mode on for many chests.
            if(e.chest.isTimeEnabled()){
                point = 2;
            }
                // Same search as the gate above, so it returns the last matching slot, never -1
                // here.
                int slot = hasCoinbox(e.player);

                e.player.field_71071_by.func_70299_a(slot, ItemDistributionererer.getCoinbox(e.player, point));
                ModFile.PlayerMessage(e.player, LangLoader.message_foundcoin, String.valueOf(point));
            }

    }

    @SubscribeEvent
    public void coinboxreplacer(TickEvent.PlayerTickEvent e){
        // Runs on every qualifying player tick, so a coin case found by hasbasecoinbox is replaced
        // on the same tick. The -1 passed to getCoinbox is handled inside ItemDistributionererer.
        if(ModFile.PlayerIsTicking(e)){
            int slot = hasbasecoinbox(e.player);
            if(slot >= 0){
                e.player.field_71071_by.func_70299_a(slot, ItemDistributionererer.getCoinbox(e.player, -1));
            }
        }
    }

    /**
     * Returns the last slot holding a coin case that fails the func_77948_v check, or -1. As a
     * side effect it applies func_190920_e(1) to every coin case it passes, whichever slot ends up
     * returned.
     */
    public int hasbasecoinbox(PlayerEntity p){
        int slot = -1;
        for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++) {
            if (p.field_71071_by.func_70301_a(i).func_77973_b().equals(PixelmonItems.coin_case) && !p.field_71071_by.func_70301_a(i).func_77948_v()) {
                slot = i;
            }
            if (p.field_71071_by.func_70301_a(i).func_77973_b().equals(PixelmonItems.coin_case)) {
                p.field_71071_by.func_70301_a(i).func_190920_e(1);
            }
        }
        return slot;
    }

    /**
     * Spawns one item from rainItems somewhere within a 7×7 column around the player, 10.5 blocks
     * above their feet. The drop is tagged with the player's id through func_200217_b.
     */
    public static void doRain(PlayerEntity e) {
        int max = rainItems.size();
        // With an empty pool the bound is 0, and nextInt(0, 0) throws IllegalArgumentException.
        int rng = ThreadLocalRandom.current().nextInt(0, max);
        // nextInt(-3, 4) gives whole offsets from -3 to 3 on x and z independently.
        ItemEntity drop = new ItemEntity(e.field_70170_p, e.getEntity().func_226277_ct_() + ThreadLocalRandom.current().nextInt(-3, 4), e.getEntity().func_226278_cu_() + 10.5D, e.getEntity().func_226281_cx_() + ThreadLocalRandom.current().nextInt(-3, 4));

        drop.func_92058_a(new ItemStack(rainItems.get(rng)));
        drop.func_200217_b(e.getEntity().func_110124_au());
        e.getEntity().field_70170_p.func_217376_c(drop);
    }

    /**
     * One burst means nine independent doRain draws and then a soft, high-pitched bell.
     */
    public static void moneyrain(PlayerEntity e){
        UniversalPokeloot.doRain((PlayerEntity) e.getEntity());
        UniversalPokeloot.doRain((PlayerEntity) e.getEntity());
        UniversalPokeloot.doRain((PlayerEntity) e.getEntity());
        UniversalPokeloot.doRain((PlayerEntity) e.getEntity());
        UniversalPokeloot.doRain((PlayerEntity) e.getEntity());
        UniversalPokeloot.doRain((PlayerEntity) e.getEntity());
        UniversalPokeloot.doRain((PlayerEntity) e.getEntity());
        UniversalPokeloot.doRain((PlayerEntity) e.getEntity());
        UniversalPokeloot.doRain((PlayerEntity) e.getEntity());
        e.func_213823_a(SoundRegistration.BELL_RING.get(), SoundCategory.MASTER, 0.5F, 1.9F);
    }

    @SubscribeEvent
    public void moneyrainTicker(TickEvent.PlayerTickEvent e){
        if(ModFile.PlayerIsTicking(e)){
            PlayerEntity entity = e.player;
            // An effect with amplifier 42 marks a running money rain
            if(entity.func_70644_a(Effects.field_76439_r) && entity.func_70660_b(Effects.field_76439_r).func_76458_c() == 42 && aGlobal.sTick == 0){
                // Bursts fire only on ticks where the shared aGlobal.sTick counter is 0, so its
                // cadence sets how many bursts fit in the effect's duration.
                moneyrain(entity);

                // The effect is started at 140 ticks in richGuyNPC. Once 15 or fewer remain, it is
                // removed so the finale runs once: a louder, deeper bell and one spawned Pokémon.
                if (entity.func_70660_b(Effects.field_76439_r).func_76459_b() <= 15) {
                    entity.func_195063_d(Effects.field_76439_r);

                    entity.func_213823_a(SoundRegistration.BELL_RING.get(), SoundCategory.MASTER, 1.0F, 0.5F);
                    doGholdeengo(entity);
                }


            }
        }
    }

    /**
     * Builds species 1000 as a passive, level-42 land Pokémon with three perfect IVs and drops it
     * 10 blocks above the player.
     */
    public static void doGholdeengo(PlayerEntity p){
        PixelmonEntity gholdeengo = PokemonFactory.create(PixelmonSpecies.fromNationalDex(1000)).getOrCreatePixelmon();
        // If that species' default form carries the "undexable" tag, a shiny Goldeen is used
        // instead.
        if(gholdeengo.getPokemon().getSpecies().getDefaultForm().getTags().hasTag("undexable")){
            gholdeengo.getPokemon().setSpecies(PixelmonSpecies.GOLDEEN, true);
            gholdeengo.getPokemon().setShiny();
        }
        gholdeengo.getPokemon().getIVs().copyIVs(IVStore.createNewIVs3Perfect());

        gholdeengo.getPokemon().setLevel(42);
        gholdeengo.getPokemon().setGrowth(EnumGrowth.Ordinary);
        gholdeengo.setSpawnLocation(SpawnLocationType.LAND);
        gholdeengo.setAggression(Aggression.PASSIVE);

        gholdeengo.func_70107_b(p.func_226277_ct_(), p.func_226278_cu_()+10, p.func_226281_cx_());
        p.field_70170_p.func_217376_c(gholdeengo);

        // The data watchers and AI are reset after the entity is placed in the world.
        gholdeengo.resetDataWatchers();
        gholdeengo.resetAI();
        // The effect lasts 90 ticks at amplifier 2. Both boolean flags are false, which marks it
        // as not ambient and hides its particles.
        gholdeengo.func_195064_c(new EffectInstance(Effects.field_204839_B, 90, 2, false, false));

    }



    /**
     * Replaces the normal chat for qualifying players with a two-choice dialogue. The name check
     * is a plain substring test, so any NPC name containing "Coinmaster" matches.
     */
    @SubscribeEvent
    public void richGuyNPC(NPCChatEvent e) {
        if (e.player != null && e.npc instanceof NPCChatting) {
            NPCChatting npc = (NPCChatting)e.npc;
            boolean isCoinmaster = npc.func_145748_c_().getString().contains("Coinmaster");


            // Same search as hasCoinbox but needs at least 1000 coins; a case with 999 is not
            // found.
            int slot = hasCoinbox(e.player, 1000);
            if (slot >= 0 && isCoinmaster) {
                // Cancelling stops the NPC's own chat from opening alongside this dialogue.
                e.setCanceled(true);

                // This choice has no handle, so picking it runs no reward.
                Choice choice1 = Choice.builder().setText(LangLoader.dialogue_coinc1.get()).setHandle(null).build();
                // The slot and e.player are captured when the dialogue opens and are not checked
                // again when the choice is picked.
                Choice choice2 = Choice.builder().setText("§e" + LangLoader.dialogue_coinc2.get()).setHandle((event) -> {
                    // Damage equals current health minus 3. Before any reduction this leaves the
                    // player at about 3 health.
                    event.player.func_70097_a(DamageSource.field_180137_b, event.player.func_110143_aJ() - 3.0F);
                    LightningBoltEntity bolt = new LightningBoltEntity(EntityType.field_200728_aG, e.player.field_70170_p);
                    bolt.func_233623_a_(true);
                    bolt.func_70107_b(event.player.func_226277_ct_(), event.player.func_226278_cu_(), event.player.func_226281_cx_());
                    event.player.field_70170_p.func_217376_c(bolt);

                    // The coin case in the captured slot is overwritten by a random fossil.
                    event.player.field_71071_by.func_70299_a(slot, PixelmonItems.getRandomFossil());
                    // Amplifier 42 is the marker moneyrainTicker looks for. 140 ticks leaves room
                    // for bursts before the 15-tick finale.
                    event.player.func_195064_c(new EffectInstance(Effects.field_76439_r, 140, 42, false, false));

                }).build();
                Dialogue.builder().setName("Gold Een-go").setText(LangLoader.dialogue_coin.get()).requireManualClose().addChoice(choice1).addChoice(choice2).build().open(new ServerPlayerEntity[]{(ServerPlayerEntity)e.player});
            }
        }
    }

    /**
     * Returns the last slot whose coin case has a "coins" tag and passes isSoulbound_match.
     * Negative coin values are skipped, and -1 means none was found.
     */
    public static int hasCoinbox(PlayerEntity p) {
        PlayerInventory inventory = p.field_71071_by;
        int slot = -1;
        for (int i = 0; i < inventory.func_70302_i_(); ++i) {
            if (inventory.func_70301_a(i).func_77973_b().equals(PixelmonItems.coin_case) && inventory.func_70301_a(i).func_77978_p() != null && inventory.func_70301_a(i).func_77978_p().func_74764_b("coins") && ItemDistributionererer.isSoulbound_match(p, inventory.func_70301_a(i))) {
                if (inventory.func_70301_a(i).getStack().func_77978_p().func_74762_e("coins") >= 0) {
                    slot = i;
                }
            }
        }
        return slot;
    }

    /**
     * Same rule as above with a caller-chosen minimum in place of 0.
     */
    public static int hasCoinbox(PlayerEntity p, int minCoins) {
        PlayerInventory inventory = p.field_71071_by;
        int slot = -1;
        for (int i = 0; i < inventory.func_70302_i_(); ++i) {
            if (inventory.func_70301_a(i).func_77973_b().equals(PixelmonItems.coin_case) && inventory.func_70301_a(i).func_77978_p() != null && inventory.func_70301_a(i).func_77978_p().func_74764_b("coins") && ItemDistributionererer.isSoulbound_match(p, inventory.func_70301_a(i))) {
                if (inventory.func_70301_a(i).getStack().func_77978_p().func_74762_e("coins") >= minCoins) {
                    slot = i;
                }
            }
        }
        return slot;
    }



    @SubscribeEvent
    public void pokelootreseter(PlayerInteractEvent.RightClickBlock e){
        // Acts only on the server-side check (func_201670_d false), for the main hand, when that
        // hand holds a pokeblock case.
        if(e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.pokeblock_case) && !e.getWorld().func_201670_d() && e.getHand().equals(Hand.MAIN_HAND)) {
            Block blocky = e.getWorld().func_180495_p(e.getPos()).func_177230_c();
            if (blocky.equals(PixelmonBlocks.poke_chest) || blocky.equals(PixelmonBlocks.ultra_chest) || blocky.equals(PixelmonBlocks.master_chest) || blocky.equals(PixelmonBlocks.beast_chest)) {

                // requireNonNull throws if the chest block has no tile entity.
                PokeChestTileEntity pcte = (PokeChestTileEntity) e.getWorld().func_175625_s(e.getPos());

                // The code treats canClaim being false as "this player already claimed". Removing
                // the claimer lets the player claim this chest again.
                if (!Objects.requireNonNull(pcte).canClaim(e.getPlayer().func_110124_au())) {
                    Objects.requireNonNull(pcte).removeClaimer(e.getPlayer().func_110124_au());
                    e.getPlayer().func_145747_a(new StringTextComponent("§7[§bUniversalPokeLoot§7]§f " + "§fCleared §e" + e.getPlayer().func_200200_C_().getString() + "§f from " + pcte.getChestType() + ": §7@[" + pcte.func_174877_v().func_177958_n() + "/" + pcte.func_174877_v().func_177956_o() + "/" + pcte.func_174877_v().func_177952_p() + "]"), Util.field_240973_b_);

                    ModFile.LOGGER.info("§fCleared §e" + e.getPlayer().func_200200_C_().getString() + "§f from " + pcte.getChestType() + ": §7@[" + pcte.func_174877_v().func_177958_n() + "/" + pcte.func_174877_v().func_177956_o() + "/" + pcte.func_174877_v().func_177952_p() + "]");


                }
                else {
                    e.getPlayer().func_145747_a(new StringTextComponent(e.getPlayer().func_200200_C_().getString() + " has not claimed this Chest yet."), Util.field_240973_b_);
                }
                // Cancelled in both branches, so the case never opens the chest or runs its normal
                // use.
                e.setCanceled(true);
            }
        }
    }

    /**
     * Makes every non-custom chest in chest mode reusable. When TIMID_INSTEAD is on, it also turns
     * on timed mode, which caps coin payouts at 2 in pokelootcoins.
     */
    @SubscribeEvent
    public void pokelootupdater(PokeLootEvent e) {
        if (e.chest.getChestMode() && !e.chest.isCustomDrop()) {
            if(TIMID_INSTEAD) {
                e.chest.setTimeEnabled(true);
            }
            e.chest.setChestOneTime(false);
            ModFile.LOGGER.info("§fUpdated " + e.chest.getChestType() + ": §7@[" + e.chest.func_174877_v().func_177958_n() + "/" + e.chest.func_174877_v().func_177956_o() + "/" + e.chest.func_174877_v().func_177952_p() + "]");
        }
    }
}
