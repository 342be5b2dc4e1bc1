/*
 * Ball logic that applies the datapack catchBonus to non-legendary targets and a flat 1 to
 * legendary ones.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class NonLegendBall implements BallLogic {
	
	@Override
	public double getCatchBonus(PokeBall pokeBall, PokeBallEntity pokeBallEntity, PlayerEntity playerEntity, Pokemon target, PokeBallMode mode) {
		
		double defaultbonusfromfile = pokeBall.getCatchBonus();
		
		// With a file bonus of 2.5, a non-legendary target gets 2.5 and a legendary one gets 1.
		return target.isLegendary() ? 1 : defaultbonusfromfile;
	}
	
}
