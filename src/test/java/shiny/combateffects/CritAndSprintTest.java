/*
 * Checks the crit-spark redirect and the sprint clouds. A crit sent to the particle manager
 * becomes sparks at the body centre and queues no emitter. Other effects, or a crit sent with the
 * setting off, reach the emitter list. Sprinting on the ground spawns a cloud every other tick
 * that drifts against the motion. Walking, being airborne, the local player in first person, and
 * the setting being off each spawn none.
 */
package shiny.combateffects;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2398;
import net.minecraft.class_5498;
import net.minecraft.class_9381;

import org.junit.jupiter.api.Test;

import shiny.combateffects.particle.SparkParticle;
import shiny.combateffects.particle.SprintCloudParticle;

class CritAndSprintTest extends ClientTestBase {
	@Test
	void critGivesSparksAtTheBodyCentreInsteadOfTheHostEmitterUnlessOffOrAnotherEffect() {
		class_1309 zombie = spawn(class_1299.ZOMBIE, 1, 2, 3);
		client.particleManager.method_3061(zombie, class_2398.field_11205);
		List<SparkParticle> sparks = particles(SparkParticle.class);
		assertTrue(sparks.size() >= 5 && sparks.size() <= 10, sparks.size() + " sparks");
		// The y of 2.975 is the zombie's y of 2 plus half its height, 0.975. Every spark also
		// starts at that same point.
		sparks.forEach(spark -> assertArrayEquals(new double[] {1, 2.975, 3}, spark.pos(), 1e-6));
		// The crit call was cancelled, so nothing was queued.
		assertEquals(List.of(), client.particleManager.emitters);
		class_9381 swirl = new class_9381(class_2398.ENTITY_EFFECT, 0xFF484D48);
		client.particleManager.method_3061(zombie, swirl);
		CombatEffectsConfig.reworkedCritParticles = false;
		try {
			client.particleManager.method_3061(zombie, class_2398.field_11205);
		} finally {
			CombatEffectsConfig.reworkedCritParticles = true;
		}
		// Only the swirl and the crit sent while the setting was off reach the emitters, and they
		// appear in call order.
		assertEquals(List.of(List.of(zombie, swirl), List.of(zombie, class_2398.field_11205)), client.particleManager.emitters.stream().map(e -> List.of(e.entity(), e.effect())).toList());
		// Neither of those calls added sparks.
		assertEquals(sparks, particles(SparkParticle.class));
	}

	@Test
	void sprintingOnTheGroundLeavesCloudsOnEvenTicksDriftingAgainstItsMotion() {
		run(spawn(class_1299.ZOMBIE, 0, 0, 0), true, true);
		List<Integer> counts = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			tick(1);
			counts.add(particles(SprintCloudParticle.class).size());
		}
		// Clouds appear on the second and fourth ticks.
		assertEquals(List.of(0, 1, 1, 2), counts);
		SprintCloudParticle puff = particles(SprintCloudParticle.class).get(1);
		double[] before = puff.pos();
		tick(1);
		double[] after = puff.pos();
		// The x and z deltas are the velocity (0.5, -0.3) negated and scaled by 0.098, so the puff
		// drifts backward along the run. It also rises 0.0147 per tick.
		assertArrayEquals(new double[] {-0.049, 0.0147, 0.0294}, new double[] {after[0] - before[0], after[1] - before[1], after[2] - before[2]}, 1e-4);
	}

	@Test
	void walkingAirborneFirstPersonOrSettingOffLeaveNoClouds() {
		run(spawn(class_1299.ZOMBIE, 0, 0, 0), false, true);
		run(spawn(class_1299.ZOMBIE, 5, 0, 0), true, false);
		run(client.field_1724, true, true);
		client.field_1690.perspective = class_5498.field_26664;
		tick(4);
		assertEquals(List.of(), particles(SprintCloudParticle.class));
		client.field_1690.perspective = class_5498.field_26665;
		CombatEffectsConfig.sprintCloudParticles = false;
		try {
			tick(4);
			assertEquals(List.of(), particles(SprintCloudParticle.class));
		} finally {
			CombatEffectsConfig.sprintCloudParticles = true;
		}
		// With the setting back on and the camera in third person, only the local player both
		// sprints and is on the ground. Two ticks give it one cloud.
		tick(2);
		assertEquals(1, particles(SprintCloudParticle.class).size());
	}

	/**
	 * Sets the flags the cloud check reads and a horizontal velocity, so the entity counts as
	 * running in a fixed direction.
	 */
	private void run(class_1309 entity, boolean sprinting, boolean onGround) {
		entity.sprinting = sprinting;
		entity.onGround = onGround;
		entity.velocity = new class_243(0.5, 0, -0.3);
	}
}
