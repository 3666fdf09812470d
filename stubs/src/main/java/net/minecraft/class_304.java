// Stand-in for Minecraft's key binding: a key code, the presses not yet taken and whether the key
// is held.
package net.minecraft;

public class class_304 {
    public final String name;
    public final int code;
    public final class_11900 category;
    public int presses;
    public boolean held;

    public class_304(String name, int code, class_11900 category) {
        this.name = name;
        this.code = code;
        this.category = category;
    }

    /** Takes one pending press, and says whether there was one. */
    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public boolean method_1434() {
        return held;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
