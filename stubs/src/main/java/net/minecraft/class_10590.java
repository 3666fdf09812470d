// Stand-in for Minecraft's weapon component; comp_3602 is how long, in seconds, a hit with it
// disables a shield.
package net.minecraft;

public record class_10590(float comp_3602) {
}
