// Stand-in for the host's Pixelmon form of a species, not the host itself: what the species data
// row says of it. An evolutions entry is a species name, with "@LEVEL" for a level-up evolution
// ("Ivysaur@16"). Palettes are read from every pixelmon/palettes.tsv on the class path (species
// name, then its palettes); a species not listed there has the palettes none and shiny.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.GenderProperties;
import com.pixelmonmod.pixelmon.api.pokemon.species.moves.Moves;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BaseStats;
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

public class Stats {
    private static final Map<String, String[]> PALETTES = loadPalettes();

    private final Species species;
    private final String name;

    public Stats(Species species, String name) {
        this.species = species;
        this.name = name;
    }

    private static Map<String, String[]> loadPalettes() {
        Map<String, String[]> palettes = new HashMap<>();
        try {
            Enumeration<URL> files = Stats.class.getClassLoader().getResources("pixelmon/palettes.tsv");
            while (files.hasMoreElements()) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = in.readLine()) != null) {
                        if (!line.isBlank() && !line.startsWith("#")) {
                            String[] col = line.split("\t");
                            palettes.put(col[0].toLowerCase(), col[1].split(","));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return palettes;
    }

    public Species getSpecies() {
        return species;
    }

    public String getName() {
        return name;
    }

    public List<Element> getTypes() {
        List<Element> types = new ArrayList<>();
        species.types.forEach(t -> types.add(Element.parseType(t)));
        return types;
    }

    public BaseStats getBattleStats() {
        return new BaseStats(species.baseStats);
    }

    public int getCatchRate() {
        return species.catchRate;
    }

    /** True when the species carries any of the tags in its flags column. */
    public boolean hasTag(String... tags) {
        for (String tag : tags) {
            if (species.flags().contains(tag)) {
                return true;
            }
        }
        return false;
    }

    public List<Evolution> getEvolutions() {
        List<Evolution> evolutions = new ArrayList<>();
        for (String e : species.evolutions) {
            int at = e.indexOf('@');
            evolutions.add(new Evolution(at < 0 ? e : e.substring(0, at), at < 0 ? 0 : Integer.parseInt(e.substring(at + 1))));
        }
        return evolutions;
    }

    /** The species this one evolves from, the first stage first. */
    public List<Species> getPreEvolutions() {
        List<Species> chain = new ArrayList<>();
        Optional<Species> from = evolvesFrom(species);
        while (from.isPresent() && !chain.contains(from.get())) {
            chain.add(0, from.get());
            from = evolvesFrom(from.get());
        }
        return chain;
    }

    private static Optional<Species> evolvesFrom(Species target) {
        return PixelmonSpecies.getAll().stream()
                .filter(s -> s.getDefaultForm().getEvolutions().stream().anyMatch(e -> e.getTo().equalsIgnoreCase(target.getName())))
                .findFirst();
    }

    /** The first stage of the line; the species itself when it evolves from none. */
    public Species getBaseEvolution() {
        List<Species> chain = getPreEvolutions();
        return chain.isEmpty() ? species : chain.get(0);
    }

    public GenderProperties getDefaultGenderProperties() {
        String[] names = PALETTES.getOrDefault(species.getName().toLowerCase(), new String[]{"none", "shiny"});
        PaletteProperties[] palettes = new PaletteProperties[names.length];
        for (int i = 0; i < names.length; i++) {
            palettes[i] = new PaletteProperties(names[i]);
        }
        return new GenderProperties(palettes);
    }

    /** Every gender of a form looks the same here. */
    public GenderProperties getFirstGenderProperties() {
        return getDefaultGenderProperties();
    }

    public Moves getMoves() {
        return new Moves(species.getName());
    }

    /** One evolution: the species it leads to and, for a level-up evolution, the level (else 0). */
    public static final class Evolution {
        private final String to;
        private final int level;

        public Evolution(String to, int level) {
            this.to = to;
            this.level = level;
        }

        public String getTo() {
            return to;
        }

        public int getLevel() {
            return level;
        }
    }
}
