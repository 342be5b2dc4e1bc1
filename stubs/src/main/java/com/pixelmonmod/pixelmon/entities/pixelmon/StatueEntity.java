// Stand-in for the host's Pixelmon statue, not the host itself: a still figure of a Pokemon.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.enums.EnumBoundingBoxMode;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class StatueEntity extends MobEntity {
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

    public Stats getForm() {
        return pokemon.getForm();
    }

    public PaletteProperties getPalette() {
        return pokemon.getPalette();
    }

    public EnumGrowth getGrowth() {
        return pokemon.getGrowth();
    }

    /** Whether players bump into it; the stand-in has no collisions. */
    public void setBoundingMode(EnumBoundingBoxMode mode) {
    }
}
