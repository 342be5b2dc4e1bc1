/*
 * Ball logic that picks its catch bonus from the target species' dex number, with a neutral 1
 * below the cutoff.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class PaldeaBall implements BallLogic {	
	
	@Override  
	public double getCatchBonus(PokeBall pokeBall, PokeBallEntity pokeBallEntity, PlayerEntity playerEntity, Pokemon target, PokeBallMode mode) {
		
		// Read before the test; a species at dex 905 gets 1, while one at dex 906 gets this value.
		double defaultbonusfromfile = pokeBall.getCatchBonus();

		// Species from dex number 906 on get the bonus
		return (target.getSpecies().getDex() >= 906) ? (defaultbonusfromfile): 1;
		
	}
	
}
