// Stand-in for the host's Pixelmon form of a species, not the host itself: what the species data
// (and pixelmon/palettes.tsv) give a form.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.pixelmon.api.pokemon.ability.Abilities;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.GenderProperties;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.ExperienceGroup;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.util.ResourceLocation;

public class Stats {
    /** Skins by "dex/form", from every pixelmon/palettes.tsv on the class path. */
    private static final Map<String, List<String>> SKINS = loadSkins();

    private final Species species;
    private final String name;
    private final Abilities abilities = new Abilities();

    Stats(Species species, String name) {
        this.species = species;
        this.name = name;
    }

    private static Map<String, List<String>> loadSkins() {
        Map<String, List<String>> skins = new HashMap<>();
        try {
            Enumeration<URL> files = Stats.class.getClassLoader().getResources("pixelmon/palettes.tsv");
            while (files.hasMoreElements()) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        if (!line.isBlank() && !line.startsWith("#")) {
                            String[] col = line.split("\t");
                            skins.computeIfAbsent(col[0] + "/" + (col[1].equals("-") ? "" : col[1]), k -> new ArrayList<>()).addAll(List.of(col[2].split(",")));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return skins;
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
        names.addAll(SKINS.getOrDefault(species.getDex() + "/" + name, List.of()));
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
