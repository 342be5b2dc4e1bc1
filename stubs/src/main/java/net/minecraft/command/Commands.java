// Stand-in for the host's Minecraft command manager, not the host itself.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.util.text.StringTextComponent;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;

public class Commands {
    public enum EnvironmentType { ALL, DEDICATED }

    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    /**
     * The environment type is ignored in this stub, while Minecraft uses it to register some
     * commands only on a dedicated server.
     */
    public Commands(EnvironmentType type) {
    }

    /** getDispatcher */
    public CommandDispatcher<CommandSource> func_197054_a() {
        return dispatcher;
    }

    /** handleCommand: runs the command ("/" in front is optional); a failure is told to the source and gives 0 */
    public int func_197059_a(CommandSource source, String command) {
        // Only syntax failures are caught in this stub, while Minecraft also catches other
        // exceptions a command throws and reports them to the source; here they reach the caller.
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.func_197021_a(new StringTextComponent(e.getMessage()));
            return 0;
        }
    }

    // The vanilla commands that the mods dispatch, in their plainest form and at permission level 2:
    // "execute as <player|@s> at <player|@s> run <command>" (the stand-in's sources have no position,
    // so "at" changes nothing), "function <namespace:name>" (each line of
    // <datapacks>/<pack>/data/<namespace>/functions/<name>.mcfunction), "tag <player|@s> add <tag>"
    // and "say <message>" (to every player, as "[name] message").
    {
        dispatcher.register(LiteralArgumentBuilder.<CommandSource>literal("execute").requires(s -> s.func_197034_c(2)).then(LiteralArgumentBuilder.<CommandSource>literal("as")
                .then(RequiredArgumentBuilder.<CommandSource>argument("targets", StringArgumentType.word())
                .then(LiteralArgumentBuilder.<CommandSource>literal("at").then(RequiredArgumentBuilder.<CommandSource>argument("at", StringArgumentType.word())
                .then(LiteralArgumentBuilder.<CommandSource>literal("run").then(RequiredArgumentBuilder.<CommandSource>argument("command", StringArgumentType.greedyString())
                .executes(c -> dispatcher.execute(StringArgumentType.getString(c, "command"),
                        c.getSource().func_197024_a(target(c.getSource(), StringArgumentType.getString(c, "targets"))))))))))));
        dispatcher.register(LiteralArgumentBuilder.<CommandSource>literal("function").requires(s -> s.func_197034_c(2)).then(RequiredArgumentBuilder.<CommandSource>argument("name", StringArgumentType.word())
                .executes(c -> function(c.getSource(), StringArgumentType.getString(c, "name")))));
        dispatcher.register(LiteralArgumentBuilder.<CommandSource>literal("tag").requires(s -> s.func_197034_c(2)).then(RequiredArgumentBuilder.<CommandSource>argument("targets", StringArgumentType.word())
                .then(LiteralArgumentBuilder.<CommandSource>literal("add").then(RequiredArgumentBuilder.<CommandSource>argument("name", StringArgumentType.word())
                .executes(c -> target(c.getSource(), StringArgumentType.getString(c, "targets")).func_184211_a(StringArgumentType.getString(c, "name")) ? 1 : 0)))));
        dispatcher.register(LiteralArgumentBuilder.<CommandSource>literal("say").requires(s -> s.func_197034_c(2))
                .then(RequiredArgumentBuilder.<CommandSource>argument("message", StringArgumentType.greedyString())
                .executes(c -> {
                    c.getSource().func_197028_i().func_184103_al().func_232641_a_(new StringTextComponent("[" + c.getSource().func_197037_c() + "] "
                            + StringArgumentType.getString(c, "message")), ChatType.CHAT, Util.field_240973_b_);
                    return 1;
                })));
    }

    /** @s is the source's entity, any other word an online player's name. */
    private static Entity target(CommandSource source, String selector) throws CommandSyntaxException {
        Entity entity = selector.equals("@s") ? source.func_197022_f() : source.func_197028_i().func_184103_al().func_152612_a(selector);
        if (entity == null) {
            throw new CommandSyntaxException("No entity was found: " + selector);
        }
        return entity;
    }

    /** Runs the function's lines as commands of the source; gives how many ran. */
    private int function(CommandSource source, String id) throws CommandSyntaxException {
        String namespace = id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft";
        String name = id.substring(id.indexOf(':') + 1);
        // The function file is read from the datapack folders on each call in this stub, while
        // Minecraft loads functions when datapacks are loaded.
        File[] packs = source.func_197028_i().getDatapackFolder().toFile().listFiles(File::isDirectory);
        for (File pack : packs == null ? new File[0] : packs) {
            Path file = pack.toPath().resolve("data/" + namespace + "/functions/" + name + ".mcfunction");
            if (Files.isRegularFile(file)) {
                List<String> lines;
                try {
                    lines = Files.readAllLines(file);
                } catch (IOException e) {
                    throw new CommandSyntaxException("Could not read function " + id + ": " + e.getMessage());
                }
                int count = 0;
                for (String line : lines) {
                    if (!line.isBlank() && !line.trim().startsWith("#")) {
                        dispatcher.execute(line.trim(), source);
                        count++;
                    }
                }
                return count;
            }
        }
        throw new CommandSyntaxException("Unknown function " + id);
    }
}
