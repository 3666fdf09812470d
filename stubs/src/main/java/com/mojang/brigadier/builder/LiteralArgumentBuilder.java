// Stand-in for Brigadier's builder of a literal command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

/**
 * Keeps only a name and a command; unlike Brigadier, there are no children or requirements.
 */
public class LiteralArgumentBuilder<S> {
    private final String name;
    private Command<S> command;

    private LiteralArgumentBuilder(String name) {
        this.name = name;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public String name() {
        return name;
    }

    public Command<S> command() {
        return command;
    }
}
