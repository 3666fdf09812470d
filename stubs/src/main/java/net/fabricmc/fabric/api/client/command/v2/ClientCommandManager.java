// Stand-in for Fabric API's client command builders.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import net.minecraft.class_310;

public final class ClientCommandManager {
    public static LiteralArgumentBuilder<class_310> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }
}
