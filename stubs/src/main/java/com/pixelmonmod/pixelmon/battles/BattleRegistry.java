// Stand-in for the host's Pixelmon battle registry, not the host itself: the battles that run.
// Starting one posts BattleStartedEvent.Pre and, unless that is cancelled, BattleStartedEvent.Post
// on Pixelmon's bus.
package com.pixelmonmod.pixelmon.battles;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.battles.BattleStartedEvent;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.entity.player.PlayerEntity;

public class BattleRegistry {
    private static final List<BattleController> BATTLES = new CopyOnWriteArrayList<>();

    /** The battle the player takes part in, or null. */
    public static BattleController getBattle(PlayerEntity player) {
        for (BattleController bc : BATTLES) {
            for (BattleParticipant p : bc.participants) {
                if (p.getEntity() == player) {
                    return bc;
                }
            }
        }
        return null;
    }

    /** Starts a battle between the two sides; null when a handler cancels it. */
    public static BattleController startBattle(BattleParticipant one, BattleParticipant two) {
        BattleParticipant[] teamOne = {one};
        BattleParticipant[] teamTwo = {two};
        if (Pixelmon.EVENT_BUS.post(new BattleStartedEvent.Pre(teamOne, teamTwo))) {
            return null;
        }
        BattleController bc = new BattleController(one, two);
        for (BattleParticipant p : bc.participants) {
            if (p.getEntity() instanceof PixelmonEntity pixelmon) {
                pixelmon.battleController = bc;
            }
        }
        BATTLES.add(bc);
        Pixelmon.EVENT_BUS.post(new BattleStartedEvent.Post(teamOne, teamTwo));
        return bc;
    }

    public static void deRegisterBattle(BattleController bc) {
        BATTLES.remove(bc);
    }
}
