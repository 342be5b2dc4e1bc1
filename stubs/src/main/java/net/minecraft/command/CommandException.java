// Stand-in for the host's Minecraft command failure, not the host itself.
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

public class CommandException extends RuntimeException {
    public CommandException(ITextComponent message) {
        super(message.getString());
    }
}
