// Stand-in for the host's Minecraft chat hover, not the host itself: text shown on hovering.
package net.minecraft.util.text.event;

import net.minecraft.util.text.ITextComponent;

public class HoverEvent {
    private final ITextComponent text;

    public HoverEvent(ITextComponent text) {
        this.text = text;
    }

    public ITextComponent getText() {
        return text;
    }
}
