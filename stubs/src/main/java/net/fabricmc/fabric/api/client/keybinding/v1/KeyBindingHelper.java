// Stand-in for Fabric API's key binding registration: adds the binding to the game's keys.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 binding) {
        class_310.method_1551().field_1690.keys.add(binding);
        return binding;
    }
}
