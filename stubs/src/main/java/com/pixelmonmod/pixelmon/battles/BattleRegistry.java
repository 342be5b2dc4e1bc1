// Stand-in for the host's Pixelmon battle registry, not the host itself: the battles under way.
package com.pixelmonmod.pixelmon.battles;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.battles.BattleStartedEvent;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.entity.player.PlayerEntity;

public class BattleRegistry {
    private static final List<BattleController> BATTLES = new CopyOnWriteArrayList<>();

    /**
     * BattleStartedEvent.Pre on Pixelmon's bus (cancelling it stops the battle), then the battle is
     * registered, its wild Pokemon are marked as in it, and BattleStartedEvent.Post is posted.
     */
    public static BattleController startBattle(BattleParticipant one, BattleParticipant two) {
        BattleParticipant[] teamOne = {one};
        BattleParticipant[] teamTwo = {two};
        if (Pixelmon.EVENT_BUS.post(new BattleStartedEvent.Pre(teamOne, teamTwo))) {
            return null;
        }
        BattleController battle = new BattleController(one, two);
        BATTLES.add(battle);
        for (BattleParticipant side : battle.participants) {
            for (PixelmonWrapper w : side.allPokemon) {
                if (w.entity != null) {
                    w.entity.battleController = battle;
                }
            }
        }
        Pixelmon.EVENT_BUS.post(new BattleStartedEvent.Post(teamOne, teamTwo));
        return battle;
    }

    /** The battle the player is in, null when none. */
    public static BattleController getBattle(PlayerEntity player) {
        for (BattleController battle : BATTLES) {
            for (BattleParticipant side : battle.participants) {
                if (side.getEntity() == player) {
                    return battle;
                }
            }
        }
        return null;
    }

    public static void deRegisterBattle(BattleController battle) {
        BATTLES.remove(battle);
        for (BattleParticipant side : battle.participants) {
            for (PixelmonWrapper w : side.allPokemon) {
                if (w.entity != null && w.entity.battleController == battle) {
                    w.entity.battleController = null;
                }
            }
        }
    }
}
