// Stand-in for Minecraft's registry entry, known by its id.
package net.minecraft;

public record class_6880(String id) {
    public boolean method_55838(class_6880 other) {
        return equals(other);
    }

    @Override
    public String toString() {
        return id;
    }
}
