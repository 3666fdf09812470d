// Stand-in for Minecraft's entity: a name and a UUID.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final String name;
    private final UUID uuid = UUID.randomUUID();

    public class_1297(String name) {
        this.name = name;
    }

    public UUID method_5667() {
        return uuid;
    }
}
