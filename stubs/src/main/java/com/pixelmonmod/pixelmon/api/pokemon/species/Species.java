// Stand-in for the host's Pixelmon species, not the host itself: one row of the species data
// (pixelmon/species.tsv).
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.api.registry.RegistryValue;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class Species implements Comparable<Species> {
    private final int dex;
    private final String name;
    private final int generation;
    /** legendary, mythical, ultrabeast, paradox and tags such as undexable */
    final Set<String> flags;
    final List<String> types;
    final int[] baseStats;
    final int catchRate;
    final List<String> eggGroups;
    final int malePercent;
    final List<String> forms;
    final List<String> evolutions;
    private final List<String> skins;
    private final int evolutionLevel;
    private final List<String> moves;
    private final List<String> spawns;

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
        this.skins = list(col.length > 11 ? col[11] : "-");
        this.evolutionLevel = col.length > 12 && !col[12].equals("-") ? Integer.parseInt(col[12]) : 0;
        this.moves = list(col.length > 13 ? col[13] : "-");
        this.spawns = list(col.length > 14 ? col[14] : "-");
    }

    /** The skins of a form (beside none and shiny). */
    List<String> getSkins(String form) {
        return ofForm(skins, form);
    }

    /** The level-up moves of a form, by name. */
    List<String> getLevelUpMoves(String form) {
        return ofForm(moves, form);
    }

    /** The entries of a column that belong to the form: "form:entry" to that form, a plain entry to the unnamed default form. */
    private static List<String> ofForm(List<String> column, String form) {
        return column.stream().filter(s -> s.contains(":") ? !form.isEmpty() && s.startsWith(form + ":") : form.isEmpty())
                .map(s -> s.substring(s.indexOf(':') + 1)).toList();
    }

    /** The species it becomes by level once it has reached the evolution level (the first it evolves into), if any. */
    public Optional<Species> getLevelEvolution(int level) {
        return evolutionLevel > 0 && level >= evolutionLevel ? PixelmonSpecies.get(evolutions.get(0)).map(RegistryValue::getValueUnsafe) : Optional.empty();
    }

    /** The spawn sets it is in ("standard", "fishing", "legendaries") with its rarity in each. */
    public Map<String, Float> getSpawnRarities() {
        Map<String, Float> rarities = new LinkedHashMap<>();
        spawns.forEach(s -> rarities.put(s.substring(0, s.indexOf(':')), Float.parseFloat(s.substring(s.indexOf(':') + 1))));
        return rarities;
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

    private List<Stats> formList;

    /** The forms, the default first; a species whose data lists none has one, named "". */
    public List<Stats> getForms() {
        if (formList == null) {
            formList = (forms.isEmpty() ? List.of("") : forms).stream().map(f -> new Stats(this, f)).toList();
        }
        return formList;
    }

    public Stats getDefaultForm() {
        return getForms().get(0);
    }

    /** getForm: the form of that name, else the default form */
    public Stats getForm(String name) {
        return getForms().stream().filter(f -> f.getName().equalsIgnoreCase(name)).findFirst().orElse(getDefaultForm());
    }

    /** The first palette of the default form: its plain look. */
    public PaletteProperties getFirstPaletteProperties() {
        return getDefaultForm().getGenderProperties(Gender.NONE).getPalettes()[0];
    }

    public boolean hasForm(String name) {
        return forms.contains(name);
    }

    public boolean is(Species... species) {
        for (Species s : species) {
            if (equals(s)) {
                return true;
            }
        }
        return false;
    }

    /** By dex number. */
    @Override
    public int compareTo(Species other) {
        return Integer.compare(dex, other.dex);
    }

    /** The name as players read it; the stand-in has no translations. */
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
