// Stand-in for Minecraft's status effects, the ones the mod names.
package net.minecraft;

public final class class_1294 {
    public static final class_6880 field_5915 = new class_6880("instant_health");
    public static final class_6880 field_5904 = new class_6880("speed");
    public static final class_6880 field_5910 = new class_6880("strength");
    public static final class_6880 field_5918 = new class_6880("fire_resistance");
}
