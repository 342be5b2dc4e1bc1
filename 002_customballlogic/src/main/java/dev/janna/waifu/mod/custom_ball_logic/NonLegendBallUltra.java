/*
 * Ball logic that returns the datapack catchBonus for any target whose isLegendary is false, and a
 * fixed value otherwise.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class NonLegendBallUltra implements BallLogic {
	// Same as NonLegendBall, but legendaries get a bonus of 2
	
	@Override
	public double getCatchBonus(PokeBall pokeBall, PokeBallEntity pokeBallEntity, PlayerEntity playerEntity, Pokemon target, PokeBallMode mode) {
		
		double defaultbonusfromfile = pokeBall.getCatchBonus();
		
		// With a file bonus of 3, a non-legendary target gets 3 and a legendary one gets 2, so the
		// file value never reaches legendaries.
		return target.isLegendary() ? 2 : defaultbonusfromfile;
	}
	
}
