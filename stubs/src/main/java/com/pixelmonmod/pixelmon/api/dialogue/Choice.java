// Stand-in for the host's Pixelmon dialogue choice, not the host itself: a text and what happens
// when it is clicked (nothing, when there is no handle).
package com.pixelmonmod.pixelmon.api.dialogue;

import java.util.function.Consumer;

public class Choice {
    public final String text;
    public final Consumer<DialogueChoiceEvent> handle;

    private Choice(String text, Consumer<DialogueChoiceEvent> handle) {
        this.text = text;
        this.handle = handle;
    }

    public static ChoiceBuilder builder() {
        return new ChoiceBuilder();
    }

    public static class ChoiceBuilder {
        private String text = "";
        private Consumer<DialogueChoiceEvent> handle;

        public ChoiceBuilder setText(String... lines) {
            this.text = String.join("\n", lines);
            return this;
        }

        public ChoiceBuilder setHandle(Consumer<DialogueChoiceEvent> handle) {
            this.handle = handle;
            return this;
        }

        public Choice build() {
            return new Choice(text, handle);
        }
    }
}
