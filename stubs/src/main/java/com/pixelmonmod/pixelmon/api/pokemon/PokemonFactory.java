// Stand-in for the host's Pixelmon Pokemon factory, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;

public class PokemonFactory {
    public static Pokemon create(Species species) {
        return new Pokemon(species);
    }

    /** A new Pokemon like the given one: species, form, level, looks, stats, moves and marks; no owner. */
    public static Pokemon copy(Pokemon p) {
        Pokemon copy = new Pokemon(p.getSpecies());
        copy.setForm(p.getForm().getName());
        copy.setLevel(p.getPokemonLevel());
        copy.setExperience(p.getExperience());
        copy.setHealth(p.getHealth());
        copy.setGender(p.getGender());
        copy.setNature(p.getNature());
        copy.setGrowth(p.getGrowth());
        copy.setPalette(p.getPalette());
        copy.setBall(p.getBall());
        copy.setHeldItem(p.getHeldItem().func_77946_l());
        copy.setHA(p.hasHiddenAbility());
        copy.setOriginalTrainer(p.getOriginalTrainer());
        copy.getIVs().fillFromArray(p.getIVs().getArray());
        copy.getEVs().fillFromArray(p.getEVs().getArray());
        Moveset moves = new Moveset();
        for (Attack a : p.getMoveset()) {
            moves.add(new Attack(a.getName(), a.pp));
        }
        copy.setMoveset(moves);
        p.getRibbons().forEach(copy::addRibbon);
        for (String key : p.getPersistentData().func_150296_c()) {
            copy.getPersistentData().func_218657_a(key, p.getPersistentData().func_74781_a(key).func_74737_b());
        }
        if (!p.getDisplayName().equals(p.getSpecies().getName())) {
            copy.setNickname(new net.minecraft.util.text.StringTextComponent(p.getDisplayName()));
        }
        return copy;
    }
}
