/*
 * Triggers each gameplay-driven particle through the client and counts what appears. A projectile
 * launch gives a shockwave at the owner's hand, and a splash potion leaving the world gives clouds
 * in its colour. Frozen entities snow, heals spawn rings, damage spawns a number drawn in its own
 * font, weakness swirls spawn clouds, and hits on a raised shield spawn a break particle. Helpers
 * clear the particle list before triggering, so counts start from zero. The settings are static
 * and shared across tests, so restoreSettings puts back the values every test assumes:
 * weaknessParticles off and the others on.
 */
package shiny.combateffects;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.*;

import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import shiny.combateffects.particle.*;
import shiny.combateffects.util.CombatEffectsUtil;

class ParticleEffectsTest extends ClientTestBase {
	private static final class_1282 HIT = new class_1282("generic");

	@AfterEach
	void restoreSettings() {
		CombatEffectsConfig.rangedWeaponFireParticle = CombatEffectsConfig.potionCloudParticles = CombatEffectsConfig.freezingParticles = CombatEffectsConfig.healingRingParticles = CombatEffectsConfig.damageNumberParticles = CombatEffectsConfig.shieldDisableParticle = true;
		CombatEffectsConfig.weaknessParticles = false;
	}

	private class_1309 zombie() {
		return spawn(class_1299.ZOMBIE, 1, 0, 3);
	}

	/**
	 * Records the count after every tick, so the resulting list shows the spawn rhythm.
	 */
	private List<Integer> counts(Class<? extends class_703> type, int ticks) {
		List<Integer> counts = new ArrayList<>();
		for (int i = 0; i < ticks; i++) {
			tick(1);
			counts.add(particles(type).size());
		}
		return counts;
	}

	/**
	 * Counts right after the spawn with no tick in between, which shows the shockwave is created
	 * by the spawn itself.
	 */
	private int shot(class_1299<? extends class_1676> type, class_1297 owner) {
		client.particleManager.particles.clear();
		var projectile = type.create(world);
		projectile.owner = owner;
		world.spawn(projectile);
		return particles(ShockwaveParticle.class).size();
	}

	private int hit(class_1309 entity) {
		client.particleManager.particles.clear();
		entity.damage(HIT, 1);
		return particles(ShieldBreakParticle.class).size();
	}

	@Test
	void fireParticleAtTheOwnersHand() {
		var skeleton = spawn(class_1299.SKELETON, 1, 0, 2);
		// A non-zero yaw makes the hand offset depend on the owner's rotation.
		skeleton.yaw = 40;
		assertEquals(1, shot(class_1299.ARROW, skeleton));
		// The expected hand point is the owner's position plus the same charging-hand offset the
		// mod computes.
		class_243 hand = skeleton.method_19538().method_1019(CombatEffectsUtil.getChargingHandPos(skeleton, 1, true, false));
		assertArrayEquals(new double[] {hand.field_1352, hand.field_1351, hand.field_1350}, particles(ShockwaveParticle.class).get(0).pos(), 1e-6);
	}

	@Test
	void fireParticleNeedsALivingOwnerAndATypeOffTheBlacklist() {
		var skeleton = spawn(class_1299.SKELETON, 1, 0, 2);
		// Each of these three cases breaks one condition: a snowball type, no owner, and an owner
		// that is not living.
		assertEquals(0, shot(class_1299.SNOWBALL, skeleton));
		assertEquals(0, shot(class_1299.ARROW, null));
		assertEquals(0, shot(class_1299.ARROW, class_1299.EGG.create(world)));
	}

	@Test
	void potionLeavingSpawnsCloudsInItsColour() {
		var potion = class_1299.SPLASH_POTION.create(world);
		potion.stack.set(class_9334.field_49651, new class_1844(0xFF12AB34));
		world.spawn(potion);
		world.remove(potion);
		var clouds = particles(PotionCloudParticle.class);
		assertTrue(clouds.size() >= 3 && clouds.size() <= 8, clouds.size() + " clouds");
		Vector3f c = class_9848.method_64963(0xFF12AB34);
		// Only RGB is compared; the alpha channel is dropped.
		clouds.forEach(p -> assertArrayEquals(new float[] {c.x, c.y, c.z}, Arrays.copyOf(p.color(), 3)));
	}

	@Test
	void potionCloudCountIsOnePickFromThreeToEight() {
		for (int i = 0; i < 300; i++) {
			var potion = class_1299.SPLASH_POTION.create(world);
			world.spawn(potion);
			world.remove(potion);
		}
		// One uniform pick averages 5.5; drawing the bound again each pass averages about 4.8.
		double mean = particles(PotionCloudParticle.class).size() / 300.0;
		// The 5.1 to 5.9 window around 5.5 over 300 potions rules out the 4.8 mean.
		assertTrue(mean > 5.1 && mean < 5.9, "mean " + mean);
	}

	@Test
	void frozenEntitySnowsEveryThirdTick() {
		zombie().frozenTicks = 100;
		// Snow falls on ticks 3 and 6.
		assertEquals(List.of(0, 0, 1, 1, 1, 2), counts(SnowflakeParticle.class, 6));
	}

