// Stand-in for the host's Pixelmon form of a species, not the host itself: what the species data
// gives a form.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.pixelmon.api.pokemon.ability.Abilities;
import com.pixelmonmod.pixelmon.api.pokemon.egg.EggGroup;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.GenderProperties;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.ExperienceGroup;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.battles.attacks.ImmutableAttack;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.util.ResourceLocation;

public class Stats {
    private final Species species;
    private final String name;
    private final Abilities abilities = new Abilities();

    Stats(Species species, String name) {
        this.species = species;
        this.name = name;
    }

    /** The form's name; "" for the unnamed default form. */
    public String getName() {
        return name;
    }

    public boolean is(Stats other) {
        return other != null && other.species.equals(species) && other.name.equalsIgnoreCase(name);
    }

    public List<Element> getTypes() {
        return species.types.stream().map(Element::parse).toList();
    }

    public int getCatchRate() {
        return species.catchRate;
    }

    public List<EggGroup> getEggGroups() {
        return species.eggGroups.stream().map(EggGroup::new).toList();
    }

    /** Percent of males; -1 for a genderless species. */
    public int getMalePercentage() {
        return species.malePercent;
    }

    public int getBaseStat(BattleStatsType stat) {
        return species.baseStats[stat.ordinal()];
    }

    /** The first stage of the line: the species nothing in the data evolves into this one from. */
    public Species getBaseEvolution() {
        Species current = species;
        for (int guard = 0; guard < 10; guard++) {
            String name = current.getName();
            Optional<Species> pre = PixelmonSpecies.getAll().stream()
                    .filter(s -> s.evolutions.stream().anyMatch(name::equalsIgnoreCase)).findFirst();
            if (pre.isEmpty()) {
                break;
            }
            current = pre.get();
        }
        return current;
    }

    /** The form's level-up moves ("Name:pp" entries of the species data). */
    public Moves getMoves() {
        List<ImmutableAttack> moves = new ArrayList<>();
        for (String move : species.getLevelUpMoves(name)) {
            moves.add(new ImmutableAttack(move.substring(0, move.lastIndexOf(':')), Integer.parseInt(move.substring(move.lastIndexOf(':') + 1))));
        }
        return new Moves(moves);
    }

    public Abilities getAbilities() {
        return abilities;
    }

    /** The species data names no experience group; every form levels medium fast. */
    public ExperienceGroup getExperienceGroup() {
        return ExperienceGroup.MediumFast;
    }

    /** Palettes "none" and "shiny", then the form's skins; every gender shares them. */
    public GenderProperties getGenderProperties(Gender gender) {
        List<PaletteProperties> palettes = new ArrayList<>();
        List<String> names = new ArrayList<>(List.of("none", "shiny"));
        names.addAll(species.getSkins(name));
        for (String palette : names) {
            palettes.add(new PaletteProperties(palette, new ResourceLocation("pixelmon:textures/pokemon/"
                    + species.getName().toLowerCase() + (name.isEmpty() ? "" : "-" + name) + "/" + palette + ".png")));
        }
        return new GenderProperties(palettes);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Stats s && s.species.equals(species) && s.name.equals(name);
    }

    @Override
    public int hashCode() {
        return species.hashCode() * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
