// Stand-in for the host's Pixelmon statue, not the host itself: a still figure of a Pokemon.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class StatueEntity extends LivingEntity {
    public static final EntityType<StatueEntity> TYPE = new EntityType<>("pixelmon:statue");

    private final Pokemon pokemon;

    public StatueEntity(World world, Pokemon pokemon) {
        super(TYPE, world);
        this.pokemon = pokemon;
    }

    /** The Pokemon it shows. */
    public Pokemon getPokemon() {
        return pokemon;
    }

    public Species getSpecies() {
        return pokemon.getSpecies();
    }
}
