/*
 * Replaces Pixelmon's egg hatching with step counting. Every 21 ticks it measures how far the
 * player moved on X and Z since the last check. It then passes that distance on to the party's
 * eggs, with each later egg getting fewer steps.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.hatch.EggHatcher;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.TransientData;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.player.ServerPlayerEntity;

public class EggHatchFix implements EggHatcher {
    @Override
    public void tick(ServerPlayerEntity player, PlayerPartyStorage party) {
        party.transientData.eggTick++;
        // Checks run every 21 ticks, and the counter resets so the interval repeats.
        if (party.transientData.eggTick >= 21) {
            party.transientData.eggTick = 0;
            doWalkHatching(player, party);
        }
    }
    public int doWalkHatching(ServerPlayerEntity player, PlayerPartyStorage party) {
        if (party.countEggs() < 1) {
            return 0;
        }

        TransientData td = party.transientData;

        int posX = player.func_233580_cy_().func_177958_n();
        int posZ = player.func_233580_cy_().func_177952_p();
        int changeX = td.lastEggX - posX;
        int changeZ = td.lastEggZ - posZ;
        td.lastEggX = posX;
        td.lastEggZ = posZ;

        // True only when the stored position was (0,0), the start value, so that first sample only
        // records a position; standing at the origin also skips.
        if (changeX == -posX && changeZ == -posZ) {
            return 0;
        }

        // Block distance on X and Z: moving from (10,5) to (13,1) gives 3+4 = 7.
        int steps = Math.abs(changeX) + Math.abs(changeZ);

        Boolean nearbyMovementPlate = ModFile.isNearbyMovementplate(player);
        // A jump over 33 blocks, or a nearby movement plate, counts as no walking.
        if ((steps > 33) || nearbyMovementPlate ) {
            return 0;
        }
        else {
            if (steps == 0) {
                return 0;
            }
            int hatchBonus = getHatchBonus(party);

            // When func_70027_ad() holds, steps are raised to the 33 cap.
            if (player.func_70027_ad()) steps = 33;
            int eggsAdvanced = 0;
            for (Pokemon pokemon : party.getAll()) {
                // getHatchBonus must return at least 1 or nextInt throws; with bonus 1 every roll
                // (0..10) passes, with bonus 2 only 12 of 22 values do.
                int r = ThreadLocalRandom.current().nextInt(0, 11 * hatchBonus);
                if (pokemon != null && pokemon.isEgg() && r <= 11) {
                    // Each advanced egg gets 3 fewer steps than the previous one, never below 1:
                    // 10 steps gives 10, 7, 4, 1, 1.
                    pokemon.addEggSteps(Math.max(steps - (3 * eggsAdvanced), 1), hatchBonus);
                    eggsAdvanced++;
                }
            }
            // Returns the measured or capped steps even when no egg passed its roll.
            return steps;
        }
    }
}
