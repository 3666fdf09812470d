// Stand-in for Minecraft's hit result: what the crosshair is on.
package net.minecraft;

public record class_239(class_240 type) {
    public class_240 method_17783() {
        return type;
    }

    /** field_1333: nothing, so a swing misses. */
    public enum class_240 {
        field_1333, BLOCK, ENTITY
    }
}
