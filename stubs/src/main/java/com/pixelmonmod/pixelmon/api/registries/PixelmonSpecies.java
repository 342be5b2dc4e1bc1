// Stand-in for the host's Pixelmon species registry, not the host itself. Species are read from
// every pixelmon/species.tsv on the class path (the host's own and any a mod ships), one species a
// line of tab-separated columns, as the file's header says.
package com.pixelmonmod.pixelmon.api.registries;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.api.registry.RegistryValue;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

public class PixelmonSpecies {
    private static final Map<Integer, Species> BY_DEX = load();

    public static final RegistryValue<Species> MISSINGNO = named("MissingNo");

    private static RegistryValue<Species> named(String name) {
        return new RegistryValue<>(name, PixelmonSpecies::find);
    }

    private static Map<Integer, Species> load() {
        Map<Integer, Species> byDex = new TreeMap<>();
        try {
            Enumeration<URL> files = PixelmonSpecies.class.getClassLoader().getResources("pixelmon/species.tsv");
            while (files.hasMoreElements()) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = in.readLine()) != null) {
                        if (line.isBlank() || line.startsWith("#")) {
                            continue;
                        }
                        String[] col = line.split("\t");
                        Species s = new Species(col);
                        byDex.put(s.getDex(), s);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return byDex;
    }

    private static Optional<Species> find(String name) {
        return BY_DEX.values().stream().filter(s -> s.getName().equalsIgnoreCase(name)).findFirst();
    }

    /** The species of that name, empty when there is none. */
    public static Optional<RegistryValue<Species>> get(String name) {
        return find(name).map(s -> named(s.getName()));
    }

    public static Optional<Species> fromDex(int dex) {
        return Optional.ofNullable(BY_DEX.get(dex));
    }

    /** A new list, which callers may change. */
    public static List<Species> getAll() {
        return new ArrayList<>(BY_DEX.values());
    }

    public static final RegistryValue<Species> PIKACHU = named("Pikachu");
    public static final RegistryValue<Species> MEOWTH = named("Meowth");
    public static final RegistryValue<Species> GOLDEEN = named("Goldeen");
    public static final RegistryValue<Species> DITTO = named("Ditto");
    public static final RegistryValue<Species> HAPPINY = named("Happiny");
    public static final RegistryValue<Species> PHIONE = named("Phione");
    public static final RegistryValue<Species> BASCULIN = named("Basculin");

    /** The species of that dex number, else MissingNo. */
    public static Species fromNationalDex(int dex) {
        return fromDex(dex).orElseGet(MISSINGNO::getValueUnsafe);
    }

    /** A random species other than MissingNo; null when none matches. */
    private static Species random(Predicate<Species> filter) {
        List<Species> all = getAll();
        all.removeIf(s -> s.getDex() == 0 || !filter.test(s));
        return all.isEmpty() ? null : all.get(ThreadLocalRandom.current().nextInt(all.size()));
    }

    public static Species getRandomSpecies() {
        return random(s -> true);
    }

    public static Optional<Species> getRandomFromGeneration(int generation) {
        return Optional.ofNullable(random(s -> s.getGeneration() == generation));
    }

    public static Species getRandomLegendary() {
        return random(Species::isLegendary);
    }

    public static Species getRandomMythical() {
        return random(Species::isMythical);
    }

    public static Species getRandomUltraBeast() {
        return random(Species::isUltraBeast);
    }
}
