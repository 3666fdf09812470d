// Stand-in for Brigadier's command body; it returns how many times it succeeded.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

public interface Command<S> {
    int run(CommandContext<S> context);
}
