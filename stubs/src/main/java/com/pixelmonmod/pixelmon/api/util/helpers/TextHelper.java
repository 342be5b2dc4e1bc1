// Stand-in for the host's Pixelmon text helpers, not the host itself.
package com.pixelmonmod.pixelmon.api.util.helpers;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class TextHelper {
    /** The text, showing the hover text when the pointer rests on it. */
    public static StringTextComponent textWithShowTextHover(String text, String hover) {
        return new StringTextComponent(text).setHover(hover);
    }

    /** One component of the parts in order (strings and components). */
    public static StringTextComponent combine(Object... parts) {
        StringTextComponent out = new StringTextComponent("");
        for (Object part : parts) {
            out.func_230529_a_(part instanceof ITextComponent c ? c : new StringTextComponent(String.valueOf(part)));
        }
        return out;
    }
}
