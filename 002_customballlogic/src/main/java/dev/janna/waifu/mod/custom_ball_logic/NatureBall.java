/*
 * Ball logic that leaves the catch rate to the datapack and rerolls the nature of the caught
 * Pokémon.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Nature;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;

public class NatureBall implements BallLogic {	
	
	@Override
    public double getCatchBonus(PokeBall pokeBall, PokeBallEntity pokeBallEntity, PlayerEntity playerEntity, Pokemon target, PokeBallMode mode) {
		
		// Passes through the catchBonus defined for this ball, with no condition.
		return pokeBall.getCatchBonus();
	}
	
    @Override
    public void doAfterEffect(PokeBall pokeBall, PokeBallEntity pokeBallEntity, PixelmonEntity pixelmonEntity) {	
    	
		// The nature from Nature.getRandomNature replaces the current one outright, so it can come
		// out the same as before.
		pixelmonEntity
			.getPokemon()
			.setNature(Nature.getRandomNature());	
		
    }

}
