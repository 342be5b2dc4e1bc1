// Stand-in for the host's Pixelmon Hidden Power, not the host itself: its type follows from the
// lowest bit of each IV, as in the games.
package com.pixelmonmod.pixelmon.battles.attacks.specialAttacks.basic;

import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import net.minecraft.entity.player.ServerPlayerEntity;

public class HiddenPower {
    private static final Element[] TYPES = {Element.FIGHTING, Element.FLYING, Element.POISON, Element.GROUND, Element.ROCK, Element.BUG,
            Element.GHOST, Element.STEEL, Element.FIRE, Element.WATER, Element.GRASS, Element.ELECTRIC, Element.PSYCHIC, Element.ICE,
            Element.DRAGON, Element.DARK};
    private static final BattleStatsType[] ORDER = {BattleStatsType.HP, BattleStatsType.ATTACK, BattleStatsType.DEFENSE,
            BattleStatsType.SPEED, BattleStatsType.SPECIAL_ATTACK, BattleStatsType.SPECIAL_DEFENSE};

    public static Element getHiddenPowerType(ServerPlayerEntity owner, Pokemon pokemon, IVStore ivs, String source) {
        int sum = 0;
        for (int i = 0; i < ORDER.length; i++) {
            sum += (ivs.getStat(ORDER[i]) & 1) << i;
        }
        return TYPES[sum * 15 / 63];
    }
}
