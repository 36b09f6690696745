/*
 * Holds a float value and a Vector3f color for the ModParticles.NUMBER type. CODEC stores them
 * under "value" and "color". PACKET_CODEC sends the float first, then the vector, matching the
 * record's constructor so both decoders can call NumberParticleEffect::new directly.
 */
package shiny.combateffects.particle.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_5699;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.joml.Vector3f;

import shiny.combateffects.particle.ModParticles;

public record NumberParticleEffect(
        float value,
        Vector3f color
) implements class_2394 {

    public static final MapCodec<NumberParticleEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.FLOAT.fieldOf("value").forGetter(NumberParticleEffect::value),
            class_5699.field_40723.fieldOf("color").forGetter(NumberParticleEffect::color)
    ).apply(instance, NumberParticleEffect::new));

    public static final class_9139<class_9129, NumberParticleEffect> PACKET_CODEC = class_9139.method_56435(
            class_9135.field_48552, NumberParticleEffect::value,
            class_9135.field_48558, NumberParticleEffect::color,
            NumberParticleEffect::new
    );

    /**
     * The type is fixed and does not depend on the value or color.
     */
    @Override
    public class_2396<?> method_10295() {
        return ModParticles.NUMBER;
    }
}
