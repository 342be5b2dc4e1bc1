// Stand-in for the host's Pixelmon Pokemon spawn action, not the host itself: a wild Pokemon of
// the entry's species at the spawn position.
package com.pixelmonmod.pixelmon.api.spawning.archetypes.entities.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.spawning.SpawnAction;
import com.pixelmonmod.pixelmon.api.spawning.SpawnLocation;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import net.minecraft.util.math.BlockPos;

public class SpawnActionPokemon extends SpawnAction<PixelmonEntity> {
    private final SpawnInfoPokemon spawnInfo;

    public SpawnActionPokemon(SpawnInfoPokemon spawnInfo, SpawnLocation spawnLocation) {
        super(spawnLocation);
        this.spawnInfo = spawnInfo;
    }

    @Override
    protected PixelmonEntity createEntity() {
        BlockPos pos = spawnLocation.location.pos;
        return PokemonFactory.create(spawnInfo.getSpecies()).getOrCreatePixelmon(spawnLocation.location.world,
                pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
    }
}
