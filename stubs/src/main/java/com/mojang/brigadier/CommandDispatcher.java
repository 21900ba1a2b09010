// Stand-in for com.mojang.brigadier.CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        // A literal with the same name is dropped and replaced here; real Brigadier merges the new
        // node's children into the existing one.
        root.getArguments().removeIf(node -> node instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(command.getLiteral()));
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        String command = input.startsWith("/") ? input.substring(1) : input;
        ArgumentBuilder<S, ?> node = root;
        for (String word : command.trim().split("\\s+")) {
            ArgumentBuilder<S, ?> child = find(node, word, source);
            if (child == null) {
                throw new CommandSyntaxException(node == root ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command");
            }
            node = child;
        }
        if (node == root || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
        }
        return node.getCommand().run(new CommandContext<>(source));
    }

    private ArgumentBuilder<S, ?> find(ArgumentBuilder<S, ?> node, String word, S source) {
        for (ArgumentBuilder<S, ?> child : node.getArguments()) {
            // Only literal children can match; argument nodes never match here, unlike Brigadier,
            // which parses them.
            if (child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(word) && child.getRequirement().test(source)) {
                return child;
            }
        }
        return null;
    }
}
