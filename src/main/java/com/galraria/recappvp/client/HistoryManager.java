/*
 * Stores battle snapshots as a pretty-printed JSON array in the loader's config directory and
 * shows them in chat. Each write path loads the full list, changes it in memory and rewrites the
 * whole file, so there is no cached copy to keep in sync. saveCurrentStats snapshots the static
 * CombatData counters under a name and timestamp. deleteRecord removes entries that match on that
 * name-and-date pair. printRecordToChat sends one record as chat lines, filtered by the
 * RecapConfig toggles.
 */
package com.galraria.recappvp.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class HistoryManager {
    /**
     * Pretty printing only indents the saved file; it holds the same data either way.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class loads; the file itself is first created by saveToFile.
     */
    private static final Path SAVE_FILE = FabricLoader.getInstance().getConfigDir().resolve("recappvp_history.json");

    @Environment(EnvType.CLIENT)
    public static class BattleRecord {
        public String name;
        public String date;
        public int swordHits, swordMisses, maceHits, maceMisses;
        public int shieldsYou, shieldsOpp, healthPots, buffPots;
        public int totems, pearls, steak, gapples;
        public int xp, crystals, anchors, webs;
        public double elytra;
    }

    /**
     * Appends a new snapshot and keeps every existing record; duplicate names are allowed.
     */
    public static void saveCurrentStats(String name) {
        List<BattleRecord> history = loadSaves();
        BattleRecord record = new BattleRecord();
        record.name = name;
        // Minute-level timestamp: abbreviated month, two-digit day, year, then 24-hour time. Two
        // saves with the same name in the same minute get identical name and date, which
        // deleteRecord treats as one key.
        record.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("MMM dd, yyyy - HH:mm"));

        // Mapping all stats for the "Saved Battle" display
        record.swordHits = CombatData.swordHits;
        record.swordMisses = CombatData.swordMisses;
        record.maceHits = CombatData.maceHits;
        record.maceMisses = CombatData.maceMisses;
        record.shieldsYou = CombatData.shieldsBrokenByYou;
        record.shieldsOpp = CombatData.shieldsBrokenByOpponent;
        record.healthPots = CombatData.healthPotsUsed;
        record.buffPots = CombatData.buffPotsUsed;
        record.totems = CombatData.totemsUsed;
        record.pearls = CombatData.pearlsUsed;
        record.steak = CombatData.steakUsed;
        record.gapples = CombatData.gapplesUsed;
        record.xp = CombatData.xpBottlesUsed;
        record.crystals = CombatData.crystalsPlaced;
        record.anchors = CombatData.anchorsPlaced;
        record.webs = CombatData.cobwebsUsed;
        // Only counters that have a BattleRecord field are copied; spear, water-bucket and
        // lava-bucket counts have none and are not saved.
        record.elytra = CombatData.elytraDistance;

        history.add(record);
        saveToFile(history);
    }

    public static void deleteRecord(BattleRecord r) {
        List<BattleRecord> history = loadSaves();
        // Matches on name and date rather than identity, because r comes from an earlier load;
        // every record sharing both values is removed, so identical duplicates go together.
        history.removeIf(rec -> rec.name.equals(r.name) && rec.date.equals(r.date));
        saveToFile(history);
    }

    /**
     * Creates or truncates the file before writing; an IOException is only printed, so callers are
     * not told the save failed.
     */
    private static void saveToFile(List<BattleRecord> history) {
        try (Writer writer = Files.newBufferedWriter(SAVE_FILE)) {
            GSON.toJson(history, writer);
        } catch (IOException e) { e.printStackTrace(); }
    }

    /**
     * Returns an empty list when the file is missing, empty or unreadable, so callers never see an
     * IO or JSON error.
     */
    public static List<BattleRecord> loadSaves() {
        // A missing file means there are no saves yet, not an error.
        if (!Files.exists(SAVE_FILE)) return new ArrayList<>();
        try (Reader reader = Files.newBufferedReader(SAVE_FILE)) {
            // An empty file, or one containing only the JSON literal null, makes Gson return null.
            List<BattleRecord> saves = GSON.fromJson(reader, new TypeToken<List<BattleRecord>>(){}.getType());
            return saves != null ? saves : new ArrayList<>();
        } catch (IOException | JsonParseException e) { return new ArrayList<>(); }
    }

    /**
     * Sends a header, a date line and up to eight stat lines to the player held in field_1724, and
     * returns without output when that is null.
     */
    public static void printRecordToChat(BattleRecord r) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) return;

        player.method_7353(class_2561.method_43470("=== SAVED BATTLE: " + r.name + " ===").method_27695(class_124.field_1075, class_124.field_1067), false);
        player.method_7353(class_2561.method_43470("Date: " + r.date).method_27692(class_124.field_1080), false);

        // Display based on current config toggles
        if (RecapConfig.showPearls) player.method_7353(class_2561.method_43470("- Pearls Used: " + r.pearls), false);
        if (RecapConfig.showMaceStats) player.method_7353(class_2561.method_43470("- Mace: " + r.maceHits + " Hits / " + r.maceMisses + " Misses"), false);
        if (RecapConfig.showSwordStats) player.method_7353(class_2561.method_43470("- Sword: " + r.swordHits + " Hits / " + r.swordMisses + " Misses"), false);
        if (RecapConfig.showShieldBreaks) player.method_7353(class_2561.method_43470("- Shields: Disabled: " + r.shieldsYou + " | Got Disabled: " + r.shieldsOpp), false);
        if (RecapConfig.showPotions) player.method_7353(class_2561.method_43470("- Health Pots: " + r.healthPots + " | Buffs: " + r.buffPots), false);
        if (RecapConfig.showConsumables) player.method_7353(class_2561.method_43470("- Food: " + r.steak + " | Gapples: " + r.gapples + " | XP: " + r.xp), false);
        if (RecapConfig.showUtilities) player.method_7353(class_2561.method_43470("- Utility: Crystal: " + r.crystals + " | Anchor: " + r.anchors + " | Webs: " + r.webs), false);
        // The cast truncates toward zero, so 152.9 prints as 152m.
        if (RecapConfig.showMovement) player.method_7353(class_2561.method_43470("- Elytra Distance: " + (int)r.elytra + "m"), false);
    }
}
