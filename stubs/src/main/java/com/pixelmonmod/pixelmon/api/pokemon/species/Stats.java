// Stand-in for the host's Pixelmon form of a species, not the host itself: what the code reads of
// a form, worked out from the species data (pixelmon/species.tsv).
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.ability.Ability;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.GenderProperties;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.EVYields;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import java.util.ArrayList;
import java.util.List;

public class Stats {
    private final Species species;
    private final String name;

    Stats(Species species, String name) {
        this.species = species;
        this.name = name;
    }

    /** The form's name; "" for a species without forms. */
    public String getName() {
        return name;
    }

    public String getLocalizedName() {
        return name;
    }

    /** Percent of males; -1 for genderless species. */
    public int getMalePercentage() {
        return species.malePercent;
    }

    /** The base stats, in the order of BattleStatsType. */
    public BaseStats getBattleStats() {
        return stat -> stat.ordinal() < species.baseStats.length ? species.baseStats[stat.ordinal()] : 0;
    }

    public int getCatchRate() {
        return species.catchRate;
    }

    /** Egg cycles: 120 for legendary, mythical, ultra beast and paradox species, else 20. */
    public int getEggCycles() {
        return species.flags().stream().anyMatch(f -> f.equals("legendary") || f.equals("mythical") || f.equals("ultrabeast") || f.equals("paradox")) ? 120 : 20;
    }

    /** The species this one evolves from, nearest first. */
    public List<Species> getPreEvolutions() {
        List<Species> pre = new ArrayList<>();
        for (Species s = species; s != null; ) {
            Species current = s;
            s = PixelmonSpecies.getAll().stream().filter(o -> o.evolutions.contains(current.getName())).findFirst().orElse(null);
            if (s != null) {
                if (pre.contains(s)) {
                    break;
                }
                pre.add(s);
            }
        }
        return pre;
    }

    /** EV yield: the highest base stat gives one EV per evolution stage (at most 3). */
    public EVYields getEVYields() {
        int[] yields = new int[6];
        int best = 0;
        for (int i = 1; i < 6; i++) {
            if (species.baseStats[i] > species.baseStats[best]) {
                best = i;
            }
        }
        yields[best] = Math.min(3, getPreEvolutions().size() + 1);
        return new EVYields(yields);
    }

    /** The species data's flags (legendary, undexable, ...) as tags. */
    public Tags getTags() {
        return new Tags();
    }

    public boolean hasTag(String tag) {
        return species.flags().contains(tag);
    }

    /** Flying-type forms can fly. */
    public Movement getMovement() {
        return () -> species.types.contains("Flying");
    }

    /** The stand-in data gives every form a hidden ability. */
    public Abilities getAbilities() {
        return () -> true;
    }

    /** Palettes: "none", "shiny" and each "palette:NAME" flag of the species data. */
    public GenderProperties getFirstGenderProperties() {
        List<PaletteProperties> palettes = new ArrayList<>(List.of(new PaletteProperties("none"), new PaletteProperties("shiny")));
        for (String flag : species.flags()) {
            if (flag.startsWith("palette:")) {
                palettes.add(new PaletteProperties(flag.substring("palette:".length())));
            }
        }
        return new GenderProperties(palettes.toArray(new PaletteProperties[0]));
    }

    /** The stand-in data has no learnsets: a loaded moveset is empty. */
    public Moves getMoves() {
        return (level, ability) -> new Moveset();
    }

    public class Tags {
        public boolean hasTag(String tag) {
            return Stats.this.hasTag(tag);
        }
    }

    public interface BaseStats {
        int getStat(BattleStatsType stat);
    }

    public interface Movement {
        boolean canFly();
    }

    public interface Abilities {
        boolean hasHiddenAbilities();
    }

    public interface Moves {
        Moveset loadMoveset(int level, Ability ability);
    }
}
