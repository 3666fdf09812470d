// Stand-in for Minecraft's screen widget: a label and a place on the screen.
package net.minecraft;

/**
 * Only a label, place and size; nothing is drawn or clicked here, unlike Minecraft's widgets.
 */
public class Widget {
    private class_2561 label;
    private final int x;
    private int y;
    private final int width;
    private final int height;

    Widget(class_2561 label, int x, int y, int width, int height) {
        this.label = label;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_25355(class_2561 label) {
        this.label = label;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return label + " at " + x + "," + y + " (" + width + "x" + height + ")";
    }
}
