/*
 * After a throw, builds a copy of the caught Pokémon and adds it to the thrower's party when there
 * is room. The copy is made by writing the original to NBT and rebuilding it through
 * PokemonFactory, then it gets its own identity and restrictions; the original keeps its data and
 * the catch bonus passes through unchanged.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;

public class CloneBall implements BallLogic {

    @Override
    public double getCatchBonus(
        PokeBall type,
        PokeBallEntity entity,
        PlayerEntity thrower,
        Pokemon pokemon,
        PokeBallMode mode
    ) {
        return type.getCatchBonus();
    }

    @Override
    public void doAfterEffect(
        PokeBall type,
        PokeBallEntity entity,
        PixelmonEntity pixelmon
    ) {
        // Copies the caught Pokémon into a restricted clone for the thrower's party
        Pokemon clone = PokemonFactory.create(
            pixelmon.getPokemon().writeToNBT(new CompoundNBT())
        );
        // A fresh random UUID stops the clone from sharing the original's identifier.
        clone.setUUID(UUID.randomUUID());
        clone.addFlag("unbreedable");
        clone.addFlag("untradeable");
        clone.addFlag("cloneball");
        // Gender is cleared, health drops to 1, and the trainer name becomes "???" while the
        // trainer UUID is kept.
        clone.setGender(Gender.NONE);
        clone.setHealth(1);
        clone.setOriginalTrainer(clone.getOriginalTrainerUUID(), "???");
        // The ball entity and its owner must both be non-null or requireNonNull throws; with a
        // full party the clone is discarded without notice.
        if (
            StorageProxy
                .getParty(
                    Objects
                        .requireNonNull(
                            Objects.requireNonNull(entity).func_234616_v_()
                        )
                        .func_110124_au()
                )
                .hasSpace()
        ) {
            // The party is fetched again by the same id to add the clone.
            StorageProxy
                .getParty(entity.func_234616_v_().func_110124_au())
                .add(clone);
        }
    }
}
