/*
 * Keeps a "dex_progress" scoreboard objective holding each player's caught-Pokédex count. It
 * refreshes the count on every successful capture. When antidexcheese is enabled, it also turns
 * CAUGHT registrations caused by trades, side mods or storage moves into SEEN, so those never
 * raise the count.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.events.CaptureEvent;
import com.pixelmonmod.pixelmon.api.events.PokedexEvent;
import com.pixelmonmod.pixelmon.api.pokedex.PokedexRegistrationStatus;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class DexScoreboard {
    /**
     * Read when the object is built, so a server must already be running at that point.
     */
    Scoreboard scoreboarddex  = ServerLifecycleHooks.getCurrentServer().func_200251_aP();
    public DexScoreboard() {
        // Created only when missing, so an objective kept in the world's scoreboard is reused.
        if (scoreboarddex.func_96518_b("dex_progress") == null) {
            scoreboarddex.func_199868_a("dex_progress",  ScoreCriteria.field_96641_b, new StringTextComponent("Pokedex"), ScoreCriteria.RenderType.INTEGER);
        }
    }
    private void setScore (Collection < String > playername, ScoreObjective sco, int value){
        for (String s : playername) {
            scoreboarddex.func_96529_a(s, sco).func_96647_c(value);
        }
    }

    @SubscribeEvent
    public void antiDexCheese(PokedexEvent.Pre e) {
        if (!WaifuLoader.antidexcheese.get()) {
            return;
        }
        // Only these three causes are changed, and only a new CAUGHT status; every other status
        // passes through unchanged.
        if (e.isCausedByPlayerTrade() || e.isCausedBySidemod() || e.isCausedByStorageMovement()) {
            if (e.getNewStatus().equals(PokedexRegistrationStatus.CAUGHT))
                e.setNewStatus(PokedexRegistrationStatus.SEEN);
        }

    }

    @SubscribeEvent
    public void updateDexScore(CaptureEvent.SuccessfulCapture e) {
        PlayerPartyStorage party = StorageProxy.getParty(e.getPlayer());
        // Writes the full recomputed total, not an increment, so dex changes from other sources
        // show up only at the player's next capture.
        setScore(Collections.singleton(e.getPlayer().func_200200_C_().getString()), scoreboarddex.func_96518_b("dex_progress"), party.playerPokedex.countCaught());
    }
}
