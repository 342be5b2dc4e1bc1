/*
 * Uses the configured catch bonus only when the ball entity's world key equals
 * World.field_234920_i_. Anywhere else it uses a flat 0.5. No after-effect is defined here.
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

public class EndBall implements BallLogic {
	@Override
	public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon,
			PokeBallMode mode) {
		// requireNonNull throws a NullPointerException when no ball entity is passed, so the world
		// is never read from null.
		boolean specialarea = Objects.requireNonNull(entity).field_70170_p.func_234923_W_().equals(World.field_234920_i_);
		double defaultbonusfromfile = type.getCatchBonus();

		return specialarea ? (defaultbonusfromfile) : 0.5;
	}

}
