/*
 * Gives the ball its configured catch bonus unchanged. After the catch, one roll from 0 to 100
 * decides whether the pokemon's gender is kept, set to NONE, or flipped.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.player.PlayerEntity;

public class GenderBallPlus implements BallLogic {
	@Override
	public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon,
			PokeBallMode mode) {
		return type.getCatchBonus();
	}

	@Override
	public void doAfterEffect(PokeBall type, PokeBallEntity entity, PixelmonEntity pixelmon) {
		// The upper bound is exclusive, so there are 101 possible rolls, 0 to 100.
		int roll = ThreadLocalRandom.current().nextInt(0, 101);
		Gender gender = pixelmon.getPokemon().getGender();
		// Even rolls (51 of 101) keep the gender. Odd rolls below 40 (1, 3 … 39, which is 20
		// rolls) set NONE. The remaining 30 odd rolls flip male and female, and any other gender
		// becomes NONE. For example, roll 41 on a male gives female.
		pixelmon.getPokemon().setGender(roll % 2 == 0 ? gender : roll < 40 ? Gender.NONE :
			gender == Gender.FEMALE ? Gender.MALE : (gender == Gender.MALE) ? Gender.FEMALE : Gender.NONE);
	}
}
