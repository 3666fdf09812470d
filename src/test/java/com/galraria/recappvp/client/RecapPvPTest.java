/*
 * Exercises the mod end to end through text actions: Game loads it once with an opponent, Steve,
 * and each test drives key presses, clicks, item use and ticks through run. Run returns the chat
 * lines those actions printed. Results are checked in the static CombatData counters, the
 * RecapConfig flags, HistoryManager's saved records and the widgets of the open screen. All of
 * this state is static and outlives a test, so clean must put it back before every test, whatever
 * order JUnit picks.
 */
package com.galraria.recappvp.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/** The mod loaded once, as the launcher loads it, and driven through the launcher's actions. */
class RecapPvPTest {
    /**
     * The one game instance; tests read its chat, open screen and crosshair target and set fields
     * on it directly.
     */
    static final class_310 client = class_310.method_1551();
    /**
     * Tests delete this file and write into it, and expect loadSaves and the history screen to
     * reflect that, so it has to be the file HistoryManager reads.
     */
    static final Path historyFile = FabricLoader.getInstance().getConfigDir().resolve("recappvp_history.json");

    @BeforeAll
    static void load() throws Exception {
        Game.start();
        // Attack, disable and cooldown lines later target this player by name.
        Game.act("player Steve");
    }

    @BeforeEach
    void clean() throws Exception {
        RecapPvPClient.isRecording = false;
        CombatData.resetAll();
        RecapConfig.showPearls = RecapConfig.showShieldBreaks = RecapConfig.showMaceStats = RecapConfig.showSwordStats = true;
        RecapConfig.showConsumables = RecapConfig.showPotions = RecapConfig.showUtilities = RecapConfig.showMovement = true;
        Files.deleteIfExists(historyFile);
        // Closing first means no screen from the last test takes the clicks. The final tick lets
        // tick-based tracking take full health, no disables and no cooldowns as its baseline, so
        // the next test's first tick sees no change.
        run("close", "hold empty", "offhand empty", "health 20", "land", "disable Steve 0", "disable me 0", "cooldown Steve off", "cooldown me off", "tick");
    }

    /** Acts out the lines and returns the chat messages they printed. */
    static List<String> run(String... lines) {
        // Chat keeps every earlier message, so only the lines added after this index belong to
        // these actions; they are copied as strings out of the subList view.
        int before = client.chat.size();
        for (String line : lines) Game.act(line);
        List<String> said = new ArrayList<>();
        client.chat.subList(before, client.chat.size()).forEach(text -> said.add(text.toString()));
        return said;
    }

    /**
     * Index follows the order in which the screen added its widgets.
     */
    static String widget(int index) {
        return client.screen.widgets.get(index).toString();
    }

    @Test
    void recordingStartsClearedAndStopsWithTheRecap() {
        // A leftover count of 5 must be zeroed by starting a recording.
        CombatData.pearlsUsed = 5;
        assertEquals(List.of("PVP Gameplay Data Recording!"), run("key y"));
        assertEquals(0, CombatData.pearlsUsed);
        List<String> recap = run("hold ender_pearl", "use", "key y");
        assertEquals(List.of("=== PVP RECAP ===", "- Pearls Used: 1", "- Mace: 0 Hits / 0 Misses", "- Sword: 0 Hits / 0 Misses",
                "- Shields: Disabled: 0 | Got Disabled: 0", "- Health Pots: 0 | Buffs: 0", "- Food: 0 | Gapples: 0 | XP: 0",
                "- Utility: Crystal: 0 | Anchor: 0 | Webs: 0", "- Elytra Distance: 0m", "\n[Click Here To Save Stats!]"), recap);
    }

    @Test
    void meleeCountsMaceAndSwordHitsAndMisses() {
        // Recording is still off here, so nothing is counted.
        run("hold mace", "attack Steve", "swing");
        assertEquals(0, CombatData.maceHits + CombatData.maceMisses);
        // Each attack counts as a hit for the held weapon, even on a zombie, and each swing as a
        // miss; a stick or an empty hand counts neither, giving mace 1/1 and sword 1/2.
        run("key y", "attack Steve", "swing", "hold diamond_sword", "attack zombie", "swing", "swing",
                "hold stick", "attack Steve", "swing", "hold empty", "attack Steve", "swing");
        assertEquals(List.of(1, 1, 1, 2), List.of(CombatData.maceHits, CombatData.maceMisses, CombatData.swordHits, CombatData.swordMisses));
    }

    @Test
    void itemUseCountsPearlsFoodGapplesXpAndPotions() {
        // Beef and golden carrot both count as steak, while bread counts as nothing. Buffs reach 3
        // from speed, strength and fire resistance, with poison adding nothing.
        run("key y", "hold ender_pearl", "use", "hold cooked_beef", "use", "hold golden_carrot", "use",
                "hold golden_apple", "use", "hold enchanted_golden_apple", "use", "hold experience_bottle", "use",
                "hold potion instant_health", "use", "hold splash_potion speed strength", "use",
                "hold lingering_potion fire_resistance poison", "use", "hold bread", "use");
        assertEquals(List.of(1, 2, 2, 1, 1, 3), List.of(CombatData.pearlsUsed, CombatData.steakUsed, CombatData.gapplesUsed,
                CombatData.xpBottlesUsed, CombatData.healthPotsUsed, CombatData.buffPotsUsed));
    }

