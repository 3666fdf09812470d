/*
 * Lists saved battles as a scrollable column of button pairs: a wide one that prints the record to
 * chat, and a small one that deletes it. method_25426 builds the rows from the file, method_25401
 * moves scrollOffset within maxScroll, and updateButtonPositions repositions every button to
 * match. Deleting opens a fresh screen, which rereads the file.
 */
package com.galraria.recappvp.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class HistoryScreen extends class_437 {
    private double scrollOffset = 0;
    private double maxScroll = 0;
    /**
     * Parallel lists: index i in each holds the two buttons for the same record, which
     * updateButtonPositions relies on.
     */
    private final List<class_4185> saveButtons = new ArrayList<>();
    private final List<class_4185> deleteButtons = new ArrayList<>();

    public HistoryScreen() {
        super(class_2561.method_43470("Saved Battle History"));
    }

    @Override
    protected void method_25426() {
        // Cleared first so a repeated call does not keep stale buttons from an earlier build.
        saveButtons.clear();
        deleteButtons.clear();
        List<HistoryManager.BattleRecord> saves = HistoryManager.loadSaves();
        // Rows start at y 40, just below the 35-pixel band drawn in method_25394.
        int yOffset = 40;

        for (HistoryManager.BattleRecord record : saves) {
            // Button to print stats to chat
            class_4185 saveBtn = class_4185.method_46430(class_2561.method_43470(record.name + " (" + record.date + ")"), button -> {
                HistoryManager.printRecordToChat(record);
                this.field_22787.method_1507(null);
            }).method_46434(this.field_22789 / 2 - 150, yOffset, 275, 20).method_46431();

            // Red delete button next to each record
            class_4185 delBtn = class_4185.method_46430(class_2561.method_43470("🗑").method_27692(class_124.field_1061), button -> {
                // The new instance rebuilds its rows from the file, so the deleted record
                // disappears.
                HistoryManager.deleteRecord(record);
                this.field_22787.method_1507(new HistoryScreen()); // Refresh screen
            }).method_46434(this.field_22789 / 2 + 130, yOffset, 20, 20).method_46431();

            saveButtons.add(saveBtn);
            deleteButtons.add(delBtn);
            method_37063(saveBtn);
            method_37063(delBtn);
            // Row pitch is 24: the 20-pixel button height plus a 4-pixel gap;
            // updateButtonPositions uses the same numbers.
            yOffset += 24;
        }

        // Calculate maximum scrollable distance
        this.maxScroll = Math.max(0, yOffset - this.field_22790 + 20);
        updateButtonPositions();
    }

    private void updateButtonPositions() {
        // Positions are recomputed from the base value each time rather than shifted, so they
        // cannot drift.
        int y = 40 - (int)scrollOffset;
        for (int i = 0; i < saveButtons.size(); i++) {
            saveButtons.get(i).method_46419(y);
            deleteButtons.get(i).method_46419(y);
            y += 24;
        }
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Each wheel unit scrolls 20 pixels; a positive amount lowers the offset and moves the
        // rows down.
        scrollOffset -= verticalAmount * 20;
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
        updateButtonPositions();
        return true;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        super.method_25394(graphics, mouseX, mouseY, delta);
        // Drawn after the super call, so it paints over anything super drew in the top 35 pixels.
        graphics.method_25294(0, 0, this.field_22789, 35, 0xFF000000);
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFAA00AA);
    }
}