	@Test
	void localPlayerInFirstPersonShowsNoParticlesOnItself() {
		client.field_1724.frozenTicks = 100;
		client.field_1690.perspective = class_5498.field_26664;
		tick(3);
		assertEquals(0, particles(SnowflakeParticle.class).size());
		client.field_1690.perspective = class_5498.field_26665;
		tick(3);
		// Back in third person, the same three ticks produce one snowflake.
		assertEquals(1, particles(SnowflakeParticle.class).size());
	}

	@Test
	void healSpawnsThreeRingsOnEvenTicks() {
		var zombie = zombie();
		zombie.setHealth(10);
		tick(1);
		zombie.setHealth(12);
		// Rings spawn on ticks 1, 3 and 5 and then stop, for three in all.
		assertEquals(List.of(1, 1, 2, 2, 3, 3, 3), counts(HealingRingParticle.class, 7));
		// The first ring's alpha is 2 × 0.2 × 0.3 = 0.12.
		assertEquals(2 * 0.2F * 0.3F, particles(HealingRingParticle.class).get(0).color()[3], 1e-6);
	}

	@Test
	void smallHealsStartNoRingsAndLargerOnesRestartTheCount() {
		var zombie = zombie();
		zombie.setHealth(10);
		tick(1);
		zombie.setHealth(10.4F);
		tick(6);
		// A heal of 0.4 starts nothing.
		assertEquals(0, particles(HealingRingParticle.class).size());
		zombie.setHealth(12.4F);
		tick(2);
		zombie.setHealth(15.4F);
		tick(8);
		// The +2 heal gives one ring in its two ticks. The +3 heal then restarts the count for
		// three more rings, four in total.
		assertEquals(4, particles(HealingRingParticle.class).size());
	}

	@Test
	void damageDrawsItsNumberInTheNumberFont() {
		var zombie = zombie();
		tick(1);
		zombie.damage(HIT, 5);
		tick(1);
		assertEquals(1, particles(NumberParticle.class).size());
		zombie.damage(HIT, 2.5F);
		tick(1);
		client.field_1772.drawn.clear();
		client.render(0);
		var drawn = client.field_1772.drawn;
		// The numbers are drawn only when rendering. A damage of 5 prints as "5", not "5.0".
		assertEquals(List.of("5", "2.5"), drawn.stream().map(class_327.Drawn::text).toList());
		assertEquals(CombatEffects.id("number"), drawn.get(0).font());
		// The first number uses the mod's number font and this colour.
		assertEquals(0xFFFFBFBF, drawn.get(0).color());
	}

	@Test
	void weaknessSwirlsSpawnACloudEveryFiveTicks() {
		CombatEffectsConfig.weaknessParticles = true;
		var zombie = zombie();
		zombie.setEffectSwirls(List.of(new class_9381(class_2398.ENTITY_EFFECT, 0xFF484D48)));
		// With this swirl colour, a cloud appears on ticks 5 and 10.
		assertEquals(List.of(0, 0, 0, 0, 1, 1, 1, 1, 1, 2), counts(WeaknessCloudParticle.class, 10));
		zombie.setEffectSwirls(List.of(new class_9381(class_2398.ENTITY_EFFECT, 0xFF385DC6)));
		client.particleManager.particles.clear();
		tick(5);
		// A swirl of another colour spawns no weakness clouds.
		assertEquals(0, particles(WeaknessCloudParticle.class).size());
	}

	@Test
	void damageWhileUsingAShieldBreaksIt() {
		var zombie = zombie();
		zombie.mainHandStack = new class_1799(class_1802.SHIELD);
		// Holding the shield without using it does not count.
		assertEquals(0, hit(zombie));
		zombie.setUsingItem(true);
		assertEquals(1, hit(zombie));
		zombie.mainHandStack = new class_1799(class_1802.STICK);
		// Being in use with a non-shield item does not count either.
		assertEquals(0, hit(zombie));
	}

	@Test
	void eachSettingTurnsItsEffectOff() {
		CombatEffectsConfig.rangedWeaponFireParticle = CombatEffectsConfig.potionCloudParticles = CombatEffectsConfig.freezingParticles = CombatEffectsConfig.healingRingParticles = CombatEffectsConfig.damageNumberParticles = CombatEffectsConfig.shieldDisableParticle = false;
		shot(class_1299.ARROW, spawn(class_1299.SKELETON, 1, 0, 2));
		var potion = class_1299.SPLASH_POTION.create(world);
		world.spawn(potion);
		world.remove(potion);
		var zombie = zombie();
		zombie.frozenTicks = 100;
		zombie.setEffectSwirls(List.of(new class_9381(class_2398.ENTITY_EFFECT, 0xFF484D48)));
		zombie.mainHandStack = new class_1799(class_1802.SHIELD);
		zombie.setUsingItem(true);
		tick(1);
		zombie.setHealth(22);
		tick(6);
		zombie.damage(HIT, 5);
		tick(1);
		// With every setting off, not one particle of any kind exists.
		assertEquals(List.of(), client.particleManager.particles);
		CombatEffectsConfig.healingRingParticles = true;
		tick(6);
		// A heal seen while rings were off leaves nothing pending once they are turned back on.
		assertEquals(List.of(), particles(HealingRingParticle.class));
	}
}