    @Test
    void blockUseCountsCrystalsAnchorsWebsAndBuckets() {
        // Each block use with a crystal counts, so two uses give 2; stone counts nothing.
        run("key y", "hold end_crystal", "useblock", "useblock", "hold respawn_anchor", "useblock", "hold cobweb", "useblock",
                "hold water_bucket", "useblock", "hold lava_bucket", "useblock", "hold stone", "useblock");
        assertEquals(List.of(2, 1, 1, 1, 1), List.of(CombatData.crystalsPlaced, CombatData.anchorsPlaced, CombatData.cobwebsUsed,
                CombatData.waterBucketsUsed, CombatData.lavaBucketsUsed));
    }

    @Test
    void elytraDistanceInWholeMetresAndTotems() {
        // Two ticks at horizontal speed 5 plus one at 0.5 give 10.5; the tick after landing adds
        // none.
        run("key y", "glide 3 4", "tick 2", "glide 0.3 0.4", "tick", "land", "tick");
        assertEquals(10.5, CombatData.elytraDistance, 1e-9);
        // The recap drops the fraction: 10.5 shows as 10m.
        assertTrue(run("key y").contains("- Elytra Distance: 10m"));

        // None of these count: health 1 then 6 with the totem held, the totem leaving while health
        // goes from 6 to 3, and health 0 without one. Only the last run, where the totem leaves in
        // the same tick as the drop to 1, counts.
        run("key y", "offhand totem_of_undying", "health 1", "tick", "health 6", "tick", "offhand empty", "health 3", "tick",
                "health 0", "tick", "health 20", "tick");
        assertEquals(0, CombatData.totemsUsed);
        run("offhand totem_of_undying", "tick", "health 1", "offhand empty", "tick", "health 3", "tick");
        assertEquals(1, CombatData.totemsUsed);
    }

    @Test
    void shieldsDisabledByAnAxeWithinTheWindowAndYourOwn() {
        // A disable 29 ticks after the axe hit is credited to you; the next check shows that after
        // 30 ticks it is not.
        run("key y", "hold netherite_axe", "attack Steve", "tick 29", "disable Steve 1", "tick");
        assertEquals(1, CombatData.shieldsBrokenByYou);
        run("attack Steve", "tick 30", "disable Steve 1", "tick");
        assertEquals(1, CombatData.shieldsBrokenByYou);
        // Your own shield being disabled and then cooling down counts once, not twice.
        run("disable me 1", "tick", "cooldown me on", "tick");
        assertEquals(List.of(1, 1), List.of(CombatData.shieldsBrokenByYou, CombatData.shieldsBrokenByOpponent));
    }

    @Test
    void saveLinkOpensTheSaveScreenAndSavesTheBattle() {
        // Clicking the recap's link opens the save screen.
        run("key y", "hold ender_pearl", "use", "key y", "clickchat");
        assertInstanceOf(SaveBattleScreen.class, client.screen);
        assertEquals(List.of("Battle Saved!"), run("type Nether duel", "click 1"));
        assertNull(client.screen);
        // With no name typed the battle is saved as Untitled Battle; saves stay in the order they
        // were made.
        run("clickchat", "click 1");
        List<HistoryManager.BattleRecord> saves = HistoryManager.loadSaves();
        assertEquals(List.of("Nether duel", "Untitled Battle"), List.of(saves.get(0).name, saves.get(1).name));
        assertEquals(1, saves.get(0).pearls);
    }

    @Test
    void historyPrintsABattleAndDeletesOnlyThatOne() {
        // Saving needs no recording; it stores the current counters.
        HistoryManager.saveCurrentStats("First");
        CombatData.maceHits = 4;
        HistoryManager.saveCurrentStats("Second");
        run("key h");
        // Each battle gets a view button followed by a delete button, so with two battles index 2
        // is Second's view and index 1 First's delete.
        assertTrue(widget(2).startsWith("Second ("));
        List<String> printed = run("click 2");
        assertEquals("=== SAVED BATTLE: Second ===", printed.get(0));
        assertTrue(printed.contains("- Mace: 4 Hits / 0 Misses"));
        assertNull(client.screen);

        run("key h", "click 1");
        assertEquals(List.of("Second"), HistoryManager.loadSaves().stream().map(record -> record.name).toList());
        assertInstanceOf(HistoryScreen.class, client.screen);
        // After a delete the history screen stays open, holding just the two buttons of the
        // remaining battle.
        assertEquals(2, client.screen.widgets.size());
    }

