// Stand-in for the host's Pixelmon ball logic, not the host itself: what a ball does on a throw
// (its catch bonus) and after a successful catch (its after-effect, none by default).
package com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;
import net.minecraft.entity.player.PlayerEntity;

public interface BallLogic {
    double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode);

    default void doAfterEffect(PokeBall type, PokeBallEntity entity, PixelmonEntity pixelmon) {
    }
}
