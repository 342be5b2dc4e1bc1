// Stand-in for the host's Pixelmon ball registry, not the host itself: the host's own balls by name,
// and the balls of the datapacks. When the server starts it reads every
// <datapacks>/<pack>/data/<namespace>/pokeballs/<name>.json: "catchBonus" (default 1) and "logic",
// the class name of a BallLogic, created by name (without it the ball's bonus is its catch bonus).
// A datapack ball is known by its file name.
package com.pixelmonmod.pixelmon.api.pokemon.item.pokeball;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.api.registry.RegistryValue;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

/**
 * Keeps two name-keyed maps: the host's own balls, filled by the constants as the class loads, and
 * the datapack balls, which every load call clears and refills. A lookup lowercases the name and
 * checks the datapack map first, so a datapack file named after a built-in ball shadows it, and
 * each constant carries getPokeBall as its lookup. A file that fails to parse, or whose logic
 * class cannot be made, is printed and skipped while the other files still load.
 */
public class PokeBallRegistry {
    private static final Map<String, PokeBall> BALLS = new ConcurrentHashMap<>();
    private static final Map<String, PokeBall> DATAPACK_BALLS = new ConcurrentHashMap<>();

    public static final RegistryValue<PokeBall> POKE_BALL = register("poke_ball");
    public static final RegistryValue<PokeBall> GREAT_BALL = register("great_ball");
    public static final RegistryValue<PokeBall> ULTRA_BALL = register("ultra_ball");
    public static final RegistryValue<PokeBall> MASTER_BALL = register("master_ball");
    public static final RegistryValue<PokeBall> TIMER_BALL = register("timer_ball");
    public static final RegistryValue<PokeBall> PREMIER_BALL = register("premier_ball");
    public static final RegistryValue<PokeBall> QUICK_BALL = register("quick_ball");
    public static final RegistryValue<PokeBall> NEST_BALL = register("nest_ball");
    public static final RegistryValue<PokeBall> LEVEL_BALL = register("level_ball");
    public static final RegistryValue<PokeBall> LUXURY_BALL = register("luxury_ball");
    public static final RegistryValue<PokeBall> LOVE_BALL = register("love_ball");
    public static final RegistryValue<PokeBall> REPEAT_BALL = register("repeat_ball");
    public static final RegistryValue<PokeBall> DUSK_BALL = register("dusk_ball");
    public static final RegistryValue<PokeBall> MOON_BALL = register("moon_ball");
    public static final RegistryValue<PokeBall> SPORT_BALL = register("sport_ball");
    public static final RegistryValue<PokeBall> DIVE_BALL = register("dive_ball");
    public static final RegistryValue<PokeBall> HEAVY_BALL = register("heavy_ball");
    public static final RegistryValue<PokeBall> GIGATON_BALL = register("gigaton_ball");
    public static final RegistryValue<PokeBall> STRANGE_BALL = register("strange_ball");
    public static final RegistryValue<PokeBall> ORIGIN_BALL = register("origin_ball");
    public static final RegistryValue<PokeBall> PARK_BALL = register("park_ball");
    public static final RegistryValue<PokeBall> SAFARI_BALL = register("safari_ball");
    public static final RegistryValue<PokeBall> CHRISTMAS_BALL = register("christmas_ball");

    private static RegistryValue<PokeBall> register(String name) {
        BALLS.put(name, new PokeBall(name));
        return new RegistryValue<>(name, PokeBallRegistry::getPokeBall);
    }

    /** The ball of that name ("great_ball"), in any case: a datapack's ball before the host's own. */
    public static Optional<PokeBall> getPokeBall(String name) {
        String key = name.toLowerCase();
        return Optional.ofNullable(DATAPACK_BALLS.getOrDefault(key, BALLS.get(key)));
    }

    /** Replaces the datapack balls by those of the datapacks; gives how many were read. */
    public static int load(Path datapacks) {
        DATAPACK_BALLS.clear();
        if (!Files.isDirectory(datapacks)) {
            return 0;
        }
        List<Path> files;
        try (Stream<Path> walk = Files.walk(datapacks, 5)) {
            files = walk.filter(f -> {
                Path rel = datapacks.relativize(f);
                return rel.getNameCount() == 5 && rel.getName(1).toString().equals("data")
                        && rel.getName(3).toString().equals("pokeballs") && f.toString().endsWith(".json");
            }).sorted().toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Path file : files) {
            String name = file.getFileName().toString().replaceFirst("\\.json$", "").toLowerCase();
            try (Reader in = Files.newBufferedReader(file)) {
                JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                double bonus = json.has("catchBonus") ? json.get("catchBonus").getAsDouble() : 1;
                BallLogic logic = json.has("logic")
                        ? (BallLogic) Class.forName(json.get("logic").getAsString()).getConstructor().newInstance()
                        : null;
                DATAPACK_BALLS.put(name, new PokeBall(datapacks.relativize(file).getName(2) + ":" + name, bonus, logic));
            } catch (Exception e) {
                System.out.println("[PokeBallRegistry] " + file + " skipped: " + e);
            }
        }
        System.out.println("[PokeBallRegistry] " + DATAPACK_BALLS.size() + " balls from " + datapacks);
        return DATAPACK_BALLS.size();
    }
}
