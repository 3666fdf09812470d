// Stand-in for Minecraft's player: what its hands hold, health, gliding, hand swing, shield disable
// time (counted down by the game each tick) and item cooldowns.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1657 extends class_1297 {
    public class_1799 mainHand = new class_1799(class_1802.AIR);
    public class_1799 offhand = new class_1799(class_1802.AIR);
    public float health = 20;
    public boolean gliding;
    public class_243 velocity = new class_243(0, 0, 0);
    public float field_6251;
    public float shieldDisableSeconds;
    private final Cooldowns cooldowns = new Cooldowns(new HashSet<>());

    public class_1657(String name) {
        super(name);
    }

    /** Only the local player sees chat. */
    public void method_7353(class_2561 message, boolean overlay) {
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.OFF_HAND ? offhand : mainHand;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offhand;
    }

    public float method_6032() {
        return health;
    }

    public boolean method_6128() {
        return gliding;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public float method_67125() {
        return shieldDisableSeconds;
    }

    public Cooldowns method_7357() {
        return cooldowns;
    }

    /** True for the local player only. */
    public boolean method_7340() {
        return false;
    }

    public record Cooldowns(Set<class_1792> items) {
        public boolean method_7904(class_1799 stack) {
            return items.contains(stack.method_7909());
        }
    }
}
