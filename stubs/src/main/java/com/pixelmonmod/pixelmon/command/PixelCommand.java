// Stand-in for the host's Pixelmon command base, not the host itself: the command's name with an
// optional greedy string, whose text is split on spaces into execute(source, args). A
// CommandException is told to the source. tabComplete asks the command's getTabCompletions.
package com.pixelmonmod.pixelmon.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.command.CommandException;
import net.minecraft.command.CommandSource;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;

public abstract class PixelCommand {
    private static final Map<String, PixelCommand> COMMANDS = new ConcurrentHashMap<>();

    public PixelCommand(CommandDispatcher<CommandSource> dispatcher, String name, String usage, int permissionLevel) {
        COMMANDS.put(name.toLowerCase(), this);
        dispatcher.register(LiteralArgumentBuilder.<CommandSource>literal(name)
                .requires(s -> s.func_197034_c(permissionLevel))
                .executes(ctx -> run(ctx.getSource(), new String[0]))
                .then(RequiredArgumentBuilder.<CommandSource>argument("args", StringArgumentType.greedyString())
                        .executes(ctx -> run(ctx.getSource(), StringArgumentType.getString(ctx, "args").split(" ")))));
    }

    private int run(CommandSource source, String[] args) throws CommandSyntaxException {
        try {
            execute(source, args);
            return 1;
        } catch (CommandException e) {
            source.func_197021_a(new StringTextComponent(e.getMessage()));
            return 0;
        }
    }

    public abstract void execute(CommandSource sender, String[] args) throws CommandException, CommandSyntaxException;

    public List<String> getTabCompletions(MinecraftServer server, CommandSource sender, String[] args, BlockPos pos) {
        return Collections.emptyList();
    }

    /**
     * The suggestions for a typed line such as "pixelmagics Ste": the words after the command's
     * name (the last one may be empty) go to its getTabCompletions; none for an unknown command.
     */
    public static List<String> tabComplete(CommandSource source, String input) {
        String line = input.startsWith("/") ? input.substring(1) : input;
        int space = line.indexOf(' ');
        PixelCommand command = COMMANDS.get((space < 0 ? line : line.substring(0, space)).toLowerCase());
        if (command == null || space < 0) {
            return Collections.emptyList();
        }
        BlockPos pos = source.func_197022_f() == null ? new BlockPos(0, 0, 0) : source.func_197022_f().func_233580_cy_();
        return command.getTabCompletions(source.func_197028_i(), source, line.substring(space + 1).split(" ", -1), pos);
    }
}
