// Stand-in for Minecraft's local player: its messages go to the client's chat, printed as [CHAT]
// lines.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(String name) {
        super(name);
    }

    /**
     * The overlay flag is ignored; Minecraft shows overlay messages above the hotbar, not in chat.
     */
    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        class_310.method_1551().chat.add(message);
        System.out.println("[CHAT] " + message);
    }

    @Override
    public boolean method_7340() {
        return true;
    }
}
