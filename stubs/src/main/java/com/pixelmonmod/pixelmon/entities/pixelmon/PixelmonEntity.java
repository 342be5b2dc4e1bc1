// Stand-in for the host's Pixelmon Pokemon entity, not the host itself: a Pokemon out in a world.
// Clients and AI are not simulated, so the update and reset calls have nothing to do.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTier;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTierRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.aggression.Aggression;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.comm.EnumUpdateType;
import com.pixelmonmod.pixelmon.entities.SpawnLocationType;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class PixelmonEntity extends MobEntity {
    public static final EntityType<PixelmonEntity> TYPE = new EntityType<>("pixelmon:pixelmon");

    private final Pokemon pokemon;
    /** The battle it is in, or null. */
    public BattleController battleController;
    public boolean canDespawn = true;
    private BossTier bossTier = BossTierRegistry.NOT_BOSS;
    private Aggression aggression = Aggression.AGGRESSIVE;
    private SpawnLocationType spawnLocation = SpawnLocationType.LAND;
    private boolean nametagDisabled;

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

    public Stats getForm() {
        return pokemon.getForm();
    }

    public boolean hasOwner() {
        return pokemon.getOwnerPlayerUUID() != null;
    }

    /** The owner when online, else null. */
    public ServerPlayerEntity getOwner() {
        return pokemon.getOwnerPlayer();
    }

    public boolean isBossPokemon() {
        return bossTier.isBoss();
    }

    public BossTier getBossTier() {
        return bossTier;
    }

    public void setBossTier(BossTier bossTier) {
        this.bossTier = bossTier;
    }

    public boolean isLegendary() {
        return pokemon.isLegendary();
    }

    public boolean isUnbattleable() {
        return pokemon.hasFlag("unbattleable");
    }

    public boolean isUncatchable() {
        return pokemon.hasFlag("uncatchable");
    }

    public Aggression getAggression() {
        return aggression;
    }

    public void setAggression(Aggression aggression) {
        this.aggression = aggression;
    }

    public SpawnLocationType getSpawnLocation() {
        return spawnLocation;
    }

    public void setSpawnLocation(SpawnLocationType spawnLocation) {
        this.spawnLocation = spawnLocation;
    }

    public boolean isNametagDisabled() {
        return nametagDisabled;
    }

    public void setDisableNametag(boolean disabled) {
        nametagDisabled = disabled;
    }

    /** Sends the changed data to clients: there are none. */
    public void update(EnumUpdateType... types) {
    }

    /** Copies the Pokemon's data to what clients see: there are none. */
    public void resetDataWatchers() {
    }

    /** Gives the entity its AI goals again: the stand-in runs no AI. */
    public void resetAI() {
    }

    public String getPokemonName() {
        return pokemon.getSpecies().getName();
    }

    /** The name shown over it: the nickname, else the species name. */
    public String getNickname() {
        return pokemon.getDisplayName();
    }

    /** getName: the nickname, else the species name */
    @Override
    public ITextComponent func_200200_C_() {
        return new StringTextComponent(pokemon.getDisplayName());
    }
}
