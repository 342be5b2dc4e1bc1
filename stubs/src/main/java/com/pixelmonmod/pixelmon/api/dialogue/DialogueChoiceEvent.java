// Stand-in for the host's Pixelmon choice handler argument, not the host itself: the player who
// picked the choice, and what the handler replies.
package com.pixelmonmod.pixelmon.api.dialogue;

import net.minecraft.entity.player.ServerPlayerEntity;

public class DialogueChoiceEvent {
    public final ServerPlayerEntity player;

    public DialogueChoiceEvent(ServerPlayerEntity player) {
        this.player = player;
    }

    /** Shows the player these dialogues in turn; the last one stays open. */
    public void reply(Dialogue... dialogues) {
        for (Dialogue d : dialogues) {
            d.open(player);
        }
    }
}
