// Stand-in for Minecraft's world as the client sees it: a game time that each tick advances, and
// the players in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public long time;
    public final List<class_1657> players = new ArrayList<>();

    public boolean method_8608() {
        return true;
    }

    public long method_75260() {
        return time;
    }

    public List<class_1657> method_18456() {
        return players;
    }
}
