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
        return BY_DEX.values().stream().filter(s -> plain(s.getName()).equals(plain(name))).findFirst();
    }

    private static String plain(String name) {
        return name.replaceAll("[^A-Za-z0-9]", "").toLowerCase();
    }

    /** The species of that name, case, spaces and punctuation aside ("fluttermane"); empty when there is none. */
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

    public static final RegistryValue<Species> KLINKLANG = named("Klinklang");
    public static final RegistryValue<Species> KLANG = named("Klang");
    public static final RegistryValue<Species> MACHAMP = named("Machamp");
    public static final RegistryValue<Species> ABSOL = named("Absol");
    public static final RegistryValue<Species> UMBREON = named("Umbreon");
    public static final RegistryValue<Species> XERNEAS = named("Xerneas");
    public static final RegistryValue<Species> FLOETTE = named("Floette");
    public static final RegistryValue<Species> CLEFABLE = named("Clefable");
    public static final RegistryValue<Species> SYLVEON = named("Sylveon");
    public static final RegistryValue<Species> ALCREMIE = named("Alcremie");
    public static final RegistryValue<Species> SNUBBULL = named("Snubbull");
    public static final RegistryValue<Species> TOGEKISS = named("Togekiss");
    public static final RegistryValue<Species> WIGGLYTUFF = named("Wigglytuff");
    public static final RegistryValue<Species> GARDEVOIR = named("Gardevoir");
    public static final RegistryValue<Species> ALTARIA = named("Altaria");
    public static final RegistryValue<Species> MIMIKYU = named("Mimikyu");
    public static final RegistryValue<Species> MAWILE = named("Mawile");
    public static final RegistryValue<Species> DIANCIE = named("Diancie");
    public static final RegistryValue<Species> AROMATISSE = named("Aromatisse");
    public static final RegistryValue<Species> AZUMARILL = named("Azumarill");
    public static final RegistryValue<Species> HATTERENE = named("Hatterene");
    public static final RegistryValue<Species> ENAMORUS = named("Enamorus");
    public static final RegistryValue<Species> RAICHU = named("Raichu");
    public static final RegistryValue<Species> SPHEAL = named("Spheal");
    public static final RegistryValue<Species> TRAPINCH = named("Trapinch");
    public static final RegistryValue<Species> EISCUE = named("Eiscue");
    public static final RegistryValue<Species> PIDGEOTTO = named("Pidgeotto");
    public static final RegistryValue<Species> VOLTORB = named("Voltorb");
    public static final RegistryValue<Species> GRAVELER = named("Graveler");
    public static final RegistryValue<Species> DIGLETT = named("Diglett");
    public static final RegistryValue<Species> ELECTRODE = named("Electrode");
    public static final RegistryValue<Species> VOLCARONA = named("Volcarona");
    public static final RegistryValue<Species> DELPHOX = named("Delphox");
    public static final RegistryValue<Species> SHEDINJA = named("Shedinja");
    public static final RegistryValue<Species> DITTO = named("Ditto");

    public static final RegistryValue<Species> SPRIGATITO = named("Sprigatito");
    public static final RegistryValue<Species> MEOWTH = named("Meowth");
    public static final RegistryValue<Species> SKITTY = named("Skitty");
    public static final RegistryValue<Species> EEVEE = named("Eevee");
    public static final RegistryValue<Species> SHINX = named("Shinx");
    public static final RegistryValue<Species> GLAMEOW = named("Glameow");
    public static final RegistryValue<Species> PURRLOIN = named("Purrloin");
    public static final RegistryValue<Species> LITLEO = named("Litleo");
    public static final RegistryValue<Species> ESPURR = named("Espurr");
    public static final RegistryValue<Species> LITTEN = named("Litten");
    public static final RegistryValue<Species> YAMPER = named("Yamper");
    public static final RegistryValue<Species> GROWLITHE = named("Growlithe");
    public static final RegistryValue<Species> FURFROU = named("Furfrou");
    public static final RegistryValue<Species> LILLIPUP = named("Lillipup");
    public static final RegistryValue<Species> HOUNDOUR = named("Houndour");
    public static final RegistryValue<Species> LUCARIO = named("Lucario");
    public static final RegistryValue<Species> ROCKRUFF = named("Rockruff");
    public static final RegistryValue<Species> ELECTRIKE = named("Electrike");
    public static final RegistryValue<Species> POOCHYENA = named("Poochyena");
    public static final RegistryValue<Species> NICKIT = named("Nickit");
    public static final RegistryValue<Species> VULPIX = named("Vulpix");
    public static final RegistryValue<Species> SMEARGLE = named("Smeargle");
    public static final RegistryValue<Species> ZORUA = named("Zorua");
    public static final RegistryValue<Species> MARILL = named("Marill");
    public static final RegistryValue<Species> BUNEARY = named("Buneary");
    public static final RegistryValue<Species> LOPUNNY = named("Lopunny");
    public static final RegistryValue<Species> BUNNELBY = named("Bunnelby");
    public static final RegistryValue<Species> SCORBUNNY = named("Scorbunny");
    public static final RegistryValue<Species> PICHU = named("Pichu");
    public static final RegistryValue<Species> CLEFFA = named("Cleffa");
    public static final RegistryValue<Species> IGGLYBUFF = named("Igglybuff");
    public static final RegistryValue<Species> TOGEPI = named("Togepi");
    public static final RegistryValue<Species> TYROGUE = named("Tyrogue");
    public static final RegistryValue<Species> SMOOCHUM = named("Smoochum");
    public static final RegistryValue<Species> ELEKID = named("Elekid");
    public static final RegistryValue<Species> MAGBY = named("Magby");
    public static final RegistryValue<Species> AZURILL = named("Azurill");
    public static final RegistryValue<Species> WYNAUT = named("Wynaut");
    public static final RegistryValue<Species> BUDEW = named("Budew");
    public static final RegistryValue<Species> CHINGLING = named("Chingling");
    public static final RegistryValue<Species> BONSLY = named("Bonsly");
    public static final RegistryValue<Species> MIMEJR = named("Mime Jr.");
    public static final RegistryValue<Species> HAPPINY = named("Happiny");
    public static final RegistryValue<Species> MUNCHLAX = named("Munchlax");
    public static final RegistryValue<Species> RIOLU = named("Riolu");
    public static final RegistryValue<Species> MANTYKE = named("Mantyke");
    public static final RegistryValue<Species> TOXEL = named("Toxel");

    public static final RegistryValue<Species> SABLEYE = named("Sableye");

    /** The species of that national dex number, or null. */
    public static Species fromNationalDex(int dex) {
        return BY_DEX.get(dex);
    }

    /** A random species of the data other than MissingNo that passes the filter; null when none does. */
    private static Species random(Predicate<Species> filter) {
        List<Species> all = getAll();
        all.removeIf(s -> s.getDex() <= 0 || !filter.test(s));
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

    public static final RegistryValue<Species> PIKACHU = named("Pikachu");
    public static final RegistryValue<Species> GOLDEEN = named("Goldeen");
    public static final RegistryValue<Species> PHIONE = named("Phione");
    public static final RegistryValue<Species> BASCULIN = named("Basculin");
}
