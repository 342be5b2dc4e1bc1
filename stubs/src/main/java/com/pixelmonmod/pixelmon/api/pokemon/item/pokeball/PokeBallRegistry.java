// Stand-in for the host's Pixelmon ball registry, not the host itself. When the server starts it
// reads every <datapacks>/<pack>/data/<namespace>/pokeballs/<name>.json: "catchBonus" (default 1)
// and "logic", the class name of a BallLogic, created by name (without it the ball's bonus is its
// catch bonus). A ball is known by its file name.
package com.pixelmonmod.pixelmon.api.pokemon.item.pokeball;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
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

public class PokeBallRegistry {
    private static final Map<String, PokeBall> BALLS = new ConcurrentHashMap<>();

    /** Replaces the balls by those of the datapacks; gives how many were read. */
    public static int load(Path datapacks) {
        BALLS.clear();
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
            String name = file.getFileName().toString().replaceFirst("\\.json$", "");
            try (Reader in = Files.newBufferedReader(file)) {
                JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                double bonus = json.has("catchBonus") ? json.get("catchBonus").getAsDouble() : 1;
                BallLogic logic = json.has("logic")
                        ? (BallLogic) Class.forName(json.get("logic").getAsString()).getConstructor().newInstance()
                        : (type, entity, thrower, pokemon, mode) -> type.getCatchBonus();
                BALLS.put(name, new PokeBall(datapacks.relativize(file).getName(2) + ":" + name, bonus, logic));
            } catch (Exception e) {
                System.out.println("[PokeBallRegistry] " + file + " skipped: " + e);
            }
        }
        System.out.println("[PokeBallRegistry] " + BALLS.size() + " balls from " + datapacks);
        return BALLS.size();
    }

    public static Optional<PokeBall> getPokeBall(String name) {
        return Optional.ofNullable(BALLS.get(name));
    }
}
