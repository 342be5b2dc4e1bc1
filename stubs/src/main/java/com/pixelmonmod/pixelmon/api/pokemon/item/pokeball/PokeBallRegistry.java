// Stand-in for the host's Pixelmon ball registry, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.item.pokeball;

import com.pixelmonmod.api.registry.RegistryValue;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class PokeBallRegistry {
    private static final Map<String, PokeBall> BALLS = new ConcurrentHashMap<>();

    public static final RegistryValue<PokeBall> POKE_BALL = register(new PokeBall("poke_ball", 1.0));
    public static final RegistryValue<PokeBall> CHRISTMAS_BALL = register(new PokeBall("christmas_ball", 1.0));

    private static RegistryValue<PokeBall> register(PokeBall ball) {
        BALLS.put(ball.getName(), ball);
        return new RegistryValue<>(ball.getName(), name -> Optional.ofNullable(BALLS.get(name)));
    }
}
