// Stand-in for the host's Pixelmon battle registry, not the host itself: the running battles.
package com.pixelmonmod.pixelmon.battles;

import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.entity.player.PlayerEntity;

public class BattleRegistry {
    private static final List<BattleController> BATTLES = new CopyOnWriteArrayList<>();

    public static void registerBattle(BattleController battle) {
        BATTLES.add(battle);
    }

    public static void deRegisterBattle(BattleController battle) {
        BATTLES.remove(battle);
    }

    /** The battle the player takes part in, or null. */
    public static BattleController getBattle(PlayerEntity player) {
        for (BattleController battle : BATTLES) {
            for (BattleParticipant p : battle.participants) {
                if (p instanceof PlayerParticipant pp && pp.player == player) {
                    return battle;
                }
            }
        }
        return null;
    }
}
