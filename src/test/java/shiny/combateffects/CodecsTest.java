/*
 * Round-trips each custom particle effect through both its type's JSON codec and its packet codec.
 * Each decoded result is compared with the original by fields. A second test checks that JSON
 * missing a required field fails to parse.
 */
package shiny.combateffects;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_9129;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import shiny.combateffects.particle.ModParticles;
import shiny.combateffects.particle.effect.ChargeParticleEffect;
import shiny.combateffects.particle.effect.EntityParticleEffect;
import shiny.combateffects.particle.effect.HealingRingParticleEffect;
import shiny.combateffects.particle.effect.NumberParticleEffect;
import shiny.combateffects.particle.effect.VectorParticleEffect;

class CodecsTest extends ClientTestBase {
	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void optionsRoundTripThroughTheTypesDataAndNetworkCodecs() {
		// There is one effect per options class. A negative entity id and negative or fractional
		// vector components catch any sign or precision loss.
		for (class_2394 effect : List.of(
				new VectorParticleEffect(ModParticles.POTION_CLOUD, new Vector3f(0.2F, 0.4F, 0.6F)),
				new VectorParticleEffect(ModParticles.SHOCKWAVE, new Vector3f(-1, 0, 2.5F)),
				new EntityParticleEffect(ModParticles.WEAKNESS_CLOUD, 300),
				new ChargeParticleEffect(-7, new class_243(0.1, -0.2, 0.3), new Vector3f(1, 0.5F, 0)),
				new HealingRingParticleEffect(3, 2.5F),
				new NumberParticleEffect(5.5F, new Vector3f(1, 0.75F, 0.75F)))) {
			class_2396 type = (class_2396) effect.method_10295();
			Codec codec = type.getCodec().codec();
			JsonElement json = (JsonElement) codec.encodeStart(JsonOps.INSTANCE, effect).getOrThrow();
			// Each effect gets a fresh buffer. The readableBytes check after decoding shows the
			// decoder consumed exactly the bytes the encoder wrote, no more and no fewer.
			class_9129 buf = new class_9129();
			type.getPacketCodec().encode(buf, effect);
			assertAll(json.toString(),
				() -> assertEquals(fields(effect), fields((class_2394) codec.parse(JsonOps.INSTANCE, json).getOrThrow())),
				() -> assertEquals(fields(effect), fields((class_2394) type.getPacketCodec().decode(buf))),
				() -> assertEquals(0, buf.readableBytes()));
		}
	}

	@Test
	void aMissingFieldFailsToParse() {
		// Only entity_id is given, so the ring's other field is absent and result() comes back
		// empty.
		assertTrue(ModParticles.HEALING_RING.getCodec().codec().parse(JsonOps.INSTANCE, JsonParser.parseString("{\"entity_id\": 3}")).result().isEmpty());
	}

	/**
	 * Vector and entity effects compare as their type plus their vector or id. Every other effect
	 * compares as the object itself, so its equals decides the outcome.
	 */
	private static Object fields(class_2394 effect) {
		return List.of(effect.method_10295(), effect instanceof VectorParticleEffect v ? v.getVector() : effect instanceof EntityParticleEffect e ? e.getEntityId() : effect);
	}
}
