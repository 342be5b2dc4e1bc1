// Stand-in for the host's Pixelmon dialogue screen, not the host itself: a named text with
// choices. A player has at most one dialogue open; choose() is the player clicking a choice.
package com.pixelmonmod.pixelmon.api.dialogue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.entity.player.ServerPlayerEntity;

public class Dialogue {
    private static final Map<UUID, Dialogue> OPEN = new ConcurrentHashMap<>();

    public final String name;
    public final String text;
    public final List<Choice> choices;
    public final boolean manualClose;

    private Dialogue(DialogueBuilder builder) {
        this.name = builder.name;
        this.text = builder.text;
        this.choices = new ArrayList<>(builder.choices);
        this.manualClose = builder.manualClose;
    }

    public static DialogueBuilder builder() {
        return new DialogueBuilder();
    }

    /** Opens it for each player; printed as "[NAME] (dialogue) name: text | 1) choice | ...". */
    public void open(ServerPlayerEntity... players) {
        for (ServerPlayerEntity player : players) {
            OPEN.put(player.func_110124_au(), this);
            StringBuilder line = new StringBuilder("[" + player.func_200200_C_().getString() + "] (dialogue) " + name + ": " + text);
            for (int i = 0; i < choices.size(); i++) {
                line.append(" | ").append(i + 1).append(") ").append(choices.get(i).text);
            }
            System.out.println(line);
        }
    }

    /** The dialogue the player has open, or null. */
    public static Dialogue getOpen(ServerPlayerEntity player) {
        return OPEN.get(player.func_110124_au());
    }

    /** The player clicks a choice (0 is the first): the dialogue closes and the choice's handle runs. */
    public static void choose(ServerPlayerEntity player, int index) {
        Dialogue dialogue = OPEN.remove(player.func_110124_au());
        if (dialogue == null) {
            throw new IllegalStateException(player.func_200200_C_().getString() + " has no dialogue open");
        }
        Choice choice = dialogue.choices.get(index);
        if (choice.handle != null) {
            choice.handle.accept(new DialogueChoiceEvent(player, dialogue));
        }
    }

    public static class DialogueBuilder {
        private String name = "";
        private String text = "";
        private final List<Choice> choices = new ArrayList<>();
        private boolean manualClose;

        public DialogueBuilder setName(String name) {
            this.name = name;
            return this;
        }

        /** The lines of the text. */
        public DialogueBuilder setText(String... lines) {
            this.text = String.join("\n", lines);
            return this;
        }

        /** The dialogue stays open until a choice is made. */
        public DialogueBuilder requireManualClose() {
            manualClose = true;
            return this;
        }

        public DialogueBuilder addChoice(Choice choice) {
            choices.add(choice);
            return this;
        }

        public Dialogue build() {
            return new Dialogue(this);
        }
    }
}
