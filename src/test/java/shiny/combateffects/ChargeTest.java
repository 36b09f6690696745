/*
 * Checks the charge particles spawned while an entity uses an item. The charges helper sets the
 * held item and the use flag, clears existing particles, renders 200 frames and counts the
 * ChargeParticles. The tests compare that count across items, whitelist contents, the master
 * setting, entities and camera perspectives. The first test also follows one particle tick by tick
 * to see it close in on the hand.
 */
package shiny.combateffects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_5498;

import org.junit.jupiter.api.Test;

import shiny.combateffects.particle.ChargeParticle;

class ChargeTest extends ClientTestBase {
	/**
	 * Charges come from rendering rather than ticking, so the count depends on the frames drawn.
	 * Clearing first stops earlier calls from adding to it.
	 */
	private int charges(class_1309 entity, class_1792 item) {
		entity.mainHandStack = new class_1799(item);
		entity.setUsingItem(true);
		client.particleManager.particles.clear();
		for (int i = 0; i < 200; i++) {
			client.render(1);
		}
		return particles(ChargeParticle.class).size();
	}

	private static double toHand(ChargeParticle particle, class_1309 entity) {
		double[] p = particle.pos();
		// Measures the straight-line distance from the particle to a point offset (0.35, 0.75,
		// -0.4) from the entity's position.
		return Math.sqrt(new class_243(p[0], p[1], p[2]).method_1020(entity.method_19538().method_1031(0.35, 0.75, -0.4)).method_1027());
	}

	@Test
	void skeletonDrawingABowSpawnsChargesThatCloseInOnItsHand() {
		var skeleton = spawn(class_1299.SKELETON, 2, 0, 3);
		int count = charges(skeleton, class_1802.BOW);
		assertTrue(count > 0 && count < 100, "charges in 200 frames: " + count);
		var particle = particles(ChargeParticle.class).getFirst();
		// Moving the skeleton moves the target point as well. A steadily shrinking distance
		// therefore shows the particle tracking the hand rather than a fixed spawn point.
		skeleton.velocity = new class_243(0.1, 0, 0);
		double last = toHand(particle, skeleton);
		for (tick(1); particle.isAlive(); tick(1)) {
			double distance = toHand(particle, skeleton);
			assertTrue(distance < last, distance + " !< " + last);
			last = distance;
		}
		// By the time the particle dies it sits on the hand, to within 0.001.
		assertEquals(0, last, 1e-3);
	}

	@Test
	void onlyListedItemsOrTagsSpawnChargesAndTheLocalPlayerOnlyInThirdPerson() {
		// This perspective matters only for the local player. The skeleton still spawns charges
		// under it, while the player spawns none until the third-person value is restored.
		client.field_1690.perspective = class_5498.field_26664;
		var skeleton = spawn(class_1299.SKELETON, 2, 0, 3);
		assertEquals(0, charges(skeleton, class_1802.STICK));
		List<String> whitelist = CombatEffectsConfig.whitelistForChargeParticles;
		// A leading # names an item tag, and the crossbow must be matched through it.
		CombatEffectsConfig.whitelistForChargeParticles = List.of("#cetest:charged");
		try {
			assertTrue(charges(skeleton, class_1802.CROSSBOW) > 0);
		} finally {
			CombatEffectsConfig.whitelistForChargeParticles = whitelist;
		}
		CombatEffectsConfig.rangedWeaponChargeParticles = false;
		try {
			assertEquals(0, charges(skeleton, class_1802.BOW));
		} finally {
			CombatEffectsConfig.rangedWeaponChargeParticles = true;
		}
		world.remove(skeleton);
		assertEquals(0, charges(client.field_1724, class_1802.BOW));
		client.field_1690.perspective = class_5498.field_26665;
		assertTrue(charges(client.field_1724, class_1802.BOW) > 0);
	}
}
