// Stand-in for the host's Pixelmon dialogue, not the host itself. Opening a dialogue shows it to the
// player as messages: "name: text", then "[1] choice", "[2] choice", ... A player has at most one
// dialogue open; choose(player, n) picks the n-th choice (from 1): the dialogue closes and the
// choice's handler runs.
package com.pixelmonmod.pixelmon.api.dialogue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;

public class Dialogue {
    private static final Map<UUID, Dialogue> OPEN = new ConcurrentHashMap<>();

    private final String name;
    private final String text;
    public final List<Choice> choices;

    private Dialogue(String name, String text, List<Choice> choices) {
        this.name = name;
        this.text = text;
        this.choices = choices;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Shows the dialogue to each player; it replaces the one they had open. */
    public void open(ServerPlayerEntity... players) {
        for (ServerPlayerEntity p : players) {
            OPEN.put(p.func_110124_au(), this);
            p.func_145747_a(new StringTextComponent(name + ": " + text), Util.field_240973_b_);
            for (int i = 0; i < choices.size(); i++) {
                p.func_145747_a(new StringTextComponent("[" + (i + 1) + "] " + choices.get(i).getText()), Util.field_240973_b_);
            }
        }
    }

    /** The dialogue the player has open, or null. */
    public static Dialogue getOpen(PlayerEntity player) {
        return OPEN.get(player.func_110124_au());
    }

    /** The player picks the n-th choice (from 1) of the open dialogue; false when there is none. */
    public static boolean choose(ServerPlayerEntity player, int n) {
        Dialogue d = OPEN.get(player.func_110124_au());
        if (d == null || n < 1 || n > d.choices.size()) {
            return false;
        }
        OPEN.remove(player.func_110124_au(), d);
        Choice choice = d.choices.get(n - 1);
        choice.handle(new DialogueChoiceEvent(player));
        return true;
    }

    public static class Builder {
        private String name = "";
        private String text = "";
        private final List<Choice> choices = new ArrayList<>();

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /** The lines of the text. */
        public Builder setText(String... lines) {
            this.text = String.join("\n", lines);
            return this;
        }

        public Builder addChoice(Choice choice) {
            choices.add(choice);
            return this;
        }

        /** Escape does not close it: only a choice does, as every dialogue of the stand-in, whose players have no escape key. */
        public Builder requireManualClose() {
            return this;
        }

        public Dialogue build() {
            return new Dialogue(name, text, new ArrayList<>(choices));
        }
    }
}
