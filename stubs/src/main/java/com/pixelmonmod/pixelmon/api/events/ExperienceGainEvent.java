// Stand-in for the host's Pixelmon event posted before a Pokemon gains experience, not the host
// itself; cancelling it drops the gain.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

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
}
