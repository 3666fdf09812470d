/*
 * Shows five toggle buttons stacked 25 pixels apart from y 50, plus a Done button placed 40 pixels
 * above the bottom edge. Three of the buttons each drive two RecapConfig flags. After every click
 * the second flag is copied from the first, so the pair stays equal from then on, even if they
 * differed before. Each click handler flips its flag and rewrites its own label, so the screen
 * needs no rebuild to show the new state. The handlers write the static fields directly, so
 * printRecordToChat picks up the change on its next call.
 */
package com.galraria.recappvp.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class RecapConfigScreen extends class_437 {

    public RecapConfigScreen() {
        super(class_2561.method_43470("Recorded Data:"));
    }

    @Override
    protected void method_25426() {
        // Every button is centered by subtracting half of buttonWidth, 100 pixels, from centerX.
        int centerX = this.field_22789 / 2;
        int startY = 50;
        int buttonWidth = 200;
        int buttonHeight = 20;

        // Toggle: Pearls
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Pearls: " + (RecapConfig.showPearls ? "ON" : "OFF")),
                button -> {
                    // The label is rebuilt from the new value, so it reads ON right after the flag
                    // becomes true.
                    RecapConfig.showPearls = !RecapConfig.showPearls;
                    button.method_25355(class_2561.method_43470("Pearls: " + (RecapConfig.showPearls ? "ON" : "OFF")));
                }).method_46434(centerX - (buttonWidth / 2), startY, buttonWidth, buttonHeight).method_46431());

        // Toggle: Shield Breaks
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Shield Breaks: " + (RecapConfig.showShieldBreaks ? "ON" : "OFF")),
                button -> {
                    RecapConfig.showShieldBreaks = !RecapConfig.showShieldBreaks;
                    button.method_25355(class_2561.method_43470("Shield Breaks: " + (RecapConfig.showShieldBreaks ? "ON" : "OFF")));
                }).method_46434(centerX - (buttonWidth / 2), startY + 25, buttonWidth, buttonHeight).method_46431());

        // Toggle: Combat Stats (Grouped Mace and Sword)
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Melee Stats: " + (RecapConfig.showMaceStats ? "ON" : "OFF")),
                button -> {
                    RecapConfig.showMaceStats = !RecapConfig.showMaceStats;
                    // showSwordStats is never read for the label; it just follows showMaceStats.
                    // Example: both start true, and one click sets both false.
                    RecapConfig.showSwordStats = RecapConfig.showMaceStats;
                    button.method_25355(class_2561.method_43470("Melee Stats: " + (RecapConfig.showMaceStats ? "ON" : "OFF")));
                }).method_46434(centerX - (buttonWidth / 2), startY + 50, buttonWidth, buttonHeight).method_46431());

        // Toggle: Consumables (Grouped Potions and Food)
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Consumables: " + (RecapConfig.showConsumables ? "ON" : "OFF")),
                button -> {
                    RecapConfig.showConsumables = !RecapConfig.showConsumables;
                    // Only showPotions follows. The label reflects showConsumables, which gates
                    // the food, gapple and XP line.
                    RecapConfig.showPotions = RecapConfig.showConsumables;
                    button.method_25355(class_2561.method_43470("Consumables: " + (RecapConfig.showConsumables ? "ON" : "OFF")));
                }).method_46434(centerX - (buttonWidth / 2), startY + 75, buttonWidth, buttonHeight).method_46431());

        // Toggle: Utility (Movement + Crystals + Anchors + Webs)
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Utility/Movement: " + (RecapConfig.showUtilities ? "ON" : "OFF")),
                button -> {
                    RecapConfig.showUtilities = !RecapConfig.showUtilities;
                    // showMovement follows showUtilities, so the elytra line and the crystal,
                    // anchor and web line switch on and off together.
                    RecapConfig.showMovement = RecapConfig.showUtilities;
                    button.method_25355(class_2561.method_43470("Utility/Movement: " + (RecapConfig.showUtilities ? "ON" : "OFF")));
                }).method_46434(centerX - (buttonWidth / 2), startY + 100, buttonWidth, buttonHeight).method_46431());

        // Exit Button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> this.field_22787.method_1507(null))
                .method_46434(centerX - (buttonWidth / 2), this.field_22790 - 40, buttonWidth, buttonHeight).method_46431());
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        super.method_25394(graphics, mouseX, mouseY, delta);
        // The title is centered at y 25, between the top edge and the first toggle at y 50.
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 25, 0xFF00FF);
    }
}
