// Stand-in for the host's Pixelmon event posted when a player gets a Pokemon, not the host itself;
// the cause says how ("PokeBall" for a catch).
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class PokemonReceivedEvent extends Event {
    private final ServerPlayerEntity player;
    private final Pokemon pokemon;
    private final String cause;

    public PokemonReceivedEvent(ServerPlayerEntity player, Pokemon pokemon, String cause) {
        this.player = player;
        this.pokemon = pokemon;
        this.cause = cause;
    }

    public ServerPlayerEntity getPlayer() {
        return player;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public String getCause() {
        return cause;
    }
}
