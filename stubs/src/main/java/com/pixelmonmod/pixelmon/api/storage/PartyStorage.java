// Stand-in for the host's Pixelmon party storage, not the host itself.
package com.pixelmonmod.pixelmon.api.storage;

public abstract class PartyStorage extends PokemonStorage {
}
