// Stand-in for the host's Minecraft text style, not the host itself: only what the mods set.
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;

public class Style {
    /** EMPTY */
    public static final Style field_240709_b_ = new Style(null);

    private final ClickEvent clickEvent;

    private Style(ClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    /** setClickEvent: a copy with that click action */
    public Style func_240715_a_(ClickEvent event) {
        return new Style(event);
    }

    /** getClickEvent */
    public ClickEvent func_150235_h() {
        return clickEvent;
    }
}
