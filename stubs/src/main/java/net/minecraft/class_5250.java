// Stand-in for Minecraft's mutable text: a literal string and its style. The stand-in shows text
// plain, so colours and formatting are not kept.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final String text;
    private class_2583 style = new class_2583(null, null);

    class_5250(String text) {
        this.text = text;
    }

    /**
     * Ignores formatting; Minecraft applies it to style.
     */
    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    public class_5250 method_27695(class_124... formatting) {
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styler) {
        style = styler.apply(style);
        return this;
    }

    public class_2583 style() {
        return style;
    }

    @Override
    public String toString() {
        return text;
    }
}
