// Stand-in for Minecraft's ParticleManager (class_702): loads the particle definitions of the
// registered factories, makes, ticks and draws particles, and keeps the host's emitters.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_702 {
	public final List<class_703> particles = new ArrayList<>();
	/** The host's emitters: the entity, the effect and the ticks left. */
	public final List<Emitter> emitters = new ArrayList<>();
	private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();

	public record Emitter(class_1297 entity, class_2394 effect, int[] ticksLeft) {
	}

	/** Each registered factory gets the sprites that its type's definition names; a missing
	 * definition or texture fails, as in the game. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void loadParticles(class_3300 resources) {
		ParticleFactoryRegistry.getInstance().factories().forEach((type, pending) -> {
			class_2960 id = class_7923.field_41180.getId(type);
			class_2960 file = class_2960.method_60655(id.namespace(), "particles/" + id.method_12832() + ".json");
			List<class_1058> sprites = new ArrayList<>();
			try (Reader reader = resources.method_14486(file).orElseThrow(() -> new IllegalStateException("Missing particle definition " + file)).method_43039()) {
				for (JsonElement texture : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
					class_2960 name = class_2960.method_60654(texture.getAsString());
					if (resources.method_14486(class_2960.method_60655(name.namespace(), "textures/particle/" + name.method_12832() + ".png")).isEmpty()) {
						throw new IllegalStateException("Missing texture " + name + " for particle " + id);
					}
					// Each sprite spans the whole 0..1 UV range, where the game's sprites are
					// regions of the particle atlas.
					sprites.add(new class_1058(name, 0, 1, 0, 1));
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			factories.put(type, ((ParticleFactoryRegistry.PendingParticleFactory) pending).create(new class_4001(sprites)));
		});
	}

	@SuppressWarnings("unchecked")
	public <T extends class_2394> class_703 method_3056(T effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		class_707<T> factory = (class_707<T>) factories.get(effect.method_10295());
		class_703 particle = factory == null ? null : factory.method_3090(effect, class_310.method_1551().field_1687, x, y, z, velocityX, velocityY, velocityZ);
		if (particle != null) {
			// Joins the live list at once, so it is ticked and drawn straight away, where the game
			// queues new particles until its next tick and caps how many each sheet holds.
			particles.add(particle);
		}
		return particle;
	}

	public void method_3061(class_1297 entity, class_2394 effect) {
		// Only records the emitter and spawns nothing, where the game's emitter particle throws
		// out particles around the entity on each of its ticks.
		emitters.add(new Emitter(entity, effect, new int[] {3}));
	}

	public void tick() {
		for (class_703 particle : new ArrayList<>(particles)) {
			particle.method_3070();
		}
		particles.removeIf(particle -> !particle.isAlive());
		emitters.removeIf(emitter -> --emitter.ticksLeft()[0] < 0);
	}

	/** Sheet particles into their sheet's layer, then the custom ones. */
	public void render(class_4587 matrices, class_4597 vertexConsumers, class_4184 camera, float tickDelta) {
		for (class_3999 sheet : List.of(class_3999.field_17828, class_3999.field_17829)) {
			for (class_703 particle : particles) {
				if (particle.method_18122() == sheet) {
					particle.method_3074(vertexConsumers.getBuffer(sheet.layer()), camera, tickDelta);
				}
			}
		}
		for (class_703 particle : particles) {
			if (particle.method_18122() == class_3999.field_17831) {
				particle.method_65198(matrices, vertexConsumers, camera, tickDelta);
			}
		}
	}

	/** SimpleSpriteProvider: the sprites of one particle definition. */
	public static class class_4001 implements FabricSpriteProvider {
		private final List<class_1058> sprites;

		class_4001(List<class_1058> sprites) {
			this.sprites = sprites;
		}

		@Override
		public class_1058 method_18138(int age, int maxAge) {
			return sprites.get(age * (sprites.size() - 1) / maxAge);
		}

		@Override
		public class_1058 getSprite(class_5819 random) {
			return sprites.get(random.method_43048(sprites.size()));
		}

		@Override
		public List<class_1058> getSprites() {
			return sprites;
		}
	}
}
