// Stand-in for the host's Pixelmon species, not the host itself: one row of the species data
// (pixelmon/species.tsv).
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.api.registry.RegistryValue;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class Species {
    private final int dex;
    private final String name;
    private final int generation;
    private final Set<String> flags;
    final List<String> types;
    final int[] baseStats;
    final int catchRate;
    final List<String> eggGroups;
    final int malePercent;
    final List<String> forms;
    final List<String> evolutions;

    /** One line of species.tsv, split on tabs; a column holding "-" is empty. */
    public Species(String[] col) {
        this.dex = Integer.parseInt(col[0]);
        this.name = col[1];
        this.generation = Integer.parseInt(col[2]);
        this.flags = new HashSet<>(list(col[3]));
        this.types = list(col[4]);
        this.baseStats = list(col[5]).stream().mapToInt(Integer::parseInt).toArray();
        this.catchRate = Integer.parseInt(col[6]);
        this.eggGroups = list(col[7]);
        this.malePercent = Integer.parseInt(col[8]);
        this.forms = list(col[9]);
        this.evolutions = list(col[10]);
    }

    private static List<String> list(String column) {
        return column.equals("-") ? List.of() : List.of(column.split(","));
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

    Set<String> flags() {
        return flags;
    }

    /** The default form: the first of the forms column, or "" when it is empty. */
    public Stats getDefaultForm() {
        return new Stats(this, forms.isEmpty() ? "" : forms.get(0));
    }

    /** The form of that name, else the default form. */
    public Stats getForm(String name) {
        return forms.contains(name) ? new Stats(this, name) : getDefaultForm();
    }

    public String getLocalizedName() {
        return name;
    }

    public ITextComponent getTranslatedName() {
        return new StringTextComponent(name);
    }

    /** The dex number with at least three digits ("025"). */
    public String getFormattedDex() {
        return String.format("%03d", dex);
    }
}
