// Stand-in for the host's Pixelmon battle side, not the host itself.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import net.minecraft.entity.LivingEntity;
import com.pixelmonmod.pixelmon.battles.controller.ai.BattleAIBase;

public abstract class BattleParticipant {
    /** Every Pokemon this side brings. */
    public PixelmonWrapper[] allPokemon;

    protected BattleParticipant(Pokemon... team) {
        allPokemon = new PixelmonWrapper[team.length];
        for (int i = 0; i < team.length; i++) {
            allPokemon[i] = new PixelmonWrapper(this, team[i]);
        }
    }

    public abstract LivingEntity getEntity();

    /** How this side picks its moves; the stand-in plays no battles out, so it keeps none. */
    public void setBattleAI(BattleAIBase ai) {
    }
}
