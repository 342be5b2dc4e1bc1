// Stand-in for the host's Pixelmon entity, not the host itself: a Pokemon out in a world.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTier;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.entities.SpawnLocationType;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class PixelmonEntity extends LivingEntity {
    public static final EntityType<PixelmonEntity> TYPE = new EntityType<>("pixelmon:pixelmon");
    private final Pokemon pokemon;
    /** The battle it is in, else null. */
    public BattleController battleController;
    private BossTier bossTier;
    private SpawnLocationType spawnLocation = SpawnLocationType.LAND;

    public PixelmonEntity(World world, Pokemon pokemon) {
        super(TYPE, world);
        this.pokemon = pokemon;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public Species getSpecies() {
        return pokemon.getSpecies();
    }

    /** null for no boss */
    public BossTier getBossTier() {
        return bossTier;
    }

    public void setBossTier(BossTier tier) {
        bossTier = tier;
    }

    public SpawnLocationType getSpawnLocation() {
        return spawnLocation;
    }

    public void setSpawnLocation(SpawnLocationType type) {
        spawnLocation = type;
    }
}
