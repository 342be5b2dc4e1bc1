// Stand-in for the host's Pixelmon dialogue choice, not the host itself: its text and the handler
// run when a player picks it.
package com.pixelmonmod.pixelmon.api.dialogue;

import java.util.function.Consumer;

public class Choice {
    private final String text;
    private final Consumer<DialogueChoiceEvent> handle;

    private Choice(String text, Consumer<DialogueChoiceEvent> handle) {
        this.text = text;
        this.handle = handle;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getText() {
        return text;
    }

    /** Runs the handler, when there is one. */
    public void handle(DialogueChoiceEvent event) {
        if (handle != null) {
            handle.accept(event);
        }
    }

    public static class Builder {
        private String text = "";
        private Consumer<DialogueChoiceEvent> handle;

        /** The lines of the button's text. */
        public Builder setText(String... lines) {
            text = String.join("\n", lines);
            return this;
        }

        public Builder setHandle(Consumer<DialogueChoiceEvent> handle) {
            this.handle = handle;
            return this;
        }

        public Choice build() {
            return new Choice(text, handle);
        }
    }
}
