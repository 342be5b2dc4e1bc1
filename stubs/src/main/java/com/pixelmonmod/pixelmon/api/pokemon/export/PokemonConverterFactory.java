// Stand-in for the host's Pixelmon Pokemon export, not the host itself: a plain text sheet, one
// block a Pokemon.
package com.pixelmonmod.pixelmon.api.pokemon.export;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class PokemonConverterFactory {
    public static String getExportText(List<Pokemon> pokemon) {
        StringBuilder out = new StringBuilder();
        for (Pokemon p : pokemon) {
            out.append(p.getSpecies().getName());
            if (!p.getNickname().isEmpty()) {
                out.append(" (").append(p.getNickname()).append(')');
            }
            out.append("\nLevel: ").append(p.getPokemonLevel());
            if (p.isShiny()) {
                out.append("\nShiny: Yes");
            }
            out.append("\nIVs: ").append(Arrays.stream(p.getIVs().getArray()).mapToObj(String::valueOf).collect(Collectors.joining(" / ")));
            out.append("\n\n");
        }
        return out.toString();
    }
}
