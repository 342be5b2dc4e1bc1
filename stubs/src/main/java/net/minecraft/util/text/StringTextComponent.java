// Stand-in for the host's Minecraft text component, not the host itself.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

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
        // This gives only the plain string, while Minecraft's toString also lists the siblings and
        // style.
        return getString();
    }

    private Style style = Style.field_240709_b_;

    /** modifyStyle */
    public StringTextComponent func_240700_a_(UnaryOperator<Style> modifier) {
        style = modifier.apply(style);
        return this;
    }

    /** getStyle */
    public Style func_150256_b() {
        return style;
    }

    /** append: a sibling shown after this text */
    public StringTextComponent func_230529_a_(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    /** getSiblings */
    public List<ITextComponent> func_150253_a() {
        return siblings;
    }
}
