// Stand-in for Minecraft's action result; field_5811 passes the action on unchanged.
package net.minecraft;

public enum class_1269 {
    field_5811
}
