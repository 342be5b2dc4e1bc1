// Stand-in for the host's Pixelmon learnset of a form, not the host itself: the form's level-up
// moves from the species data.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.ability.Ability;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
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

    /** Every move the form can learn: the stand-in's data holds only level-up moves. */
    public List<ImmutableAttack> getAllMoves() {
        return levelUp;
    }

    /** The moves a Pokemon of this form knows at that level with that ability: the data holds no move levels, so its last four level-up moves. */
    public Moveset loadMoveset(int level, Ability ability) {
        Moveset moveset = new Moveset();
        levelUp.subList(Math.max(0, levelUp.size() - 4), levelUp.size()).forEach(moveset::addImmutable);
        return moveset;
    }
}
