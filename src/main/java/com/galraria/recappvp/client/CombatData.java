/*
 * Holds combat counters as mutable static fields, so any code can update them without an instance.
 * HistoryManager copies most of them into a saved record, and resetAll sets them all back to zero.
 */
package com.galraria.recappvp.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CombatData {
    public static double elytraDistance = 0.0;
    public static int pearlsUsed = 0;
    public static int shieldsBrokenByYou = 0;
    public static int shieldsBrokenByOpponent = 0;
    public static int maceHits = 0, maceMisses = 0;
    public static int swordHits = 0, swordMisses = 0;
    public static int spearUsed = 0;
    public static int crystalsPlaced = 0;
    public static int anchorsPlaced = 0;
    public static int gapplesUsed = 0;
    public static int healthPotsUsed = 0;
    public static int buffPotsUsed = 0;
    public static int xpBottlesUsed = 0;
    public static int totemsUsed = 0;
    public static int steakUsed = 0;
    public static int cobwebsUsed = 0;
    public static int waterBucketsUsed = 0;
    public static int lavaBucketsUsed = 0;

    /**
     * Chained assignments evaluate right to left, so every field in each chain ends up 0. Across
     * the five chains and elytraDistance, all twenty counters are covered.
     */
    public static void resetAll() {
        elytraDistance = 0;
        pearlsUsed = shieldsBrokenByYou = shieldsBrokenByOpponent = 0;
        maceHits = maceMisses = swordHits = swordMisses = 0;
        spearUsed = crystalsPlaced = anchorsPlaced = 0;
        gapplesUsed = healthPotsUsed = buffPotsUsed = xpBottlesUsed = 0;
        totemsUsed = steakUsed = cobwebsUsed = waterBucketsUsed = lavaBucketsUsed = 0;
    }
}