    @Test
    void configButtonsFlipTheirFlagsAndHideStats() {
        HistoryManager.saveCurrentStats("Old");
        // Button 0 is pearls and 1 shields; 2 to 4 each flip two flags (mace and sword,
        // consumables and potions, utility and movement); 5 closes.
        run("key u", "click 1", "click 2", "click 3", "click 4");
        assertEquals(List.of(true, false, false, false, false, false, false, false), List.of(RecapConfig.showPearls,
                RecapConfig.showShieldBreaks, RecapConfig.showMaceStats, RecapConfig.showSwordStats, RecapConfig.showConsumables,
                RecapConfig.showPotions, RecapConfig.showUtilities, RecapConfig.showMovement));
        assertTrue(widget(1).startsWith("Shield Breaks: OFF") && widget(4).startsWith("Utility/Movement: OFF"));
        run("click 5");
        assertNull(client.screen);

        // Two clicks on pearls leave it on again.
        run("key u", "click 0", "click 0", "click 2", "close");
        assertTrue(RecapConfig.showMaceStats && RecapConfig.showSwordStats && RecapConfig.showPearls);
        // Lines for hidden groups are left out of the recap.
        assertEquals(List.of("=== PVP RECAP ===", "- Pearls Used: 0", "- Mace: 0 Hits / 0 Misses", "- Sword: 0 Hits / 0 Misses",
                "\n[Click Here To Save Stats!]"), run("key y", "key y").subList(1, 6));
        List<String> printed = run("key h", "click 0");
        // A battle saved before the flags changed is printed with the same filter.
        assertEquals(List.of("- Pearls Used: 0", "- Mace: 0 Hits / 0 Misses", "- Sword: 0 Hits / 0 Misses"), printed.subList(2, printed.size()));
    }

    @Test
    void dataGeneratorCreatesOneEmptyPack() throws Exception {
        FabricDataGenerator generator = Game.datagen();
        assertEquals(1, generator.packs.size());
        // The pack has nothing to write, so no output folder appears.
        assertFalse(Files.exists(generator.output));
    }

    @Test
    void aSwingCountsAsAMissOnlyJustBegunAtNothingWithAttackHeld() {
        run("key y", "hold mace");
        class_746 me = client.field_1724;
        client.field_1765 = new class_239(class_239.class_240.field_1333);
        for (float progress : new float[] {0, 0.2F}) {
            me.field_6251 = progress;
            client.field_1690.field_1886.held = true;
            run("tick");
        }
        me.field_6251 = 0.1F;
        client.field_1690.field_1886.held = false;
        run("tick");
        client.field_1765 = new class_239(class_239.class_240.ENTITY);
        client.field_1690.field_1886.held = true;
        run("tick");
        // Put back so later ticks do not start mid-swing with attack held.
        client.field_1690.field_1886.held = false;
        me.field_6251 = 0;
        assertEquals(0, CombatData.maceMisses);
    }

    @Test
    void shieldEdgesFromCooldownsAndNotFromADisableUnderwayOrWithoutAnAxe() {
        // A disable already under way when recording starts is not counted.
        run("disable me 1", "tick", "key y", "tick");
        assertEquals(0, CombatData.shieldsBrokenByOpponent);
        // Without an axe, an opponent's disable is not credited.
        run("hold mace", "attack Steve", "disable Steve 1", "tick");
        assertEquals(0, CombatData.shieldsBrokenByYou);
        run("disable Steve 0", "disable me 0", "tick", "hold iron_axe", "attack Steve", "cooldown Steve on", "tick", "cooldown me on", "tick");
        assertEquals(List.of(1, 1), List.of(CombatData.shieldsBrokenByYou, CombatData.shieldsBrokenByOpponent));
    }

    @Test
    void nameFieldIsCutAt32AndAMissingEmptyOrCutOffHistoryFileIsNoBattles() throws Exception {
        assertEquals(List.of(), HistoryManager.loadSaves());
        // A literal null and a JSON array cut off mid-name must both read as no battles.
        for (String held : new String[] {"null", "[\n  {\n    \"name\": \"Cut"}) {
            Files.writeString(historyFile, held);
            // Closing first makes each key press open a fresh history screen that reads the file
            // again.
            run("close", "key h");
            assertTrue(client.screen.widgets.isEmpty());
        }
        // The command opens the save screen; 40 typed characters are cut to the field's limit of
        // 32.
        run("chat /recapsave", "type " + "x".repeat(40), "click 1");
        assertEquals("x".repeat(32), HistoryManager.loadSaves().get(0).name);
    }

    @Test
    void historyScrollStaysBetweenZeroAndItsMaximum() {
        for (int i = 0; i < 9; i++) HistoryManager.saveCurrentStats("Battle " + i);
        // The first scroll notch moves the top row from 40 to 20. The second would reach 0 but
        // stops at 4, the maximum offset of 36. Scrolling 5 notches up returns it to 40, an offset
        // of 0.
        run("key h", "scroll -1");
        assertTrue(widget(0).contains(" at 50,20 "));
        run("scroll -1");
        assertTrue(widget(0).contains(" at 50,4 "));
        run("scroll 5");
        assertTrue(widget(0).contains(" at 50,40 "));
    }
}
