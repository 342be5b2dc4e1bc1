// Stand-in for the host's Pixelmon form of a species, not the host itself: what the species data
// gives a form.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.pixelmon.api.pokemon.ability.Abilities;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.GenderProperties;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.ExperienceGroup;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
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

    public String getName() {
        return name;
    }

    public boolean is(Stats other) {
        return other != null && other.species.equals(species) && other.name.equalsIgnoreCase(name);
    }

    public List<Element> getTypes() {
        return species.types.stream().map(Element::parse).toList();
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

    public Moves getMoves() {
        return new Moves();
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
    public String toString() {
        return name;
    }
}
