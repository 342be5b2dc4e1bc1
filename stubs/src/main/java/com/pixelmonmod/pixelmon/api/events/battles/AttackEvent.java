// Stand-in for the host's Pixelmon attack events, not the host itself.
package com.pixelmonmod.pixelmon.api.events.battles;

import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.attacks.Effectiveness;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import net.minecraftforge.eventbus.api.Event;

public class AttackEvent extends Event {
    /** The Pokemon using the attack. */
    public final PixelmonWrapper user;
    private final Attack attack;

    public AttackEvent(PixelmonWrapper user, Attack attack) {
        this.user = user;
        this.attack = attack;
    }

    public Attack getAttack() {
        return attack;
    }

    /** How effective the attack's type is on the target; handlers may change it. */
    public static class TypeEffectiveness extends AttackEvent {
        private Effectiveness effectiveness;

        public TypeEffectiveness(PixelmonWrapper user, Attack attack, Effectiveness effectiveness) {
            super(user, attack);
            this.effectiveness = effectiveness;
        }

        public Effectiveness getEffectiveness() {
            return effectiveness;
        }

        public void setEffectiveness(Effectiveness effectiveness) {
            this.effectiveness = effectiveness;
        }
    }
}
