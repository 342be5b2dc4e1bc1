/*
 * Keeps the catch bonus unchanged and, after the throw, spawns a new boss of the caught species
 * nearby. doAfterEffect builds a fresh Pokémon, fixes its level, picks a boss tier, initializes
 * it, then places it in the caught Pokémon's world at a small random offset, leaving the caught
 * Pokémon itself unmodified.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.InitializeCategory;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTierRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.SpawnLocationType;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.player.PlayerEntity;

public class BossBall implements BallLogic {

    @Override
    public double getCatchBonus(
        PokeBall type,
        PokeBallEntity entity,
        PlayerEntity thrower,
        Pokemon pokemon,
        PokeBallMode mode
    ) {
        return type.getCatchBonus();
    }

    @Override
    public void doAfterEffect(
        PokeBall type,
        PokeBallEntity entity,
        PixelmonEntity pixelmon
    ) {
        // Built from the species alone, so none of the caught Pokémon's individual data carries
        // over.
        PixelmonEntity bossPixelmon = PokemonFactory
            .create(pixelmon.getSpecies())
            .getOrCreatePixelmon();
        bossPixelmon.getPokemon().setLevel(50);
        // nextInt(0, 3) yields 0, 1 or 2, so the mega tier is picked one time in three and a
        // regular boss tier two times in three.
        int roll = ThreadLocalRandom.current().nextInt(0, 3);
        if (roll == 1) {
            bossPixelmon.setBossTier(
                BossTierRegistry.getRandomSpawnableMegaBossTier()
            );
        } else {
            bossPixelmon.setBossTier(BossTierRegistry.getRandomSpawnableBossTier());
        }
        // Initialization runs only after level and tier are already set.
        bossPixelmon
            .getPokemon()
            .initialize(InitializeCategory.INTRINSIC_FORCEFUL);
        // Marked as an air spawn, then positioned: x and z each shift by a whole number from -2
        // through 2, and y rises by 1.5.
        bossPixelmon.setSpawnLocation(SpawnLocationType.AIR);
        // Spawn the boss a little above and beside the caught Pokémon
        bossPixelmon.func_70107_b(
            pixelmon.getEntity().func_226277_ct_() +
            ThreadLocalRandom.current().nextInt(-2, 3),
            pixelmon.getEntity().func_226278_cu_() + 1.5,
            pixelmon.getEntity().func_226281_cx_() +
            ThreadLocalRandom.current().nextInt(-2, 3)
        );
        // The boss joins the caught Pokémon's world, not the thrower's.
        pixelmon.field_70170_p.func_217376_c(bossPixelmon);
    }
}
