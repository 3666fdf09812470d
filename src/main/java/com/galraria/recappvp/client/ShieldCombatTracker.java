package com.galraria.recappvp.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10590;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_9334;

/**
 * Tracks shields disabled by the recording player and shields of the recording player that got disabled.
 */
@Environment(EnvType.CLIENT)
public final class ShieldCombatTracker {
	/**
	 * Disable time at or below this counts as none, so small leftover values do not start a new
	 * edge.
	 */
	private static final float DISABLE_EPSILON = 0.05F;
	/**
	 * After a shield-disabling hit, a disable on that victim is credited to the local player for
	 * 30 ticks, about 1.5 seconds at 20 ticks per second.
	 */
	private static final int STRIKE_WINDOW_TICKS = 30;

	/**
	 * Maps a victim to the game tick when its pending strike ends.
	 */
	private static final Map<UUID, Long> strikeExpiryByVictim = new HashMap<>();
	/**
	 * The next two maps keep one per-player value from the last tick, used to detect rising
	 * edges.
	 */
	private static final Map<UUID, Float> previousDisableSeconds = new HashMap<>();
	private static final Map<UUID, Boolean> previousShieldCooldown = new HashMap<>();

	private ShieldCombatTracker() {
	}

	/**
	 * Clears pending strikes, so no strike from the previous session is counted again; baselines
	 * stay, so a disable already underway does not count as new.
	 */
	public static void reset() {
		strikeExpiryByVictim.clear();
	}

	/**
	 * Marks the victim as having a pending strike, but only for the local player hitting another
	 * player with a shield-disabling item.
	 */
	public static void onClientAttack(class_1937 level, class_1657 attacker, class_1268 hand, class_1297 target) {
		if (!level.method_8608() || !RecapPvPClient.isRecording || !(target instanceof class_1657 victim)) {
			return;
		}
		class_310 mc = class_310.method_1551();
		if (mc.field_1724 != attacker || attacker == victim || mc.field_1687 == null) {
			return;
		}
		if (!itemDisablesShields(attacker.method_5998(hand))) {
			return;
		}
		// A second hit within the window resets the end tick.
		strikeExpiryByVictim.put(victim.method_5667(), mc.field_1687.method_75260() + STRIKE_WINDOW_TICKS);
	}

	private static boolean itemDisablesShields(class_1799 stack) {
		class_10590 weapon = stack.method_58694(class_9334.field_55878);
		// Any item whose weapon component has a value above 0 counts as able to disable shields,
		// as does any instance of class_1743.
		if (weapon != null && weapon.comp_3602() > 0) {
			return true;
		}
		return stack.method_7909() instanceof class_1743;
	}

	private static boolean vanillaShieldCooldownActive(class_1657 player) {
		// Checks the cooldown through a new shield stack, so it reads the shield item's cooldown
		// for this player.
		return player.method_7357().method_7904(new class_1799(class_1802.field_8255));
	}

	/**
	 * Call each client tick while a level is loaded (including when not recording, so baselines stay valid).
	 */
	public static void clientTick(class_310 minecraft) {
		if (minecraft.field_1687 == null || minecraft.field_1724 == null) {
			return;
		}

		long gameTime = minecraft.field_1687.method_75260();
		// Drops strikes past their end tick before checking for edges this tick.
		strikeExpiryByVictim.entrySet().removeIf(e -> e.getValue() < gameTime);

		for (class_1657 player : minecraft.field_1687.method_18456()) {
			UUID uuid = player.method_5667();

			float secs = player.method_67125();
			// A player seen for the first time has a baseline of 0, so an existing disable counts
			// as a new edge.
			Float prevSecsObj = previousDisableSeconds.put(uuid, secs);
			float prevSecs = prevSecsObj != null ? prevSecsObj : 0.0F;
			// Counts only the tick the disable starts, not every tick it lasts.
			boolean disableSecondsStarted = secs > DISABLE_EPSILON && prevSecs <= DISABLE_EPSILON;

			boolean cooldownNow = vanillaShieldCooldownActive(player);
			boolean prevCooldown = previousShieldCooldown.getOrDefault(uuid, false);
			boolean cooldownStarted = cooldownNow && !prevCooldown;
			previousShieldCooldown.put(uuid, cooldownNow);

			if (!RecapPvPClient.isRecording) {
				continue;
			}

			// Either signal marks the moment a shield is disabled, unless the other one already
			// showed that disable on an earlier tick.
			boolean shieldDisableEdge = (disableSecondsStarted && !prevCooldown) || (cooldownStarted && prevSecs <= DISABLE_EPSILON);

			// The local player's own shield got disabled
			if (player.method_7340()) {
				if (shieldDisableEdge) {
					CombatData.shieldsBrokenByOpponent++;
				}
				// The local player's own shield is never credited as one the local player
				// disabled.
				continue;
			}

			boolean strikePending = strikeExpiryByVictim.containsKey(uuid);
			// Each strike credits at most one disable, and is then removed.
			if (strikePending && shieldDisableEdge) {
				CombatData.shieldsBrokenByYou++;
				strikeExpiryByVictim.remove(uuid);
			}
		}
	}
}
