/*
 * Gives the ball its configured catch bonus unchanged. After the catch, it swaps the pokemon's
 * gender: female becomes male and male becomes female. Any other gender is written back as it was.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class GenderBall implements BallLogic {
	@Override
	public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon,
			PokeBallMode mode) {
		return type.getCatchBonus();
	}

	@Override
	public void doAfterEffect(PokeBall type, PokeBallEntity entity, PixelmonEntity pixelmon) {
		Gender gender = pixelmon.getPokemon().getGender();
		// Genders other than MALE and FEMALE, such as Gender.NONE, pass through the nested ternary
		// untouched, so a genderless pokemon stays genderless.
		pixelmon.getPokemon().setGender(
				gender == Gender.FEMALE ? Gender.MALE : (gender == Gender.MALE) ? Gender.FEMALE : gender);

	}
}
