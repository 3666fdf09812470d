/*
 * Records one player's PvP activity on the client between two presses of a toggle key, then prints
 * a chat summary with a clickable save link. onInitializeClient registers three key bindings, a
 * /recapsave client command, and callbacks for attacks, item use, block use and the end of each
 * tick. Each callback adds to static CombatData counters only while isRecording is set and the
 * acting player is the local one. Shield disables are left to ShieldCombatTracker, which gets
 * every counted attack and runs on every tick that has a player. Starting a recording resets
 * CombatData, the shield tracker and the totem flags, and stopping it calls printSummary, whose
 * save link runs /recapsave to open SaveBattleScreen.
 */
package com.galraria.recappvp.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_239;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_9334;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class RecapPvPClient implements ClientModInitializer {
    /**
     * One category, under the id recappvp:keys, that all three key bindings below are registered
     * into.
     */
    public static final class_304.class_11900 RECAP_CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("recappvp", "keys"));
    private static class_304 recordKeyBinding;
    private static class_304 menuKeyBinding;
    private static class_304 historyKeyBinding;

    /**
     * Public and static because ShieldCombatTracker reads it too; only the record key loop in the
     * tick callback flips it.
     */
    public static boolean isRecording = false;
    /**
     * Whether the offhand held a totem before health last fell to 1.0 or below; reset when
     * recording starts.
     */
    private boolean lastTotemPresent = false;
    /**
     * Set once health reaches 1.0 or below, and cleared either when a totem is counted or when
     * health climbs above 4.0.
     */
    private boolean wasNearDeath = false;

    @Override
    public void onInitializeClient() {
        recordKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304("Toggle RecapPvP Recording", GLFW.GLFW_KEY_Y, RECAP_CATEGORY));
        menuKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304("Open RecapPvP Menu", GLFW.GLFW_KEY_U, RECAP_CATEGORY));
        historyKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304("Open RecapPvP History", GLFW.GLFW_KEY_H, RECAP_CATEGORY));

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("recapsave").executes(context -> {
                // The screen is opened through execute, so it is queued on the client rather than
                // opened from inside command handling; returning 1 reports one success to the
                // command dispatcher.
                class_310.method_1551().execute(() -> {
                    class_310.method_1551().method_1507(new SaveBattleScreen());
                });
                return 1;
            }));
        });

        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // All three checks must pass: recording is on, the world is the client-side one, and
            // the attacker is the local player, so hits by other entities never count.
            if (isRecording && world.method_8608() && player == class_310.method_1551().field_1724) {
                class_1799 stack = player.method_5998(hand);
                // A stack matching this one item counts toward maceHits; any other item whose
                // string form contains "sword" counts toward swordHits, and anything else adds to
                // neither.
                if (stack.method_31574(class_1802.field_49814)) CombatData.maceHits++;
                else if (stack.method_7909().toString().contains("sword")) CombatData.swordHits++;
                ShieldCombatTracker.onClientAttack(world, player, hand, entity);
            }
            // The same result value is returned whether or not anything was counted, so tracking
            // never depends on changing the event's outcome.
            return class_1269.field_5811;
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;

            // Runs before the recording check, so the tracker's per-player baselines stay current
            // even while nothing is being recorded.
            ShieldCombatTracker.clientTick(client);

            if (isRecording) {
                // Adds one per-tick magnitude on each tick that the player check passes;
                // printSummary truncates the total with an int cast, so 12.9 prints as 12m.
                if (client.field_1724.method_6128()) CombatData.elytraDistance += client.field_1724.method_18798().method_37267();

                // A miss needs the key held and the player value strictly between 0 and 0.2, so a
                // value of exactly 0 or 0.2 counts nothing; it is counted only when the crosshair
                // result has the type compared on the next line.
                if (client.field_1690.field_1886.method_1434() && client.field_1724.field_6251 > 0 && client.field_1724.field_6251 < 0.2) {
                    if (client.field_1765 != null && client.field_1765.method_17783() == class_239.class_240.field_1333) {
                        class_1799 stack = client.field_1724.method_6047();
                        if (stack.method_31574(class_1802.field_49814)) CombatData.maceMisses++;
                        else if (stack.method_7909().toString().contains("sword")) CombatData.swordMisses++;
                    }
                }

                // Worked case: at 6 health with a totem in the offhand, lastTotemPresent becomes
                // true; a drop to 1.0 sets wasNearDeath and freezes that value; a later tick at 2
                // health with an empty offhand adds one totem and clears the flag.
                float currentHealth = client.field_1724.method_6032();
                if (currentHealth <= 1.0f) wasNearDeath = true;
                else if (!wasNearDeath) lastTotemPresent = client.field_1724.method_6079().method_31574(class_1802.field_8288);

                // A totem is counted when health recovers from near death while the offhand, which
                // held a totem before, is now empty, which is taken to mean the totem was used up.
                if (wasNearDeath && lastTotemPresent && currentHealth > 1.0f && client.field_1724.method_6079().method_7960()) {
                    CombatData.totemsUsed++;
                    wasNearDeath = false;
                } else if (currentHealth > 4.0f) {
                    wasNearDeath = false;
                }
            }

            while (menuKeyBinding.method_1436()) client.method_1507(new RecapConfigScreen());
            while (historyKeyBinding.method_1436()) client.method_1507(new HistoryScreen());
            // Each method_1436 call takes one queued press, so the while loops handle every press;
            // two record presses in one tick start and then stop a recording, printing a summary
            // at once.
            while (recordKeyBinding.method_1436()) {
                isRecording = !isRecording;
                if (isRecording) {
                    CombatData.resetAll();
                    ShieldCombatTracker.reset();
                    // Clears the totem flags too, so a near-death state left over from before
                    // recording cannot count a totem in the new session.
                    lastTotemPresent = false; wasNearDeath = false;
                    client.field_1724.method_7353(class_2561.method_43470("PVP Gameplay Data Recording!").method_27692(class_124.field_1077), false);
                } else printSummary(client.field_1724);
            }
        });

        // The first chain puts one stack into at most one counter; the potion check after it is
        // separate and only reads the stack's potion contents component.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (isRecording && world.method_8608() && player == class_310.method_1551().field_1724) {
                class_1799 stack = player.method_5998(hand);
                if (stack.method_31574(class_1802.field_8634)) CombatData.pearlsUsed++;
                else if (stack.method_31574(class_1802.field_8176) || stack.method_31574(class_1802.field_8071)) CombatData.steakUsed++;
                else if (stack.method_31574(class_1802.field_8463) || stack.method_31574(class_1802.field_8367)) CombatData.gapplesUsed++;
                else if (stack.method_31574(class_1802.field_8287)) CombatData.xpBottlesUsed++;

                if (stack.method_31574(class_1802.field_8436) || stack.method_31574(class_1802.field_8150) || stack.method_31574(class_1802.field_8574)) {
                    class_1844 potionContents = stack.method_58694(class_9334.field_49651);
                    if (potionContents != null) {
                        // Each listed effect is checked on its own, so one potion whose contents
                        // list healing and two buff effects adds 1 to healthPotsUsed and 2 to
                        // buffPotsUsed; a missing component counts nothing.
                        for (class_1293 effect : potionContents.method_57397()) {
                            var entry = effect.method_5579();
                            if (entry.method_55838(class_1294.field_5915)) CombatData.healthPotsUsed++;
                            else if (entry.method_55838(class_1294.field_5904) || entry.method_55838(class_1294.field_5910) || entry.method_55838(class_1294.field_5918)) CombatData.buffPotsUsed++;
                        }
                    }
                }
            }
            return class_1269.field_5811;
        });

        // Only the held stack decides the counter, and the else-if chain adds to at most one
        // counter per block use.
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (isRecording && world.method_8608() && player == class_310.method_1551().field_1724) {
                class_1799 stack = player.method_5998(hand);
                if (stack.method_31574(class_1802.field_8301)) CombatData.crystalsPlaced++;
                else if (stack.method_31574(class_1802.field_23141)) CombatData.anchorsPlaced++;
                else if (stack.method_31574(class_1802.field_8786)) CombatData.cobwebsUsed++;
                else if (stack.method_31574(class_1802.field_8705)) CombatData.waterBucketsUsed++;
                else if (stack.method_31574(class_1802.field_8187)) CombatData.lavaBucketsUsed++;
            }
            return class_1269.field_5811;
        });
    }

    /**
     * Each line prints only when its RecapConfig flag is set, reading the CombatData counters as
     * they stand when recording stops.
     */
    private void printSummary(class_1657 player) {
        player.method_7353(class_2561.method_43470("=== PVP RECAP ===").method_27695(class_124.field_1065, class_124.field_1067), false);

        if (RecapConfig.showPearls) player.method_7353(class_2561.method_43470("- Pearls Used: " + CombatData.pearlsUsed), false);
        if (RecapConfig.showMaceStats) player.method_7353(class_2561.method_43470("- Mace: " + CombatData.maceHits + " Hits / " + CombatData.maceMisses + " Misses"), false);
        if (RecapConfig.showSwordStats) player.method_7353(class_2561.method_43470("- Sword: " + CombatData.swordHits + " Hits / " + CombatData.swordMisses + " Misses"), false);
        if (RecapConfig.showShieldBreaks) {
            player.method_7353(class_2561.method_43470(
                    "- Shields: Disabled: " + CombatData.shieldsBrokenByYou + " | Got Disabled: " + CombatData.shieldsBrokenByOpponent),
                    false);
        }
        if (RecapConfig.showPotions) player.method_7353(class_2561.method_43470("- Health Pots: " + CombatData.healthPotsUsed + " | Buffs: " + CombatData.buffPotsUsed), false);
        if (RecapConfig.showConsumables) player.method_7353(class_2561.method_43470("- Food: " + CombatData.steakUsed + " | Gapples: " + CombatData.gapplesUsed + " | XP: " + CombatData.xpBottlesUsed), false);
        if (RecapConfig.showUtilities) player.method_7353(class_2561.method_43470("- Utility: Crystal: " + CombatData.crystalsPlaced + " | Anchor: " + CombatData.anchorsPlaced + " | Webs: " + CombatData.cobwebsUsed), false);
        if (RecapConfig.showMovement) player.method_7353(class_2561.method_43470("- Elytra Distance: " + (int)CombatData.elytraDistance + "m"), false);

        // The click runs /recapsave, the command registered in onInitializeClient, which opens
        // SaveBattleScreen; the hover text explains the link.
        class_5250 saveButton = class_2561.method_43470("\n[Click Here To Save Stats!]").method_27695(class_124.field_1060, class_124.field_1067)
                .method_27694(style -> style.method_10958(new class_2558.class_10609("/recapsave"))
                        .method_10949(new class_2568.class_10613(class_2561.method_43470("Click to name and save this battle!"))));
        player.method_7353(saveButton, false);
    }
}
