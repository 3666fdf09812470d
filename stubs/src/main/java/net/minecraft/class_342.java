// Stand-in for Minecraft's text field: typed text, cut at its maximum length.
package net.minecraft;

public class class_342 extends Widget {
    private String text = "";
    /**
     * Unlimited until set; Minecraft's default is 32.
     */
    private int maxLength = Integer.MAX_VALUE;

    public class_342(class_332.TextRenderer renderer, int x, int y, int width, int height, class_2561 label) {
        super(label, x, y, width, height);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public String method_1882() {
        return text;
    }

    /** Adds the typed characters to the text, as many as its maximum length leaves room for. */
    public void type(String typed) {
        text = (text + typed).substring(0, Math.min(maxLength, text.length() + typed.length()));
    }

    @Override
    public String toString() {
        return "\"" + text + "\" in " + super.toString();
    }
}
