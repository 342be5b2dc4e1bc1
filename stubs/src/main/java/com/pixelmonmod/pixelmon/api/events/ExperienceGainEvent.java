// Stand-in for the host's Pixelmon event posted before a Pokemon gains experience, not the host
// itself; cancelling it drops the gain.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;
import com.pixelmonmod.pixelmon.api.enums.ExperienceGainType;

@Cancelable
public class ExperienceGainEvent extends Event {
    public final PixelmonWrapper pokemon;
    private int experience;

    public ExperienceGainEvent(PixelmonWrapper pokemon, int experience) {
        this.pokemon = pokemon;
        this.experience = experience;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    private ExperienceGainType type = ExperienceGainType.BATTLE;

    public ExperienceGainEvent(PixelmonWrapper pokemon, int experience, ExperienceGainType type) {
        this(pokemon, experience);
        this.type = type;
    }

    /** Where the experience comes from. */
    public ExperienceGainType getType() {
        return type;
    }
}
