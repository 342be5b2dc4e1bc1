// Stand-in for the host's Minecraft text component, not the host itself.
package net.minecraft.util.text;

public interface ITextComponent {
    /** The plain text of this component and its siblings. */
    String getString();
}
