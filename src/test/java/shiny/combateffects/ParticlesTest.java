/*
 * Spawns one particle of every mod type directly through the particle manager. It checks which
 * class each factory builds, each particle's lifetime, entity following, and the death of
 * followers whose entity is gone. It also checks the render layers each particle writes to, the
 * UVs of sprite quads, and that the two flat particles lie horizontal and face up.
 */
package shiny.combateffects;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.*;
import net.minecraft.class_4597.class_4598.Vertex;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import shiny.combateffects.particle.*;
import shiny.combateffects.particle.effect.*;

class ParticlesTest extends ClientTestBase {
	/**
	 * The effects come in a fixed order, and later checks index into it: 2 is the snowflake, 6 the
	 * weakness cloud and 8 the ring. Entity-bound effects take the given id, and all spawn at (0,
	 * 1, 3) with zero velocity.
	 */
	private List<class_703> spawnAll(int id) {
		Vector3f v = new Vector3f(0, 1, 0);
		return List.<class_2394>of(ModParticles.SPARK, ModParticles.SPRINT_CLOUD, ModParticles.SNOWFLAKE, ModParticles.SHIELD_BREAK,
				new VectorParticleEffect(ModParticles.POTION_CLOUD, v), new VectorParticleEffect(ModParticles.SHOCKWAVE, v),
				new EntityParticleEffect(ModParticles.WEAKNESS_CLOUD, id), new ChargeParticleEffect(id, new class_243(0, 1, 0), v),
				new HealingRingParticleEffect(id, 2), new NumberParticleEffect(3, v))
				.stream().map(e -> client.particleManager.method_3056(e, 0, 1, 3, 0, 0, 0)).toList();
	}

	@Test
	void eachFactoryMakesItsParticleWhichFollowsItsEntityAndDiesAtItsAge() {
		var zombie = spawn(class_1299.ZOMBIE, 0, 0, 3);
		zombie.velocity = new class_243(0.1, 0, 0);
		var made = spawnAll(zombie.method_5628());
		assertEquals(List.of(SparkParticle.class, SprintCloudParticle.class, SnowflakeParticle.class, ShieldBreakParticle.class, PotionCloudParticle.class,
				ShockwaveParticle.class, WeaknessCloudParticle.class, ChargeParticle.class, HealingRingParticle.class, NumberParticle.class),
				made.stream().map(Object::getClass).toList());
		// The 51 ticks outlast every particle's maximum age.
		for (int t = 1; t <= 51; t++) {
			tick(1);
			for (class_703 p : made) {
				// Each particle must be alive exactly while t is at most its maxAge, no tick
				// longer or shorter.
				assertEquals(t <= p.maxAge(), p.isAlive(), p.getClass() + " at " + t);
			}
			if (t == 5) {
				// The ring sits exactly on the zombie's x, while the weakness cloud only stays
				// within 0.1 of it.
				assertEquals(zombie.method_23317(), made.get(8).pos()[0], 1e-9);
				assertEquals(zombie.method_23317(), made.get(6).pos()[0], 0.1);
			}
		}
	}

	@Test
	void followersWithoutTheirEntityDieAtOnce() {
		var zombie = spawn(class_1299.ZOMBIE, 0, 0, 3);
		world.remove(zombie);
		var made = spawnAll(zombie.method_5628());
		tick(1);
		// With their entity gone, only these three followers die after one tick; the other seven
		// live on.
		assertEquals(List.of(WeaknessCloudParticle.class, ChargeParticle.class, HealingRingParticle.class),
				made.stream().filter(p -> !p.isAlive()).map(Object::getClass).toList());
	}

	@Test
	void sheetParticlesDrawSpriteQuadsAndCustomOnesTheirOwnLayers() {
		var made = spawnAll(spawn(class_1299.ZOMBIE, 0, 0, 3).method_5628());
		client.field_1772.drawn.clear();
		var frame = client.render(0);
		class_1058 sprite = ((class_4003) made.get(2)).sprite();
		for (class_1921 sheet : List.of(class_1921.PARTICLE_OPAQUE, class_1921.PARTICLE_TRANSLUCENT)) {
			var quads = frame.vertices(sheet);
			// The opaque sheet holds 8 vertices, two quads, and the translucent sheet 24, six
			// quads. Every vertex on both sheets uses the snowflake sprite's UV corners.
			assertEquals(sheet == class_1921.PARTICLE_OPAQUE ? 8 : 24, quads.size());
			assertEquals(Set.of(sprite.minU(), sprite.maxU()), quads.stream().map(Vertex::u).collect(Collectors.toSet()));
			assertEquals(Set.of(sprite.minV(), sprite.maxV()), quads.stream().map(Vertex::v).collect(Collectors.toSet()));
		}
		// Each of the two custom layers receives one quad.
		assertEquals("[particle_opaque=8, particle_translucent=24, weightless:glowing_particle=4, weightless:glowing_textured_particle=4]",
				frame.layers().stream().map(l -> l + "=" + frame.vertices(l).size()).sorted().toList().toString());
		// The single text draw comes from the number particle.
		assertEquals(1, client.field_1772.drawn.size());
	}

	@Test
	void healingRingAndPotionCloudLieFlatFacingUp() {
		var zombie = spawn(class_1299.ZOMBIE, 0, 0, 3);
		client.particleManager.method_3056(new VectorParticleEffect(ModParticles.POTION_CLOUD, new Vector3f(1)), 0, 1, 3, 0, 0, 0);
		client.particleManager.method_3056(new HealingRingParticleEffect(zombie.method_5628(), 2), 0, 1, 3, 0, 0, 0);
		var frame = client.render(0);
		// The cloud and the ring each draw to their own layer.
		assertEquals(2, frame.layers().size());
		for (class_1921 layer : frame.layers()) {
			Vector3f[] q = frame.vertices(layer).stream().map(v -> new Vector3f(v.x(), v.y(), v.z())).toArray(Vector3f[]::new);
			assertEquals(4, q.length);
			for (Vector3f v : q) {
				// Every vertex shares the first one's height.
				assertEquals(q[0].y, v.y, 1e-5);
			}
			// The cross of the first two edges gives the face normal, which must be +Y.
			Vector3f n = new Vector3f(q[1]).sub(q[0]).cross(new Vector3f(q[2]).sub(q[1])).normalize();
			assertEquals(1, n.y, 1e-5, layer.toString());
		}
	}
}
