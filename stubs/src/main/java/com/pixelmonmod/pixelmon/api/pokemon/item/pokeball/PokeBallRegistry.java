// Stand-in for the host's Pixelmon ball registry, not the host itself: the balls by name.
package com.pixelmonmod.pixelmon.api.pokemon.item.pokeball;

import com.pixelmonmod.pixelmon.api.registry.RegistryValue;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class PokeBallRegistry {
    private static final Map<String, PokeBall> BALLS = new ConcurrentHashMap<>();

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

    private static RegistryValue<PokeBall> register(String name) {
        BALLS.put(name, new PokeBall(name));
        return new RegistryValue<>(name, PokeBallRegistry::getPokeBall);
    }

    /** The ball of that name ("great_ball"), in any case. */
    public static Optional<PokeBall> getPokeBall(String name) {
        return Optional.ofNullable(BALLS.get(name.toLowerCase()));
    }
}
