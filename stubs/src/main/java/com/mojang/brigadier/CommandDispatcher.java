// Stand-in for Brigadier's command dispatcher: literal commands without arguments, which is all
// the mod registers.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.name(), command.command());
    }

    /** Runs a command typed without its slash; an unknown one throws. */
    public int execute(String input, S source) {
        Command<S> command = commands.get(input.trim());
        // Brigadier throws CommandSyntaxException here, not IllegalArgumentException.
        if (command == null) throw new IllegalArgumentException("Unknown command: /" + input);
        return command.run(new CommandContext<>(source));
    }
}
