// Stand-in for Minecraft's button: pressing it runs its action.
package net.minecraft;

public class class_4185 extends Widget {
    private final PressAction action;

    private class_4185(class_2561 label, PressAction action, int x, int y, int width, int height) {
        super(label, x, y, width, height);
        this.action = action;
    }

    public void press() {
        action.onPress(this);
    }

    public static Builder method_46430(class_2561 label, PressAction action) {
        return new Builder(label, action);
    }

    public interface PressAction {
        void onPress(class_4185 button);
    }

    public static final class Builder {
        private final class_2561 label;
        private final PressAction action;
        /**
         * The size stays zero until method_46434 is called, unlike Minecraft's button builder,
         * which defaults to 150 by 20.
         */
        private int x, y, width, height;

        private Builder(class_2561 label, PressAction action) {
            this.label = label;
            this.action = action;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(label, action, x, y, width, height);
        }
    }
}
