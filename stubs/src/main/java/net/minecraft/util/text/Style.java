// Stand-in for the host's Minecraft text style, not the host itself: only what the mods set.
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class Style {
    /** EMPTY */
    public static final Style field_240709_b_ = new Style(null, null);

    private final ClickEvent clickEvent;
    private final HoverEvent hoverEvent;

    private Style(ClickEvent clickEvent, HoverEvent hoverEvent) {
        this.clickEvent = clickEvent;
        this.hoverEvent = hoverEvent;
    }

    /** setClickEvent: a copy with that click action */
    public Style func_240715_a_(ClickEvent event) {
        return new Style(event, hoverEvent);
    }

    /** setHoverEvent: a copy with that hover text */
    public Style func_240716_a_(HoverEvent event) {
        return new Style(clickEvent, event);
    }

    /** getHoverEvent */
    public HoverEvent func_150210_i() {
        return hoverEvent;
    }
}
