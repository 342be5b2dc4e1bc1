// Stand-in for the host's Pixelmon text helpers, not the host itself.
package com.pixelmonmod.pixelmon.api.util.helpers;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.event.HoverEvent;

public class TextHelper {
    /** One component of the parts in order; a part that is no component is shown as its text. */
    public static ITextComponent combine(Object... parts) {
        StringTextComponent out = new StringTextComponent("");
        for (Object part : parts) {
            out.func_230529_a_(part instanceof ITextComponent c ? c : new StringTextComponent(String.valueOf(part)));
        }
        return out;
    }

    /** The text, showing the hover text when hovered. */
    public static ITextComponent textWithShowTextHover(String text, String hover) {
        return new StringTextComponent(text).func_240700_a_(s -> s.func_240716_a_(new HoverEvent(new StringTextComponent(hover))));
    }
}
