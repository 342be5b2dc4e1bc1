// Stand-in for the host's Pixelmon dialogue choice event, not the host itself: the player who
// clicked, in which dialogue.
package com.pixelmonmod.pixelmon.api.dialogue;

import net.minecraft.entity.player.ServerPlayerEntity;

public class DialogueChoiceEvent {
    public final ServerPlayerEntity player;
    private final Dialogue dialogue;

    public DialogueChoiceEvent(ServerPlayerEntity player, Dialogue dialogue) {
        this.player = player;
        this.dialogue = dialogue;
    }

    /** Answers with another dialogue, which opens for the player. */
    public void reply(Dialogue next) {
        next.open(player);
    }
}
