// Stand-in for Minecraft's data component types, each the key of one kind of data on a stack:
// field_49651 potion contents, field_55878 the weapon component.
package net.minecraft;

public final class class_9334<T> {
    public static final class_9334<class_1844> field_49651 = new class_9334<>();
    public static final class_9334<class_10590> field_55878 = new class_9334<>();
}
