// Stand-in for the host's Pixelmon battle registry, not the host itself: the running battles.
package com.pixelmonmod.pixelmon.battles;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.battles.BattleStartedEvent;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.entity.player.PlayerEntity;

public class BattleRegistry {
    private static final List<BattleController> BATTLES = new CopyOnWriteArrayList<>();

    /** Posts BattleStartedEvent.Pre; unless it is cancelled the battle starts (else null). */
    public static BattleController startBattle(BattleParticipant one, BattleParticipant two) {
        if (Pixelmon.EVENT_BUS.post(new BattleStartedEvent.Pre(new BattleParticipant[] {one}, new BattleParticipant[] {two}))) {
            return null;
        }
        BattleController battle = new BattleController(one, two);
        for (BattleParticipant p : battle.participants) {
            if (p.getEntity() instanceof PixelmonEntity pixelmon) {
                pixelmon.battleController = battle;
            }
        }
        BATTLES.add(battle);
        return battle;
    }

    /** The player's battle, else null. */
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
