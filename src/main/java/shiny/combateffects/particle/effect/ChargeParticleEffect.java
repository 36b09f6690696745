/*
 * Describes a charge particle tied to an entity id, with an offset and a Vector3f color, and
 * serializes it two ways. CODEC reads and writes the three values as named fields, and
 * PACKET_CODEC writes the same three values in record order.
 */
package shiny.combateffects.particle.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_243;
import net.minecraft.class_5699;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.joml.Vector3f;

import shiny.combateffects.particle.ModParticles;

public record ChargeParticleEffect(
        int entityId,
        class_243 offset,
        Vector3f color
) implements class_2394 {

    /**
     * Each getter and the constructor reference must stay in component order, because apply passes
     * the decoded values to ChargeParticleEffect::new by position.
     */
    public static final MapCodec<ChargeParticleEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.fieldOf("entity_id").forGetter(ChargeParticleEffect::entityId),
            class_243.field_38277.fieldOf("offset").forGetter(ChargeParticleEffect::offset),
            class_5699.field_40723.fieldOf("color").forGetter(ChargeParticleEffect::color)
    ).apply(instance, ChargeParticleEffect::new));

    public static final class_9139<class_9129, ChargeParticleEffect> PACKET_CODEC = class_9139.method_56436(
            class_9135.field_48550, ChargeParticleEffect::entityId,
            class_243.field_52694, ChargeParticleEffect::offset,
            class_9135.field_48558, ChargeParticleEffect::color,
            ChargeParticleEffect::new
    );

    /**
     * Every instance reports ModParticles.CHARGE, whatever its entity, offset or color.
     */
    @Override
    public class_2396<?> method_10295() {
        return ModParticles.CHARGE;
    }
}
