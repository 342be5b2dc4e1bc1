// Stand-in for the host's Minecraft text component, not the host itself.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class StringTextComponent implements ITextComponent {
    private final String text;
    protected final List<ITextComponent> siblings = new ArrayList<>();

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text);
        for (ITextComponent sibling : siblings) {
            out.append(sibling.getString());
        }
        return out.toString();
    }

    @Override
    public String toString() {
        return getString();
    }

    private String hover;

    /** append: the sibling's text follows this one's */
    public StringTextComponent func_230529_a_(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    /** Text shown when the pointer rests on this component (a show_text hover event). */
    public StringTextComponent setHover(String hover) {
        this.hover = hover;
        return this;
    }

    /** This component's hover text, else the first one among its siblings; null when none. */
    public String getHover() {
        if (hover != null) {
            return hover;
        }
        for (ITextComponent sibling : siblings) {
            if (sibling instanceof StringTextComponent s && s.getHover() != null) {
                return s.getHover();
            }
        }
        return null;
    }
}
