/*
 * Shows a small screen with a name field and a button that saves the current battle stats under
 * that name, closes itself and confirms in chat. It is opened by the /recapsave command, and the
 * save button hands the name to HistoryManager.saveCurrentStats.
 */
package com.galraria.recappvp.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class SaveBattleScreen extends class_437 {
    private class_342 nameField;

    public SaveBattleScreen() {
        super(class_2561.method_43470("Save Battle Stats"));
    }

    @Override
    protected void method_25426() {
        // A 200-wide field at width/2 - 100 is centered horizontally; it sits 20 pixels above the
        // vertical middle, and the button sits 10 below it.
        this.nameField = new class_342(this.field_22793, this.field_22789 / 2 - 100, this.field_22790 / 2 - 20, 200, 20, class_2561.method_43470("Battle Name"));
        // Limits names to 32 characters.
        this.nameField.method_1880(32);
        this.method_37063(this.nameField);

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save Stats"), button -> {
            // An empty field falls back to "Untitled Battle", so a save always has a non-empty
            // name.
            String name = this.nameField.method_1882().isEmpty() ? "Untitled Battle" : this.nameField.method_1882();
            // Stats are saved before the screen closes; passing null to method_1507 then leaves
            // the screen before the chat confirmation is sent.
            HistoryManager.saveCurrentStats(name);
            this.field_22787.method_1507(null);
            this.field_22787.field_1724.method_7353(class_2561.method_43470("Battle Saved!").method_27692(class_124.field_1060), false);
        }).method_46434(this.field_22789 / 2 - 100, this.field_22790 / 2 + 10, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The title is drawn in white, centered 40 pixels above the middle, before
        // super.method_25394 so the widgets draw over it.
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 40, 0xFFFFFF);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }
}
