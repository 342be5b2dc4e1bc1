// Stand-in for the host's Pixelmon move list of a form, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.battles.attacks.ImmutableAttack;
import java.util.List;

public class Moves {
    private final List<ImmutableAttack> levelUp;

    Moves(List<ImmutableAttack> levelUp) {
        this.levelUp = levelUp;
    }

    public List<ImmutableAttack> getAllLevelUpMoves() {
        return levelUp;
    }
}
