// Stand-in for the host's Minecraft command manager, not the host itself.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.util.text.StringTextComponent;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;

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

    // Two vanilla commands the mods run: "execute as <player|@s> at <target> run <command>" (the
    // position is not used here) and "say <message>".
    {
        RequiredArgumentBuilder<CommandSource, String> run = RequiredArgumentBuilder.<CommandSource>argument("command", StringArgumentType.greedyString())
                .executes(ctx -> {
                    CommandSource src = ctx.getSource();
                    String target = StringArgumentType.getString(ctx, "targets");
                    Entity as = target.equals("@s") ? src.func_197022_f() : src.func_197028_i().func_184103_al().func_152612_a(target);
                    if (as == null) {
                        throw new CommandSyntaxException("No entity was found");
                    }
                    return dispatcher.execute(StringArgumentType.getString(ctx, "command"), src.func_197024_a(as));
                });
        RequiredArgumentBuilder<CommandSource, String> at = RequiredArgumentBuilder.<CommandSource>argument("at", StringArgumentType.word())
                .then(LiteralArgumentBuilder.<CommandSource>literal("run").then(run));
        RequiredArgumentBuilder<CommandSource, String> targets = RequiredArgumentBuilder.<CommandSource>argument("targets", StringArgumentType.word())
                .then(LiteralArgumentBuilder.<CommandSource>literal("at").then(at));
        dispatcher.register(LiteralArgumentBuilder.<CommandSource>literal("execute").requires(s -> s.func_197034_c(2))
                .then(LiteralArgumentBuilder.<CommandSource>literal("as").then(targets)));
        dispatcher.register(LiteralArgumentBuilder.<CommandSource>literal("say").requires(s -> s.func_197034_c(2))
                .then(RequiredArgumentBuilder.<CommandSource>argument("message", StringArgumentType.greedyString())
                        .executes(ctx -> {
                            CommandSource src = ctx.getSource();
                            src.func_197028_i().func_184103_al().func_232641_a_(new StringTextComponent("[" + src.func_197037_c() + "] "
                                    + StringArgumentType.getString(ctx, "message")), ChatType.CHAT, Util.field_240973_b_);
                            return 1;
                        })));
    }
}
