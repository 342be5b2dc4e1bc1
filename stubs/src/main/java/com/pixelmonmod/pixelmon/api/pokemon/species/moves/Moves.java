// Stand-in for the host's Pixelmon learnset of a form, not the host itself. Learnsets are read from
// every pixelmon/learnsets.tsv on the class path: species name, then its moves, comma-separated.
package com.pixelmonmod.pixelmon.api.pokemon.species.moves;

import com.pixelmonmod.pixelmon.api.battles.attack.AttackRegistry;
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

public class Moves {
    private static final Map<String, List<String>> LEARNSETS = load();

    private final String species;

    public Moves(String species) {
        this.species = species;
    }

    private static Map<String, List<String>> load() {
        Map<String, List<String>> sets = new HashMap<>();
        try {
            Enumeration<URL> files = Moves.class.getClassLoader().getResources("pixelmon/learnsets.tsv");
            while (files.hasMoreElements()) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = in.readLine()) != null) {
                        if (!line.isBlank() && !line.startsWith("#")) {
                            String[] col = line.split("\t");
                            sets.put(col[0].toLowerCase(), List.of(col[1].split(",")));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return sets;
    }

    /** Every move the form can learn. */
    public List<ImmutableAttack> getAllMoves() {
        List<ImmutableAttack> moves = new ArrayList<>();
        for (String name : LEARNSETS.getOrDefault(species.toLowerCase(), List.of())) {
            AttackRegistry.getAttackBase(name).ifPresent(moves::add);
        }
        return moves;
    }
}
