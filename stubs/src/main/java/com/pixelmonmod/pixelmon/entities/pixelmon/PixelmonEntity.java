// Stand-in for the host's Pixelmon entity, not the host itself: a Pokemon out in the world.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import standin.SpeciesData;

public class PixelmonEntity extends LivingEntity {
    public static final EntityType<PixelmonEntity> TYPE = new EntityType<>("pixelmon:pixelmon");
    private final Pokemon pokemon;

    public PixelmonEntity(World world, Pokemon pokemon) {
        super(TYPE, world);
        this.pokemon = pokemon;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public boolean hasOwner() {
        return pokemon.getOwnerPlayerUUID() != null;
    }

    /** Whether the species evolves by level at the given level. */
    public boolean testLevelEvolution(int level) {
        return SpeciesData.levelEvolution(pokemon.getSpecies(), level).isPresent();
    }
}
