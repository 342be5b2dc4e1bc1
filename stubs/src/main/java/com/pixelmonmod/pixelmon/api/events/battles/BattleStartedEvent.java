// Stand-in for the host's Pixelmon battle start events, not the host itself: Pre is posted before
// the battle starts (cancelling it stops the battle), Post once it has started.
package com.pixelmonmod.pixelmon.api.events.battles;

import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public abstract class BattleStartedEvent extends Event {
    private final BattleParticipant[] teamOne;
    private final BattleParticipant[] teamTwo;

    protected BattleStartedEvent(BattleParticipant[] teamOne, BattleParticipant[] teamTwo) {
        this.teamOne = teamOne;
        this.teamTwo = teamTwo;
    }

    public BattleParticipant[] getTeamOne() {
        return teamOne;
    }

    public BattleParticipant[] getTeamTwo() {
        return teamTwo;
    }

    public static class Pre extends BattleStartedEvent {
        public Pre(BattleParticipant[] teamOne, BattleParticipant[] teamTwo) {
            super(teamOne, teamTwo);
        }
    }

    public static class Post extends BattleStartedEvent {
        public Post(BattleParticipant[] teamOne, BattleParticipant[] teamTwo) {
            super(teamOne, teamTwo);
        }
    }
}
