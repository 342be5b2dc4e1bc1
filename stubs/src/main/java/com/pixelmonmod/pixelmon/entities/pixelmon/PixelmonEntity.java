// Stand-in for the host's Pixelmon Pokemon entity, not the host itself: a Pokemon out in the
// world, wild or sent out by its owner.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTier;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTierRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.World;

public class PixelmonEntity extends LivingEntity {
    public static final EntityType<PixelmonEntity> TYPE = new EntityType<>("pixelmon:pixelmon");

    /** The battle it is in, null when none. */
    public BattleController battleController;
    private final Pokemon pokemon;
    private BossTier bossTier = BossTierRegistry.NOT_BOSS;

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

    public boolean hasOwner() {
        return pokemon.getOwnerPlayerUUID() != null;
    }

    /** The owner while online, else null. */
    public ServerPlayerEntity getOwner() {
        return pokemon.getOwnerPlayer();
    }

    public String getNickname() {
        return pokemon.getNickname();
    }

    /** True when a level-up evolution is due at that level. */
    public boolean testLevelEvolution(int level) {
        return pokemon.getDueLevelEvolution(level).isPresent();
    }

    public BossTier getBossTier() {
        return bossTier;
    }

    public void setBossTier(BossTier bossTier) {
        this.bossTier = bossTier;
    }

    public boolean isBossPokemon() {
        return bossTier.isBoss();
    }

    /** Sends the changed Pokemon to the clients; the stand-in has no clients to tell. */
    public void resetDataWatchers() {
    }
}
