// Stand-in for the host's Minecraft command manager, not the host itself.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.util.text.StringTextComponent;

public class Commands {
    public enum EnvironmentType { ALL, DEDICATED, INTEGRATED }

    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public Commands(EnvironmentType type) {
    }

    /** getDispatcher */
    public CommandDispatcher<CommandSource> func_197054_a() {
        return dispatcher;
    }

    /** handleCommand: runs the command; a failure is told to the source and gives 0 */
    public int func_197059_a(CommandSource source, String command) {
        try {
            return dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.func_197021_a(new StringTextComponent(e.getMessage()));
            return 0;
        }
    }
}
