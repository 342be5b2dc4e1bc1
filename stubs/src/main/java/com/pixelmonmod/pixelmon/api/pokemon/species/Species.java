// Stand-in for the host's Pixelmon species, not the host itself: one row of the species data
// (pixelmon/species.tsv).
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.registry.RegistryValue;
import java.util.Set;

public class Species {
    private final int dex;
    private final String name;
    private final int generation;
    private final Set<String> flags;

    public Species(int dex, String name, int generation, Set<String> flags) {
        this.dex = dex;
        this.name = name;
        this.generation = generation;
        this.flags = flags;
    }

    public int getDex() {
        return dex;
    }

    public String getName() {
        return name;
    }

    public int getGeneration() {
        return generation;
    }

    public boolean isLegendary() {
        return flags.contains("legendary");
    }

    public boolean isMythical() {
        return flags.contains("mythical");
    }

    public boolean isUltraBeast() {
        return flags.contains("ultrabeast");
    }

    @SafeVarargs
    public final boolean is(RegistryValue<Species>... species) {
        for (RegistryValue<Species> s : species) {
            if (s.getValue().map(this::equals).orElse(false)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Species s && s.dex == dex;
    }

    @Override
    public int hashCode() {
        return dex;
    }

    @Override
    public String toString() {
        return name;
    }
}
