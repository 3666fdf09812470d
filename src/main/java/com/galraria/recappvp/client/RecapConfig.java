/*
 * Holds the chat display toggles as static booleans that all start true; RecapConfigScreen flips
 * them and printRecordToChat reads them. Nothing here stores them.
 */
package com.galraria.recappvp.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class RecapConfig {
    public static boolean showPearls = true;
    public static boolean showShieldBreaks = true;
    public static boolean showMaceStats = true;
    public static boolean showSwordStats = true;
    public static boolean showConsumables = true;
    public static boolean showPotions = true;
    public static boolean showUtilities = true;
    public static boolean showMovement = true;
}
