/*
 * Ball logic that applies the datapack catchBonus only when the thrown ball entity's
 * field_70170_p.func_234923_W_() equals World.field_234919_h_, and returns a fixed 0.5 anywhere
 * else.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.Objects;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class NetherBall implements BallLogic {

	@Override
	public double getCatchBonus(PokeBall pokeBall, PokeBallEntity pokeBallEntity, PlayerEntity playerEntity, Pokemon target, PokeBallMode mode) {

		// requireNonNull makes a missing ball entity fail here with a NullPointerException instead
		// of partway down the chain.
		boolean specialarea = Objects.requireNonNull(pokeBallEntity).field_70170_p.func_234923_W_().equals(World.field_234919_h_);		

		double defaultbonusfromfile = pokeBall.getCatchBonus();

		if (specialarea) {
			return defaultbonusfromfile;
		}

		return 0.5; // Default if not inside of the area
		
	}

}
