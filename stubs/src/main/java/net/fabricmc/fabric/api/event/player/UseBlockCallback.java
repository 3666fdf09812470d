// Stand-in for Fabric API's callback run when the player uses the item in a hand on a block.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_239;

public interface UseBlockCallback {
    Event<UseBlockCallback> EVENT = new Event<>();

    class_1269 useBlock(class_1657 player, class_1937 world, class_1268 hand, class_239 hitResult);
}
