/*
 * Keeps per-player scoreboard counts of Pokémon with four, five or six perfect IVs, plus counts of
 * shinies and legendaries, and builds a server-wide message grading species by rarity. The
 * constructor makes sure the five objectives exist. A world-save handler walks every online
 * player's party, PC and day care boxes, at most about every 1200 ticks and only when more than
 * one player was counted recently. Each Pokémon it finds feeds the shared static species map and
 * that player's counters, which are then written to the scoreboard. The rarity text is kept in a
 * static field that the static announce method broadcasts, and it is null until the first such
 * pass.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.api.storage.breeding.DayCareBox;
import com.pixelmonmod.pixelmon.api.util.helpers.TextHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import org.apache.commons.lang3.time.StopWatch;

public class IVScoreboard {

    /**
     * Fetched once when the instance is created, so constructing this class needs a running
     * server; every score lookup and write goes through this one board.
     */
    Scoreboard scoreboardIV = ServerLifecycleHooks.getCurrentServer().func_200251_aP();

    /**
     * Each objective is created only when looking it up by name returns null, so constructing the
     * class again, or loading a board that already has them, does not register them twice.
     */
    public IVScoreboard() {
        //Setting Score objectives if they are not already
        if (scoreboardIV.func_96518_b("ivscore_6") == null) {
            scoreboardIV.func_199868_a("ivscore_6", ScoreCriteria.field_96641_b, new StringTextComponent("6-IV-Pokemon"), ScoreCriteria.RenderType.INTEGER);
        }
        if (scoreboardIV.func_96518_b("ivscore_5") == null) {
            scoreboardIV.func_199868_a("ivscore_5", ScoreCriteria.field_96641_b, new StringTextComponent("5-IV-Pokemon"), ScoreCriteria.RenderType.INTEGER);
        }
        if (scoreboardIV.func_96518_b("ivscore_4") == null) {
            scoreboardIV.func_199868_a("ivscore_4", ScoreCriteria.field_96641_b, new StringTextComponent("4-IV-Pokemon"), ScoreCriteria.RenderType.INTEGER);
        }
        if (scoreboardIV.func_96518_b("legends") == null) {
            scoreboardIV.func_199868_a("legends", ScoreCriteria.field_96641_b, new StringTextComponent("Legendaries"), ScoreCriteria.RenderType.INTEGER);
        }
        if (scoreboardIV.func_96518_b("shiny") == null) {
            scoreboardIV.func_199868_a("shiny", ScoreCriteria.field_96641_b, new StringTextComponent("Shinies"), ScoreCriteria.RenderType.INTEGER);
        }
    }

    /**
     * Writes the same value into the entry for each name under the given objective; the update
     * pass always passes a single name.
     */
    private void setScore(Collection<String> playername, ScoreObjective sco, int value) {
        for (String s : playername) {
            scoreboardIV.func_96529_a(s, sco).func_96647_c(value);
        }
    }

    /**
     * Counts how many entries of the IV array equal 31, the value treated as perfect; for example
     * IVs of 31,31,31,31,20,31 give 5.
     */
    public static Integer IVCounter(Pokemon p, PlayerEntity PL) {
        int[] ivs = p.getIVs().getArray();
        int perfect = 0;
        for (int i : ivs) {
            if (i == 31) {
                perfect++;
            }
        }
        return perfect;
    }

    /**
     * Maps each species to how many times it was seen in one update pass; it is cleared at the
     * start of each pass and filled across every online player.
     */
    static public Map<Species, Integer> AllPokemonOnServer = new HashMap<>();
    /**
     * Starts as every registered species; a species is removed when it is counted or when it is
     * pruned as undexable, MISSINGNO or having evolutions, and nothing in this class adds one
     * back.
     */
    static public List<Species> AllPokemonNOTOnServer = PixelmonSpecies.getAll();

    /**
     * MISSINGNO is skipped entirely, so it is neither counted nor removed from the missing list;
     * any other species has its count raised by one, starting at 1 when it is absent.
     */
    private static void countSpecies(Map<Species, Integer> list, Species spec) {
        if (spec.equals(PixelmonSpecies.MISSINGNO.getValueUnsafe())) {
            return;
        }
        list.put(spec, list.containsKey(spec) ? list.get(spec) + 1 : 1);
        AllPokemonNOTOnServer.remove(spec);
    }

    /**
     * Tick of the last completed pass; because it starts at 0, the first pass can run once the
     * tick value passes 1200.
     */
    private int lastSave = 0;
    /**
     * Null until the first update pass builds it, so an announcement before then sends nothing.
     */
    static public ITextComponent POKEMONLISTSTRING;

    public static void AnnouncePList() {
        if (POKEMONLISTSTRING != null) {
            ServerLifecycleHooks.getCurrentServer().func_184103_al().func_232641_a_(POKEMONLISTSTRING, ChatType.CHAT, Util.field_240973_b_);
        }
    }

    /**
     * Runs on a world save only when more than 1200 ticks have passed since the last pass and more
     * than one player was counted recently; with lastSave at 5000, a save at tick 6200 is skipped
     * and one at 6201 proceeds. A skipped save leaves lastSave unchanged, so the next save checks
     * again.
     */
    @SubscribeEvent
    public void UpdateAllPokemonMap(WorldEvent.Save e) {
        int tick = ServerLifecycleHooks.getCurrentServer().func_71259_af();
        if (tick > (lastSave + 1200) && aGlobal.PLAYERCOUNTLAST10SEC > 1) {
            StopWatch watch = new StopWatch();
            watch.start();
            // Cleared once before the player loop, so species counts accumulate across all online
            // players rather than per player.
            AllPokemonOnServer.clear();
            ModFile.LOGGER.info("§dUpdating All Pokemon List§r");
            for (ServerPlayerEntity p : ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v()) {
                //Prune AllPokemonNotOnServer
                for (int i = 0; i < AllPokemonNOTOnServer.size(); i++) {
                    if (AllPokemonNOTOnServer.get(i).getDefaultForm().hasTag(new String[]{"undexable"}) ||
                            AllPokemonNOTOnServer.get(i).equals(PixelmonSpecies.MISSINGNO.getValueUnsafe()) ||
                            AllPokemonNOTOnServer.get(i).getDefaultForm().getEvolutions().size() > 0) {
                        AllPokemonNOTOnServer.remove(i);
                        i--;
                    }
                }

                // Reset for each player, so each scoreboard entry reflects only that player's own
                // storage.
                int iv4 = 0;
                int iv5 = 0;
                int iv6 = 0;
                int shiny = 0;
                int legend = 0;
                // Process Party and PC
                for (Pokemon pokemon : StorageProxy.getParty(p).getOriginalParty()) {
                    if (pokemon != null) {
                        countSpecies(AllPokemonOnServer, pokemon.getSpecies());

                        // Only case 4 ends with a break, so the counters are cumulative: six
                        // perfect IVs raise iv6, iv5 and iv4, five raise iv5 and iv4, four raise
                        // only iv4, and fewer than four match no case.
                        switch (IVCounter(pokemon, p)) {
                            case 6:
                                iv6++;
                            case 5:
                                iv5++;
                            case 4:
                                iv4++;
                                break;
                        }

                        if (pokemon.isShiny()) {
                            shiny++;
                        }
                        if (pokemon.isLegendary()) {
                            legend++;
                        }
                    }
                }
                for (Pokemon pokemon : StorageProxy.getPCForPlayer(p).getAll()) {
                    if (pokemon != null) {
                        countSpecies(AllPokemonOnServer, pokemon.getSpecies());

                        switch (IVCounter(pokemon, p)) {
                            case 6:
                                iv6++;
                            case 5:
                                iv5++;
                            case 4:
                                iv4++;
                                break;
                        }

                        if (pokemon.isShiny()) {
                            shiny++;
                        }
                        if (pokemon.isLegendary()) {
                            legend++;
                        }
                    }
                }
                // Process Day care
                for (int i = 0; i < StorageProxy.getParty(p).getDayCare().getAllowedBoxes(); i++) {
                    if (StorageProxy.getParty(p).getDayCare().getOrCreateBox(i).isPresent()) {
                        if (!StorageProxy.getParty(p).getDayCare().getOrCreateBox(i).orElse(null).isEmpty()) {
                            countSpecies(AllPokemonOnServer, StorageProxy.getParty(p).getDayCare().getOrCreateBox(i).get().getParentOne().getSpecies());

                            switch (IVCounter(StorageProxy.getParty(p).getDayCare().getOrCreateBox(i).get().getParentOne(), p)) {
                                case 6:
                                    iv6++;
                                case 5:
                                    iv5++;
                                case 4:
                                    iv4++;
                                    break;
                            }

                            if (StorageProxy.getParty(p).getDayCare().getOrCreateBox(i).get().getParentOne().isShiny()) {
                                shiny++;
                            }
                            if (StorageProxy.getParty(p).getDayCare().getOrCreateBox(i).get().getParentOne().isLegendary()) {
                                legend++;
                            }

                            if (StorageProxy.getParty(p).getDayCare().getOrCreateBox(i).get().getParentTwo() != null) {
                                countSpecies(AllPokemonOnServer, StorageProxy.getParty(p).getDayCare().getOrCreateBox(i).get().getParentTwo().getSpecies());
                                switch (IVCounter(StorageProxy.getParty(p).getDayCare().getOrCreateBox(i).get().getParentTwo(), p)) {
                                    case 6:
                                        iv6++;
                                    case 5:
                                        iv5++;
                                    case 4:
                                        iv4++;
                                        break;
                                }

                                if (StorageProxy.getParty(p).getDayCare().getOrCreateBox(i).get().getParentTwo().isShiny()) {
                                    shiny++;
                                }
                                if (StorageProxy.getParty(p).getDayCare().getOrCreateBox(i).get().getParentTwo().isLegendary()) {
                                    legend++;
                                }
                            }
                        }
                    }
                }

                // Scores are keyed by the player's func_200200_C_ string and replace the earlier
                // values, so a player who has given up Pokémon sees the lower number after the
                // next pass.
                setScore(Collections.singleton(p.func_200200_C_().getString()), scoreboardIV.func_96518_b("ivscore_6"), iv6);
                setScore(Collections.singleton(p.func_200200_C_().getString()), scoreboardIV.func_96518_b("ivscore_5"), iv5);
                setScore(Collections.singleton(p.func_200200_C_().getString()), scoreboardIV.func_96518_b("ivscore_4"), iv4);
                setScore(Collections.singleton(p.func_200200_C_().getString()), scoreboardIV.func_96518_b("shiny"), shiny);
                setScore(Collections.singleton(p.func_200200_C_().getString()), scoreboardIV.func_96518_b("legends"), legend);

                // The rarity text is rebuilt after every player from the counts gathered so far,
                // so only the version built after the last player covers everyone online.
                StringBuilder noneHover = new StringBuilder();
                StringBuilder rareHover = new StringBuilder();
                StringBuilder uncommonHover = new StringBuilder();
                StringBuilder commonHover = new StringBuilder();
                String infoHover = "§7The number of Pokemon owned by all players online, including those stored in PC, daycare, and party.";

                // This bucket lists the species still in the missing list: those that survived
                // pruning and have not been counted since the list was created.
                for (Species species : AllPokemonNOTOnServer) {
                    noneHover.append("§e").append(species.getName()).append("  ");
                }

                // Sorts species into buckets by total count: 1 to 3 is Rare, 4 to 9 Uncommon, 10
                // or more Common; a species held 9 times lands in Uncommon and one held 10 times
                // in Common. Entries follow the natural ordering of the Species key.
                AllPokemonOnServer.entrySet().stream().sorted(Map.Entry.comparingByKey()).forEach(m -> {
                    if (m.getValue() <= 3) {
                        rareHover.append("§e").append(m.getKey().getName()).append("§7:§6").append(m.getValue()).append("  ");
                    } else if (m.getValue() <= 9) {
                        uncommonHover.append("§e").append(m.getKey().getName()).append("§7:§6").append(m.getValue()).append("  ");
                    } else {
                        commonHover.append("§e").append(m.getKey().getName()).append("§7:§6").append(m.getValue()).append("  ");
                    }
                });

                POKEMONLISTSTRING = TextHelper.combine("§e<§6Poké Count All§e> §f",
                        TextHelper.textWithShowTextHover("§7[§8None§7]", noneHover.toString()),
                        "  ",
                        TextHelper.textWithShowTextHover("§7[§dRare§7]", rareHover.toString()),
                        "  ",
                        TextHelper.textWithShowTextHover("§7[§bUncommon§7]", uncommonHover.toString()),
                        "  ",
                        TextHelper.textWithShowTextHover("§7[§aCommon§7]", commonHover.toString()),
                        "  ",
                        TextHelper.textWithShowTextHover(" §c? ", infoHover)
                );
            }
            // Recorded after the whole pass, so the next pass waits for another 1200 ticks.
            lastSave = tick;
            if (WaifuLoader.announceraritylist.get()) {
                AnnouncePList();
            }
            watch.stop();
            // Logs how long the pass took, in milliseconds.
            ModFile.LOGGER.warn(watch.getTime() + "ms");
        }
    }
}
