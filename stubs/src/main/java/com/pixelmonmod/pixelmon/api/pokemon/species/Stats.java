// Stand-in for the host's Pixelmon form of a species, not the host itself: the species row's data,
// plus the form's palettes and level-up moves from every pixelmon/forms.tsv on the class path
// (columns: species, form ("-" for the unnamed default form), palettes besides none and shiny,
// level-up moves as Name:pp).
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.pixelmon.api.pokemon.egg.EggGroup;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.battles.attacks.ImmutableAttack;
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

public class Stats {
    private static final Map<String, String[]> FORM_DATA = load();
    private final Species species;
    private final String name;

    Stats(Species species, String name) {
        this.species = species;
        this.name = name;
    }

    private static Map<String, String[]> load() {
        Map<String, String[]> rows = new HashMap<>();
        try {
            Enumeration<URL> files = Stats.class.getClassLoader().getResources("pixelmon/forms.tsv");
            while (files.hasMoreElements()) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = in.readLine()) != null) {
                        if (!line.isBlank() && !line.startsWith("#")) {
                            String[] col = line.split("\t");
                            rows.put(col[0].toLowerCase() + "/" + (col[1].equals("-") ? "" : col[1]), col);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return rows;
    }

    private List<String> formColumn(int column) {
        String[] row = FORM_DATA.get(species.getName().toLowerCase() + "/" + name);
        return row == null || row[column].equals("-") ? List.of() : List.of(row[column].split(","));
    }

    /** The form's name; "" for the unnamed default form. */
    public String getName() {
        return name;
    }

    public int getCatchRate() {
        return species.catchRate;
    }

    public List<Element> getTypes() {
        return species.types.stream().map(t -> Element.valueOf(t.toUpperCase())).toList();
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

    /** none and shiny are palettes of every form. */
    public boolean hasPalette(String palette) {
        return palette.equals("none") || palette.equals("shiny") || formColumn(2).contains(palette);
    }

    public Moves getMoves() {
        List<ImmutableAttack> moves = new ArrayList<>();
        for (String move : formColumn(3)) {
            String[] namePp = move.split(":");
            moves.add(new ImmutableAttack(namePp[0], Integer.parseInt(namePp[1])));
        }
        return new Moves(moves);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Stats s && s.species.equals(species) && s.name.equals(name);
    }

    @Override
    public int hashCode() {
        return species.hashCode() * 31 + name.hashCode();
    }
}
