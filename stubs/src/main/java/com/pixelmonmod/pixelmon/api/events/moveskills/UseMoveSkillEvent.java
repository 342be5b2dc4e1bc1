// Stand-in for the host's Pixelmon event posted when a Pokemon uses an outside-battle move
// skill, not the host itself; cancelling it stops the skill.
package com.pixelmonmod.pixelmon.api.events.moveskills;

import com.pixelmonmod.pixelmon.api.moveskills.MoveSkill;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class UseMoveSkillEvent extends Event {
    public final PixelmonEntity pixelmon;
    public final MoveSkill moveSkill;

    public UseMoveSkillEvent(PixelmonEntity pixelmon, MoveSkill moveSkill) {
        this.pixelmon = pixelmon;
        this.moveSkill = moveSkill;
    }
}
