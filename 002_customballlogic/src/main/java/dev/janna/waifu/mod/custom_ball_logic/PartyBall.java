/*
 * Ball logic that keeps the datapack catchBonus and, after the catch, announces it server-wide and
 * hands a copy of the caught Pokémon to the other players. Each copy is rebuilt from the
 * original's NBT and then given new random IVs, a new UUID, the "partyball" flag and an original
 * trainer taken from the ball's func_234616_v_ entity. A copy goes to the receiver's party if it
 * has space, otherwise to their PC.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class PartyBall implements BallLogic {
	
	@Override
    public double getCatchBonus(PokeBall pokeBall, PokeBallEntity pokeBallEntity, PlayerEntity playerEntity, Pokemon target, PokeBallMode mode) {
		
		return pokeBall.getCatchBonus();

	}
	
    @Override
    public void doAfterEffect(PokeBall pokeBall, PokeBallEntity pokeBallEntity, PixelmonEntity pixelmonEntity) {
		
		// The chat line names the ball's func_234616_v_ entity and the caught Pokémon; if that
		// entity is missing, requireNonNull throws before anything is sent or copied.
		ServerLifecycleHooks.getCurrentServer()
			.func_184103_al()
			.func_232641_a_(
				new StringTextComponent(
					"§6Party-Ball: §b"+
					Objects.requireNonNull(pokeBallEntity.func_234616_v_()).func_145748_c_().getString()+
					" §ecaught an "+
					pixelmonEntity.getPokemon().getDisplayName()+
					" for everyone!"
				),
				ChatType.CHAT,
				Util.field_240973_b_
			);
		
		
		
		// Every other online player gets a copy with fresh random IVs
		for(Entity eall : ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v()) 
		{
			
				// Entries that are not a PlayerEntity are skipped, as is the entry whose
				// func_110124_au matches that of the ball's func_234616_v_ entity, so that one
				// gets no copy.
				if (!(eall instanceof PlayerEntity)) { 
					continue;
				} else {
					if (eall.func_110124_au().equals(Objects.requireNonNull(pokeBallEntity.func_234616_v_()).func_110124_au()))
					{
						continue;
					}
				}
				
				// The NBT round trip gives each receiver a separate Pokémon object, and the fresh
				// UUID set below keeps each copy distinct from the original and from the other
				// copies.
				Pokemon copy = PokemonFactory.create(
					pixelmonEntity.getPokemon().writeToNBT(new CompoundNBT())
				);
				
				copy.getIVs().copyIVs(IVStore.createRandomNewIVs());
				
				copy.setUUID(UUID.randomUUID()); 	
				
				copy.addFlag("partyball");		
				copy.setOriginalTrainer(pokeBallEntity.func_234616_v_().func_110124_au(), "PartyBall:"+Objects.requireNonNull(pokeBallEntity.func_234616_v_()).func_145748_c_().getString());
				
				// A full party sends the copy to the receiver's PC instead.
				if (!StorageProxy.getParty(Objects.requireNonNull(eall.func_110124_au())).hasSpace()) {
					StorageProxy.getPCForPlayer(eall.func_110124_au()).add(copy);
				} else {
					StorageProxy.getParty(eall.func_110124_au()).add(copy);
				}
				
		}

	}

}
