/*
 * Seasonal ball logic around new year: the configured catch bonus is read as a day count, not a
 * rate, and isWinter uses it to decide whether the season is on. getCatchBonus builds a rate from
 * the snow state at the thrower and triples it in season; doAfterEffect, in season and only when
 * the ball's func_234616_v_ is a player, drops candies and, in snow biomes, draws one number that
 * sets shininess, IVs and the candy count.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.time.LocalDate;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class WinterBall implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall type, PokeBallEntity entity, PlayerEntity thrower, Pokemon pokemon, PokeBallMode mode) {

        // the configured catch bonus holds the number of days before new year's eve the season starts
        int daybefore = (int) Math.round(type.getCatchBonus());

        // Rate steps: 0.7 outside snow, 2.0 in a snow biome, 3.0 when the world check also holds,
        // each tripled in season, so at most 9.0.
        double cr = 0.7;

        // Each if calls isWinterBiomeAndOrSnowing anew; its results 1 and 2 exclude each other, so
        // at most one addition applies.
        if (isWinterBiomeAndOrSnowing(thrower) == 1) { cr += 1.3; }

        if (isWinterBiomeAndOrSnowing(thrower) == 2) { cr += 2.3; }

        if (isWinter(daybefore)) {
            thrower.func_213823_a(SoundEvents.field_187553_bI, SoundCategory.AMBIENT, 0.5F, 1.6F);
            cr *= 3.0;
        }

        if (thrower.func_184812_l_()) {
            System.out.println(thrower.func_200200_C_().getString() + "> " + isWinterBiomeAndOrSnowing(thrower) + " = cr:" + cr + " isWinter ? " + isWinter(daybefore));
        }

        return cr;

    }

    boolean isWinter(int daysBefore) {
        // Dates are month*100+day; the season starts the day count before Dec 31, e.g. 30 days give
        // 1201 and 45 give 1116; the season runs across new year to 106.
        LocalDate start = LocalDate.of(LocalDate.now().getYear(), 12, 31).minusDays(daysBefore);
        // ModFile.monthday must use the same month*100+day form; the OR lets the window wrap past
        // the year end, so with 30 days both 1225 and 103 count.
        int startMonthday = start.getMonthValue() * 100 + start.getDayOfMonth();
        return ModFile.monthday >= startMonthday || ModFile.monthday <= 106;
    }

    /**
     * Returns 2 when the biome at the player's block has RainType.SNOW and the world's
     * func_72896_J check holds, 1 for a snow biome alone, and 0 otherwise.
     */
    int isWinterBiomeAndOrSnowing(PlayerEntity player) {
        // check either biomes or is snowing
        if (player.field_70170_p.func_226691_t_(new BlockPos(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_())).func_201851_b().equals(Biome.RainType.SNOW) && player.field_70170_p.func_72896_J()) {
            return 2;
        } else if (player.field_70170_p.func_226691_t_(new BlockPos(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_())).func_201851_b().equals(Biome.RainType.SNOW)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void doAfterEffect(PokeBall type, PokeBallEntity entity, PixelmonEntity pixelmon) {

        int daybefore = (int) Math.round(type.getCatchBonus());
        if (isWinter(daybefore) && entity.func_234616_v_() instanceof PlayerEntity) {

            // Outside a winter biome these stay 1, so the loop below drops 1 candy.
            int minCandies = 1; int maxCandies = 1;

            if (isWinterBiomeAndOrSnowing((PlayerEntity)entity.func_234616_v_()) != 0) {

                // nextInt excludes its upper bound, so the seed runs 100 to 3200; when the
                // player's func_184592_cb item is Items.field_221747_dJ and func_184812_l_ holds,
                // it is pinned to 3200, the top outcome.
                int rngseed = ThreadLocalRandom.current().nextInt(100, 3201);

                if ((( (PlayerEntity)entity.func_234616_v_() ).func_184592_cb().func_77973_b()).equals(Items.field_221747_dJ) && ((PlayerEntity) entity.func_234616_v_()).func_184812_l_()) {
                    rngseed = 3200;
                }

                entity.func_234616_v_().func_145747_a(new StringTextComponent("§9A seasonal present §7("+rngseed+" g)§9 was dropped onto the floor."), Util.field_240973_b_);

                // 32 of the 3101 seeds are multiples of 100, and each is also a multiple of 5, so
                // a shiny always gets createNewIVsX(3).
                if (rngseed%100 == 0) { // only multiples of 100 make it shiny
                    pixelmon.getPokemon().setShiny();

                    ServerLifecycleHooks.getCurrentServer().func_184103_al().func_232641_a_((new StringTextComponent("§bWinter Magic bestowed a luminous aura upon §9"+entity.func_234616_v_().func_200200_C_().getString() +"'s§b captured §9"+pixelmon.getPokemon().getSpecies().getName())), ChatType.CHAT, Util.field_240973_b_);
                }

                // The IV tier comes from divisibility: multiples of 5 get 3, other even seeds 2,
                // odd seeds 1; 1234 gives 2 and 1235 gives 3.
                if (rngseed%5 == 0) { pixelmon.getPokemon().getIVs().copyIVs(ModFile.createNewIVsX(3)); }
                else if (rngseed%2 == 0) { pixelmon.getPokemon().getIVs().copyIVs(ModFile.createNewIVsX(2)); }
                else { pixelmon.getPokemon().getIVs().copyIVs(ModFile.createNewIVsX(1)); }

                // Integer thresholds 3000, 2500, 2000 and, with a strict greater-than, 1000; seeds
                // 100 to 1000 keep the single candy, and 3200 drops 13 to 16.
                if (rngseed >= 10000 * 6/20) { minCandies = 13; maxCandies = 16; }
                else if (rngseed >= 10000 * 5/20) { minCandies = 5; maxCandies = 7; }
                else if (rngseed >= 10000 * 4/20) { minCandies = 3; maxCandies = 5; }
                else if (rngseed > 10000 * 2/20) { minCandies = 2; maxCandies = 3; }
            }

            // Drops as many candies as the number drawn once between minCandies and maxCandies.
            for (int i = 0, n = ThreadLocalRandom.current().nextInt(minCandies,maxCandies+1); i < n; i++) {
                // Each candy spawns two blocks above the ball, gets the func_110124_au value of
                // the ball's func_234616_v_ entity through func_200217_b, and holds a stack of a
                // random item from ModFile.candies.
                ItemEntity ie = new ItemEntity(entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_() + 2.0, entity.func_226281_cx_());
                ie.func_200217_b(entity.func_234616_v_().func_110124_au());
                ie.func_92058_a((RandomHelper.getRandomElementFromList(ModFile.candies)).func_190903_i());
                entity.field_70170_p.func_217376_c(ie);
            }
        }
    }


}
