/*
 * Reads the configured catch bonus as a day count, not a bonus: the window opens that many days
 * before 31 October and ends on 1 November. The catch rate starts at 0.6 and gains 1.8 for Dark or
 * Ghost types. Inside the window it is multiplied by 4 and the thrower hears a sound. In the
 * window, a catch by a PlayerEntity drops candies from ModFile.candies. For Dark or Ghost pokemon
 * it also rolls for shininess, replaces IVs through ModFile.createNewIVsX, and swaps the last move
 * for Trick-or-Treat.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.battles.attack.AttackRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.time.LocalDate;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class HalloweenBall implements BallLogic {
	@Override
	public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon,
			PokeBallMode mode) {
		// The configured value is rounded to whole days; for example, 5.4 becomes 5.
		int daybefore = (int) Math.round(type.getCatchBonus());
		double cr = 0.6;
		// Example: a Ghost type inside the window gets (0.6 + 1.8) * 4 = 9.6, while a Normal type
		// outside it gets 0.6.
		if (isHalloweenType(pokemon))
			cr += 1.8;
		if (isHalloween(daybefore)) {
			thrower.func_213823_a(SoundEvents.field_187553_bI, SoundCategory.AMBIENT, 0.5f, 1.6f);
			cr *= 4.0;
		}
		return cr;
	}

	boolean isHalloween(int daysBefore) {
		// With daybefore = 5 the window runs from 1026 to 1101; with 45 it runs from 916.
		LocalDate start = LocalDate.of(LocalDate.now().getYear(), 10, 31).minusDays(daysBefore);
		int startMonthday = start.getMonthValue() * 100 + start.getDayOfMonth(); // month * 100 + day --- MMdd format
		// Both sides are month*100+day numbers compared with ModFile.monthday, inclusive at both
		// ends. A start that falls in the previous year, such as 304 days back, gives a value
		// above 1101, so the check never passes.
		return ModFile.monthday >= startMonthday && ModFile.monthday <= 1101;
	}

	boolean isHalloweenType(Pokemon pokemon) {
		// Looks at the current form's types, so Dark or Ghost as either type qualifies.
		return pokemon.getForm().getTypes().contains(Element.DARK) || pokemon.getForm().getTypes().contains(Element.GHOST);
	}

	@Override
	public void doAfterEffect(PokeBall type, PokeBallEntity entity, PixelmonEntity pixelmon) {
		int daybefore = (int) Math.round(type.getCatchBonus());
		// The casts below rely on this instanceof check. If func_234616_v_ is not a PlayerEntity,
		// the catch gets no effect at all.
		if (isHalloween(daybefore) && entity.func_234616_v_() instanceof PlayerEntity) {
			// These defaults stay in place for catches that are not Dark or Ghost type, giving
			// exactly one candy.
			int minCandies = 1;
			int maxCandies = 1;
			if (isHalloweenType(pixelmon.getPokemon())) {
				// Draws 0 to 999.
				int rngseed = ThreadLocalRandom.current().nextInt(0, 1000);
				// The roll is forced to 13 when func_184592_cb of the player holds
				// Items.field_221747_dJ and func_184812_l_ is true.
				if (((PlayerEntity) entity.func_234616_v_()).func_184592_cb().func_77973_b().equals(Items.field_221747_dJ)
						&& ((PlayerEntity) entity.func_234616_v_()).func_184812_l_()) {
					rngseed = 13;
				}
				// Shows the roll in chat.
				entity.func_234616_v_().func_145747_a(new StringTextComponent("§aTrick or Treat!? §7" + rngseed), Util.field_240973_b_);
				// Rolls 0 to 31 (32 of 1000) make the pokemon shiny. They fail every test in the
				// chain below except the == 13 one. So roll 13 then gets 64 candies and
				// createNewIVsX(5), while the other low rolls keep 7 to 10 candies and their IVs.
				if (rngseed <= 31) {
					pixelmon.getPokemon().setShiny();
					minCandies = 7;
					maxCandies = 10;
				}

				// Tiers: 990 to 999 gives 16 to 20 candies with createNewIVsX(3); 900 to 989 gives
				// 6 to 9 with 3; 666 to 899 gives 4 to 6 with 2; 32 to 665 gives 2 to 3 with 1.
				if (rngseed >= 990) {
					minCandies = 16;
					maxCandies = 20;
					pixelmon.getPokemon().getIVs().copyIVs(ModFile.createNewIVsX(3));
				} else if (rngseed >= 900) {
					minCandies = 6;
					maxCandies = 9;
					pixelmon.getPokemon().getIVs().copyIVs(ModFile.createNewIVsX(3));
				} else if (rngseed >= 666) {
					minCandies = 4;
					maxCandies = 6;
					pixelmon.getPokemon().getIVs().copyIVs(ModFile.createNewIVsX(2));
				} else if (rngseed > 31) {
					minCandies = 2;
					maxCandies = 3;
					pixelmon.getPokemon().getIVs().copyIVs(ModFile.createNewIVsX(1));
				} else if (rngseed == 13) {
					minCandies = 64;
					maxCandies = 64;
					pixelmon.getPokemon().getIVs().copyIVs(ModFile.createNewIVsX(5));
					// Only roll 13 also sends a message through the current server, naming the
					// catcher and the pokemon.
					ServerLifecycleHooks.getCurrentServer().func_184103_al()
							.func_232641_a_(new StringTextComponent("§6Halloween-Ball: §aTrick or Treat ! §b"
									+ Objects.requireNonNull(entity.func_234616_v_()).func_145748_c_().getString() + " §ecaught an "
									+ pixelmon.getPokemon().getDisplayName() + " with the Lucky Number 13! §a5 IV SHINY!"), ChatType.CHAT, Util.field_240973_b_);
				}
				// Removes the last move, then adds Trick-or-Treat.
				pixelmon.getPokemon().getMoveset().remove(pixelmon.getPokemon().getMoveset().size() - 1);
				pixelmon.getPokemon().getMoveset().addImmutable(AttackRegistry.TRICK_OR_TREAT.get());
			}
			// Drops as many candies as the number drawn once between minCandies and maxCandies.
			for (int i = 0, n = ThreadLocalRandom.current().nextInt(minCandies, maxCandies + 1); i < n; i++) {
				// Each candy is spawned at the ball's position, offset by 2 on the second
				// coordinate, gets the catcher's id through func_200217_b, and holds a random
				// entry of ModFile.candies.
				ItemEntity ie = new ItemEntity(entity.field_70170_p, entity.func_226277_ct_(),
						entity.func_226278_cu_() + 2, entity.func_226281_cx_());
				ie.func_200217_b(entity.func_234616_v_().func_110124_au());
				ie.func_92058_a(RandomHelper.getRandomElementFromList(ModFile.candies).func_190903_i());
				entity.field_70170_p.func_217376_c(ie);
			}
		}
	}
}
