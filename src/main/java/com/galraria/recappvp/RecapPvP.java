/*
 * Common mod entry point; its initializer body is empty, so nothing registers here.
 */
package com.galraria.recappvp;

import net.fabricmc.api.ModInitializer;

public class RecapPvP implements ModInitializer {
    @Override
    public void onInitialize() {

    }
}
