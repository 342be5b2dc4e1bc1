/*
 * Ball logic that gives the datapack catchBonus only for species the thrower has not caught yet,
 * and a flat 1 for species already caught.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class NewBall implements BallLogic {
	
	@Override
    public double getCatchBonus(PokeBall pokeBall, PokeBallEntity pokeBallEntity, PlayerEntity playerEntity, Pokemon target, PokeBallMode mode) {
		
		double defaultbonusfromfile = pokeBall.getCatchBonus();
		
		
		// The cast requires the thrower to be a server-side player; any other PlayerEntity throws
		// a ClassCastException.
		ServerPlayerEntity pl = (ServerPlayerEntity)playerEntity;
		
		PlayerPartyStorage storage = StorageProxy.getParty(pl);
		
		
		// The party's Pokédex decides the branch: with a file bonus of 3, a new species gets 3 and
		// an already caught species gets 1.
		return storage.playerPokedex.hasCaught(target.getSpecies()) ? 1 : defaultbonusfromfile;
		
	}

}
