// Stand-in for the host's Brigadier dispatcher, not the host itself: the input is split on spaces
// and walked down the registered tree; a greedy argument takes the rest of the input.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        // A second root with the same literal replaces the first here, whereas Brigadier merges
        // the two trees.
        roots.removeIf(r -> r.getLiteral().equals(command.getLiteral()));
        roots.add(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        String rest = input;
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = null;
        List<? extends ArgumentBuilder<S, ?>> candidates = roots;
        while (!rest.isEmpty()) {
            int space = rest.indexOf(' ');
            String word = space < 0 ? rest : rest.substring(0, space);
            String after = space < 0 ? "" : rest.substring(space + 1);
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : candidates) {
                if (!child.getRequirement().test(source)) {
                    continue;
                }
                // Children are tried in insertion order, and literals match regardless of case.
                // Brigadier matches literals case-sensitively and prefers a matching literal over
                // an argument.
                if (child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equalsIgnoreCase(word)) {
                    next = child;
                    rest = after;
                    break;
                }
                if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
                    next = child;
                    String value = argument.getType().isGreedy() ? rest : word;
                    arguments.put(argument.getName(), value);
                    rest = argument.getType().isGreedy() ? "" : after;
                    break;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException(node == null ? "Unknown command: " + input : "Incorrect argument for command: " + input);
            }
            node = next;
            candidates = node.getChildren();
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
