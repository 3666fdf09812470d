// Stand-in for Fabric API's callback that registers client commands; the game is the source of
// each command, and the stand-in has no registries to hand on.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public interface ClientCommandRegistrationCallback {
    Event<ClientCommandRegistrationCallback> EVENT = new Event<>();

    void registerCommands(CommandDispatcher<class_310> dispatcher, Object registryAccess);
}
