// Part of the stand-in host, not the host itself: species data beside species.tsv, read from every
// copy on the class path: pixelmon/palettes.tsv (the skins of a species) and
// pixelmon/level_evolutions.tsv (which species a species becomes at which level).
package standin;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public final class SpeciesData {
    private static final List<String[]> PALETTES = rows("pixelmon/palettes.tsv");
    private static final List<String[]> LEVEL_EVOLUTIONS = rows("pixelmon/level_evolutions.tsv");

    private SpeciesData() {
    }

    private static List<String[]> rows(String resource) {
        List<String[]> rows = new ArrayList<>();
        try {
            for (URL url : Collections.list(SpeciesData.class.getClassLoader().getResources(resource))) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                    in.lines().filter(l -> !l.isBlank() && !l.startsWith("#")).forEach(l -> rows.add(l.split("\t")));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return rows;
    }

    /** Every species has the palettes none and shiny, and those its row in palettes.tsv lists. */
    public static List<String> palettes(Species species) {
        List<String> names = new ArrayList<>(List.of("none", "shiny"));
        for (String[] row : PALETTES) {
            if (row[0].equalsIgnoreCase(species.getName())) {
                names.addAll(List.of(row[1].split(",")));
            }
        }
        return names;
    }

    /** The species this one becomes by level at the given level, if any. */
    public static Optional<Species> levelEvolution(Species species, int level) {
        for (String[] row : LEVEL_EVOLUTIONS) {
            if (row[0].equalsIgnoreCase(species.getName()) && level >= Integer.parseInt(row[2])) {
                return PixelmonSpecies.get(row[1]);
            }
        }
        return Optional.empty();
    }
}
