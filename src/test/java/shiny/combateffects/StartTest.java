/*
 * Checks that starting the client registered the mod. There must be a particle factory for each of
 * the ten ids and the trail data loader among the reload listeners. The interfaces must be applied
 * to arrows, firework rockets and the render state class. Launching an arrow with an owner then
 * proves the client event handlers run.
 */
package shiny.combateffects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_10034;
import net.minecraft.class_1299;
import net.minecraft.class_3264;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import shiny.combateffects.particle.ModParticles;
import shiny.combateffects.util.ColoredProjectile;
import shiny.combateffects.util.RenderedEntityHolder;

class StartTest extends ClientTestBase {
	@Test
	void startRegistersTheModAndAppliesItsMixins() {
		for (String name : new String[] {"spark", "sprint_cloud", "snowflake", "shield_break", "potion_cloud", "shockwave", "weakness_cloud", "charge", "healing_ring", "number"}) {
			// Looks up each id in the particle type registry and requires a registered factory for
			// the type it returns.
			assertTrue(ParticleFactoryRegistry.getInstance().factories().containsKey(class_7923.field_41180.method_63535(CombatEffects.id(name))), name);
		}
		assertEquals(ModParticles.SHOCKWAVE, class_7923.field_41180.method_63535(CombatEffects.id("shockwave")));
		// The trail data loader must be among the reload listeners for this resource type.
		assertTrue(ResourceManagerHelper.get(class_3264.field_14188).listeners().contains(CombatEffects.getTrailDataLoader()));
		assertInstanceOf(ColoredProjectile.class, class_1299.ARROW.create(world));
		assertInstanceOf(ColoredProjectile.class, class_1299.FIREWORK_ROCKET.create(world));
		// A newly created render state already implements the holder interface.
		assertInstanceOf(RenderedEntityHolder.class, new class_10034());
		// The client events are registered: a projectile with an owner spawns its shockwave.
		var arrow = class_1299.ARROW.create(world);
		arrow.owner = spawn(class_1299.SKELETON, 0, 0, 0);
		world.spawn(arrow);
		// The spawn yields exactly one particle, the shockwave.
		assertEquals(1, client.particleManager.particles.size());
	}
}
