// Stand-in for the host's Pixelmon Pokemon entity, not the host itself: a Pokemon out in the world,
// with its battle, boss tier and spawn place; the stand-in draws nothing and runs no AI.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTier;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.aggression.Aggression;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.comm.EnumUpdateType;
import com.pixelmonmod.pixelmon.entities.SpawnLocationType;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class PixelmonEntity extends MobEntity {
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

    public boolean isLegendary() {
        return pokemon.getSpecies().isLegendary();
    }

    public boolean hasOwner() {
        return pokemon.getOwnerPlayerUUID() != null;
    }

    /** The owner while online, else null. */
    public ServerPlayerEntity getOwner() {
        return pokemon.getOwnerPlayer();
    }

    @Override
    public ITextComponent func_200200_C_() {
        return new StringTextComponent(pokemon.getDisplayName());
    }

    /** The name shown over it: the nickname, else the species name. */
    public String getNickname() {
        return pokemon.getDisplayName();
    }

    /** Goes back into its ball: it leaves the world. */
    public void retrieve(String cause) {
        func_174812_G();
    }

    /** The size it is drawn at; the stand-in draws nothing. */
    public void setDynamaxScale(float scale) {
    }

    /** Sends the entity's state to the clients; the stand-in has none. */
    public void resetDataWatchers() {
    }

    /** Sends the given parts of the Pokemon to the clients; the stand-in has none. */
    public void update(EnumUpdateType... types) {
    }

    /** Hides the name drawn over it; the stand-in draws nothing. */
    public void setDisableNametag(boolean disable) {
    }

    /** null for no boss */
    public BossTier getBossTier() {
        return bossTier;
    }

    public void setBossTier(BossTier tier) {
        bossTier = tier;
    }

    public boolean isBossPokemon() {
        return bossTier != null && bossTier.isBoss();
    }

    /** The texture it is drawn with; the stand-in draws nothing. */
    public void setOverrideTexture(ResourceLocation texture) {
    }

    /** Whether it attacks players; the stand-in runs no AI. */
    public void setAggression(Aggression aggression) {
    }

    public SpawnLocationType getSpawnLocation() {
        return spawnLocation;
    }

    public void setSpawnLocation(SpawnLocationType type) {
        spawnLocation = type;
    }

    /** Whether the species evolves by level at the given level. */
    public boolean testLevelEvolution(int level) {
        return pokemon.getSpecies().getLevelEvolution(level).isPresent();
    }

    /** It may despawn when no player is near; the stand-in despawns nothing. */
    public boolean canDespawn = true;

    public Stats getForm() {
        return pokemon.getForm();
    }

    public boolean isUnbattleable() {
        return pokemon.isUnbattleable();
    }

    public boolean isUncatchable() {
        return pokemon.isUncatchable();
    }

    /** Gives the entity its AI goals again: the stand-in runs no AI. */
    public void resetAI() {
    }

    public String getPokemonName() {
        return pokemon.getSpecies().getName();
    }
}
