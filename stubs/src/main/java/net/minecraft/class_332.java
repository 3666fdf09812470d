// Stand-in for Minecraft's draw context: prints what is drawn, a line each.
package net.minecraft;

public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draw(String.format("fill %d,%d to %d,%d colour %08X", x1, y1, x2, y2, color));
    }

    public void method_27534(TextRenderer renderer, class_2561 text, int centerX, int y, int color) {
        draw(String.format("text \"%s\" centred at %d,%d colour %08X", text, centerX, y, color));
    }

    public void draw(String what) {
        System.out.println("  " + what);
    }

    public static final class TextRenderer {
    }
}
