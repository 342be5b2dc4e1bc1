/*
 * Hands out Mystery Eggs at PokeStops and decides what they hatch into. On each player tick,
 * eggincubatorreplacer swaps a berry pot failing the func_77948_v check for the stack
 * ItemDistributionererer.getIncubator builds. When a PokeStop cooldown check ends, CratePokeStop
 * either spends one incubator to add a MISSINGNO egg to the player's storage or, by chance, hands
 * out a new incubator. The egg carries a distance flag and a kind flag, the kind taken from
 * BiomeChecker's biome element or from a special category. MysteryEggHatch later reads those flags
 * through mysteryEggList to choose the real species.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.command.PixelmonCommandUtils;
import com.pixelmonmod.pixelmon.api.config.BetterSpawnerConfig;
import com.pixelmonmod.pixelmon.api.events.EggHatchEvent;
import com.pixelmonmod.pixelmon.api.events.PokeStopEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.registries.PixelmonBlocks;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.blocks.tileentity.PokeStopTileEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class eggpokestop {
    @SubscribeEvent
    public void eggincubatorreplacer(TickEvent.PlayerTickEvent e) {
        // Nothing is scanned unless ModFile.PlayerIsTicking accepts the event.
        if (ModFile.PlayerIsTicking(e)) {
            int slot = hasberrypot(e.player);
            if (slot >= 0) {
                // The old stack's func_190916_E value is passed as the size, so a stack of 3 pots
                // is replaced by what getIncubator builds for 3.
                e.player.field_71071_by.func_70299_a(slot, ItemDistributionererer.getIncubator(e.player, e.player.field_71071_by.func_70301_a(slot).func_190916_E()));
            }
        }
    }

    /**
     * The loop never breaks, so a later match overwrites an earlier one: with pots in slots 4 and
     * 20 it returns 20, and -1 means no match; only one slot is converted per tick.
     */
    public int hasberrypot(PlayerEntity p) {
        int slot = -1;
        for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++) {
            if (p.field_71071_by.func_70301_a(i).func_77973_b().equals(PixelmonItems.berry_pot) && !p.field_71071_by.func_70301_a(i).func_77948_v()) {
                slot = i;
            }
        }
        return slot;
    }

    public String BiomeChecker(PokeStopTileEntity stopTile) {
        // requireNonNull throws a NullPointerException here if func_145831_w returns null for the
        // tile.
        Biome biomeType = Objects.requireNonNull(stopTile.func_145831_w()).func_226691_t_(stopTile.func_174877_v());
        // Each matching category appends its elements with duplicates kept, so overlapping
        // categories weight the draw: a biome in both "plains" and "clearings" lists NORMAL and
        // FLYING twice and BUG and ELECTRIC once, giving NORMAL 2 chances in 6.
        List<Element> element = new ArrayList<>();
        if (BetterSpawnerConfig.inBiomeCategory("taigas", biomeType)) {
            element.add(Element.GRASS);
        }
        if (BetterSpawnerConfig.inBiomeCategory("beaches", biomeType)) {
            element.add(Element.WATER);
        }
        if (BetterSpawnerConfig.inBiomeCategory("plains", biomeType)) {
            element.add(Element.NORMAL);
            element.add(Element.BUG);
            element.add(Element.FLYING);
            element.add(Element.ELECTRIC);
        }
        if (BetterSpawnerConfig.inBiomeCategory("oceanic", biomeType)) {
            element.add(Element.WATER);
            element.add(Element.ICE);
        }
        if (BetterSpawnerConfig.inBiomeCategory("end", biomeType)) {
            element.add(Element.DRAGON);
            element.add(Element.GHOST);
            element.add(Element.DARK);
        }
        if (BetterSpawnerConfig.inBiomeCategory("birches", biomeType)) {
            element.add(Element.GRASS);
            element.add(Element.BUG);
        }
        if (BetterSpawnerConfig.inBiomeCategory("mushroom", biomeType)) {
            element.add(Element.POISON);
            element.add(Element.BUG);
        }
        if (BetterSpawnerConfig.inBiomeCategory("arid", biomeType)) {
            element.add(Element.GROUND);
            element.add(Element.FIGHTING);
        }
        if (BetterSpawnerConfig.inBiomeCategory("savannas", biomeType)) {
            element.add(Element.NORMAL);
            element.add(Element.GROUND);
        }
        if (BetterSpawnerConfig.inBiomeCategory("mesas", biomeType)) {
            element.add(Element.FIGHTING);
            element.add(Element.FIRE);
            element.add(Element.GROUND);
        }
        if (BetterSpawnerConfig.inBiomeCategory("hellish", biomeType)) {
            element.add(Element.FIRE);
            element.add(Element.DARK);
        }
        if (BetterSpawnerConfig.inBiomeCategory("flowery", biomeType)) {
            element.add(Element.GRASS);
            element.add(Element.FAIRY);
        }
        if (BetterSpawnerConfig.inBiomeCategory("swamps", biomeType)) {
            element.add(Element.POISON);
            element.add(Element.WATER);
        }
        if (BetterSpawnerConfig.inBiomeCategory("lakes", biomeType)) {
            element.add(Element.WATER);
            element.add(Element.FLYING);
        }
        if (BetterSpawnerConfig.inBiomeCategory("freezing mountains", biomeType)) {
            element.add(Element.ICE);
            element.add(Element.ROCK);
            element.add(Element.STEEL);
        }
        if (BetterSpawnerConfig.inBiomeCategory("mountainous forests", biomeType)) {
            element.add(Element.GRASS);
            element.add(Element.ROCK);
            element.add(Element.STEEL);
        }
        if (BetterSpawnerConfig.inBiomeCategory("jungles", biomeType)) {
            element.add(Element.GRASS);
            element.add(Element.BUG);
            element.add(Element.POISON);
        }
        if (BetterSpawnerConfig.inBiomeCategory("forests", biomeType)) {
            element.add(Element.GRASS);
        }
        if (BetterSpawnerConfig.inBiomeCategory("magical", biomeType)) {
            element.add(Element.PSYCHIC);
            element.add(Element.FAIRY);
            element.add(Element.ELECTRIC);
        }
        if (BetterSpawnerConfig.inBiomeCategory("mountainous", biomeType)) {
            element.add(Element.FIGHTING);
            element.add(Element.GROUND);
            element.add(Element.ROCK);
            element.add(Element.STEEL);
        }
        if (BetterSpawnerConfig.inBiomeCategory("freezing", biomeType)) {
            element.add(Element.ICE);
        }
        if (BetterSpawnerConfig.inBiomeCategory("redwoods", biomeType)) {
            element.add(Element.BUG);
            element.add(Element.DARK);
        }
        if (BetterSpawnerConfig.inBiomeCategory("roofed", biomeType)) {
            element.add(Element.GHOST);
            element.add(Element.PSYCHIC);
            element.add(Element.DARK);
        }
        if (BetterSpawnerConfig.inBiomeCategory("clearings", biomeType)) {
            element.add(Element.FLYING);
            element.add(Element.NORMAL);
        }
        if (BetterSpawnerConfig.inBiomeCategory("all forests", biomeType)) {
            element.add(Element.GRASS);
            element.add(Element.NORMAL);
        }
        if (BetterSpawnerConfig.inBiomeCategory("hills", biomeType)) {
            element.add(Element.GROUND);
            element.add(Element.NORMAL);
        }
        if (BetterSpawnerConfig.inBiomeCategory("ultra space", biomeType)) {
            element.add(Element.PSYCHIC);
            element.add(Element.DRAGON);
            element.add(Element.FAIRY);
        }
        if (BetterSpawnerConfig.inBiomeCategory("evil", biomeType)) {
            element.add(Element.DARK);
            element.add(Element.GHOST);
        }
        if (BetterSpawnerConfig.inBiomeCategory("freezing forests", biomeType)) {
            element.add(Element.ICE);
            element.add(Element.GRASS);
        }
        if (BetterSpawnerConfig.inBiomeCategory("drowned", biomeType)) {
            element.add(Element.WATER);
            element.add(Element.DARK);
        }
        // With no matching category NORMAL is the sole entry, so the random pick below never gets
        // an empty list.
        if (element.size() == 0) {
            element.add(Element.NORMAL);
        }
        // The upper-cased name is what CratePokeStop stores as the egg's flag and what
        // mysteryEggKinds is later compared against.
        String biome = RandomHelper.getRandomElementFromList(element).getName().toUpperCase();
        return biome;
    }

    // An incubator is a berry pot carrying exactly one Mending enchantment.
    public int hasIncubator(PlayerEntity p) {
        // Like hasberrypot it returns the last matching slot or -1; the string form of
        // func_77986_q must match exactly, so any extra entry or another level fails the test.
        int slot = -1;
        for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++) {
            if (p.field_71071_by.func_70301_a(i).func_77973_b().equals(PixelmonItems.berry_pot) && p.field_71071_by.func_70301_a(i).func_77986_q().toString().equals("[{lvl:1s,id:\"minecraft:mending\"}]")) {
                slot = i;
            }
        }
        return slot;
    }

    // Egg distances in km; legendary PokeStops only pick from the last two entries.
    int[] eggCycleOptions = {2, 5, 7, 5, 2, 5, 2, 10, 7};


    /**
     * A uniform index over the nine eggCycleOptions entries gives 2 km and 5 km 3 chances in 9
     * each, 7 km 2 in 9 and 10 km 1 in 9.
     */
    @SubscribeEvent
    public void CratePokeStop(PokeStopEvent.CooldownCheck.Post e) {
        int slot = hasIncubator(e.getPlayer());
        Block pstop = e.getPokestop().func_195044_w().func_177230_c();
        // The egg branch needs an incubator slot plus either a roll of at most EggDropChance out
        // of 100 or a legendary PokeStop, which always passes; whenever this fails, with or
        // without an incubator, the else branch rolls against IncubatorDropChance instead.
        if (slot >= 0 && (ThreadLocalRandom.current().nextDouble(0, 100) <= WaifuLoader.EggDropChance.get() || pstop.equals(PixelmonBlocks.legendary_pokestop))) {
            // The biome element is drawn before the kind is chosen, even though the 29%
            // special-category branch ignores it.
            String biome = BiomeChecker(e.getPokestop());
            e.getPlayer().field_71071_by.func_70301_a(slot).func_190918_g(1);
            // The MISSINGNO species is the marker MysteryEggHatch checks to swap in a real species
            // at hatch time.
            Pokemon eggPokemon = PokemonFactory.create(PixelmonSpecies.MISSINGNO.getValueUnsafe());
            eggPokemon.makeEgg();
            // nextInt(0, 9) yields indices 0 to 8, covering the whole array.
            int cycles = eggCycleOptions[ThreadLocalRandom.current().nextInt(0, 9)];
            if (pstop.equals(PixelmonBlocks.legendary_pokestop)) {
                // Indices 7 and 8 give 10 km or 7 km, each with half the chance.
                cycles = eggCycleOptions[ThreadLocalRandom.current().nextInt(7, 9)];
            }
            eggPokemon.setEggCycles(cycles);
            eggPokemon.getIVs().setStat(BattleStatsType.HP, 0);
            eggPokemon.getIVs().setStat(BattleStatsType.ATTACK, 0);
            eggPokemon.getIVs().setStat(BattleStatsType.DEFENSE, 0);
            eggPokemon.getIVs().setStat(BattleStatsType.SPECIAL_ATTACK, 0);
            eggPokemon.getIVs().setStat(BattleStatsType.SPECIAL_DEFENSE, 0);
            eggPokemon.getIVs().setStat(BattleStatsType.SPEED, 0);
            // Only 10 km and 7 km eggs get a distance flag; 2 km and 5 km eggs fall back to
            // Weakpokemons in mysteryEggList when they have no kind flag.
            if (cycles == 10) {
                eggPokemon.addFlag("10km");
            }
            if (cycles == 7) {
                eggPokemon.addFlag("7km");
            }
            // Values 0 to 70 pass, 71 of 100, so the biome kind is chosen 71% of the time.
            if (ThreadLocalRandom.current().nextInt(0, 100) <= 70) {
                eggPokemon.addFlag(biome);
                ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_typeegg, String.valueOf(cycles), biome.toLowerCase());
            } else {
                // Values 0 to 3 give CAT, DOG, RABBIT and BABY at 1 in 6 each; 4 and 5 both reach
                // default, 2 in 6.
                switch (ThreadLocalRandom.current().nextInt(0, 6)) {
                    case 0:
                        ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_categg, String.valueOf(cycles));
                        eggPokemon.addFlag("CAT");
                        break;
                    case 1:
                        ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_dogegg, String.valueOf(cycles));
                        eggPokemon.addFlag("DOG");
                        break;
                    case 2:
                        ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_rabbitegg, String.valueOf(cycles));
                        eggPokemon.addFlag("RABBIT");
                        break;
                    case 3:
                        ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_babyegg, String.valueOf(cycles));
                        eggPokemon.addFlag("BABY");
                        break;
                    default:
                        // Values 71 to 99 leave the egg without a kind flag, so only its distance
                        // picks the list; the rest mark it SKIN, about 29% × 2/6 × 71% ≈ 6.9% of
                        // all eggs.
                        if (ThreadLocalRandom.current().nextInt(0, 100) > 70) {
                            ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_randomegg, String.valueOf(cycles));
                        } else {
                            eggPokemon.addFlag("SKIN");
                            ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_rainbowegg, String.valueOf(cycles));
                        }
                        break;
                }
            }
            e.getPlayer().func_213823_a(SoundEvents.field_203281_iz, SoundCategory.MASTER, (float) 0.7, (float) 1.7);
            // The cast expects a ServerPlayerEntity, and requireNonNull throws if no storage is
            // returned; by then the incubator was already taken and the message sent.
            Objects.requireNonNull(PixelmonCommandUtils.getPlayerStorage((ServerPlayerEntity) e.getPlayer())).add(eggPokemon);
        } else if (ThreadLocalRandom.current().nextDouble(0, 100) < WaifuLoader.IncubatorDropChance.get()) {
            ModFile.PlayerMessage(e.getPlayer(), LangLoader.message_eggincubator);
            e.getPlayer().func_213823_a(SoundEvents.field_203278_iw, SoundCategory.BLOCKS, 1, (float) 0.6);
            // Uses the same getIncubator call as the tick handler, with a count of 1.
            e.getPlayer().func_191521_c(ItemDistributionererer.getIncubator(e.getPlayer(), 1));
        }
    }

    // Mystery Egg kinds, each with the species list it hatches from.
    static final String[] mysteryEggKinds = {"NORMAL", "FIGHTING", "FLYING", "POISON", "GROUND", "ROCK", "BUG", "GHOST", "STEEL", "FIRE",
            "WATER", "GRASS", "ELECTRIC", "PSYCHIC", "ICE", "DRAGON", "DARK", "FAIRY", "CAT", "DOG", "RABBIT", "BABY", "SKIN"};

    // The list of the egg's kind flag; without one, a 10 km egg draws from StrongersALL, a 7 km egg
    // from Strongers and any other from Weakpokemons.
    static List<Species> mysteryEggList(Pokemon egg) {
        // The lists follow the order of mysteryEggKinds, so index i in one matches index i in the
        // other; a new kind must be added to both at the same position.
        List<List<Species>> lists = Arrays.asList(ModFile.Normal, ModFile.Fighting, ModFile.Flying, ModFile.Poison, ModFile.Ground, ModFile.Rock,
                ModFile.Bug, ModFile.Ghost, ModFile.Steel, ModFile.Fire, ModFile.Water, ModFile.Grass, ModFile.Electric, ModFile.Psychic, ModFile.Ice,
                ModFile.Dragon, ModFile.Dark, ModFile.Fairy, ModFile.Cat, ModFile.Dog, ModFile.Rabbit, ModFile.Baby, ModFile.SKIN);
        // Kinds are tried in array order and the first flag found wins.
        for (int i = 0; i < mysteryEggKinds.length; i++) {
            if (egg.hasFlag(mysteryEggKinds[i])) {
                return lists.get(i);
            }
        }
        // For example, an egg with only "7km" gets Strongers, and one with neither distance flag
        // gets Weakpokemons.
        return egg.hasFlag("10km") ? ModFile.StrongersALL : egg.hasFlag("7km") ? ModFile.Strongers : ModFile.Weakpokemons;
    }

    // A Mystery Egg from a PokeStop (a MISSINGNO egg) hatches into a species of the list its flags
    // name; a rainbow egg also gets a palette, drawn as the rainbow flute draws one.
    @SubscribeEvent
    public void MysteryEggHatch(EggHatchEvent e) {
        Pokemon pokemon = e.getPokemon();
        // Eggs of any other species hatch unchanged.
        if (!pokemon.getSpecies().equals(PixelmonSpecies.MISSINGNO.getValueUnsafe())) {
            return;
        }
        // The message is sent only when an owner player is returned.
        if (pokemon.getOwnerPlayer() != null) {
            ModFile.PlayerMessage(pokemon.getOwnerPlayer(), LangLoader.message_pokestop_egg_hatch);
        }
        // The list is not cleared between tries, but a retry happens only while it is empty, so
        // when the loop ends it holds just the last species' palettes.
        List<String> palettes = new ArrayList<>();
        // A non-SKIN egg runs the body once; a SKIN egg redraws a species from its list until one
        // offers at least one usable palette.
        do {
            pokemon.setSpecies(RandomHelper.getRandomElementFromList(mysteryEggList(pokemon)), true);
            for (PaletteProperties palette : pokemon.getSpecies().getDefaultForm().getFirstGenderProperties().getPalettes()) {
                // matches needs the whole name to fit, case-insensitively, so "Shiny" is excluded
                // but a name like "shinyblue" is kept; names in aGlobal.PaletteBlackList are
                // dropped too.
                if (!palette.getName().matches("(?i)shiny|online|none") && !aGlobal.PaletteBlackList.contains(palette.getName())) {
                    palettes.add(palette.getName());
                }
            }
        } while (pokemon.hasFlag("SKIN") && palettes.isEmpty());
        // Only SKIN eggs get a palette, picked uniformly from the collected names.
        if (pokemon.hasFlag("SKIN")) {
            pokemon.setPalette(RandomHelper.getRandomElementFromList(palettes));
        }
    }
}
