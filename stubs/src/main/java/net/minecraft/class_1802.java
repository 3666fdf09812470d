// Stand-in for Minecraft's items: the ones the mod names, and air, the item of an empty stack.
package net.minecraft;

/**
 * Each item is a bare class_1792 with an id, whereas in Minecraft items such as the mace and ender
 * pearl are instances of their own item subclasses.
 */
public final class class_1802 {
    public static final class_1792 AIR = new class_1792("air");
    public static final class_1792 field_49814 = new class_1792("mace");
    public static final class_1792 field_8634 = new class_1792("ender_pearl");
    public static final class_1792 field_8176 = new class_1792("cooked_beef");
    public static final class_1792 field_8071 = new class_1792("golden_carrot");
    public static final class_1792 field_8463 = new class_1792("golden_apple");
    public static final class_1792 field_8367 = new class_1792("enchanted_golden_apple");
    public static final class_1792 field_8287 = new class_1792("experience_bottle");
    public static final class_1792 field_8574 = new class_1792("potion");
    public static final class_1792 field_8436 = new class_1792("splash_potion");
    public static final class_1792 field_8150 = new class_1792("lingering_potion");
    public static final class_1792 field_8301 = new class_1792("end_crystal");
    public static final class_1792 field_23141 = new class_1792("respawn_anchor");
    public static final class_1792 field_8786 = new class_1792("cobweb");
    public static final class_1792 field_8705 = new class_1792("water_bucket");
    public static final class_1792 field_8187 = new class_1792("lava_bucket");
    public static final class_1792 field_8255 = new class_1792("shield");
    public static final class_1792 field_8288 = new class_1792("totem_of_undying");
}
