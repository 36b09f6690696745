/*
 * Pairs an entity id with a heal amount for the ModParticles.HEALING_RING type. CODEC stores them
 * under "entity_id" and "heal_amount", and PACKET_CODEC sends them as two values in record order.
 */
package shiny.combateffects.particle.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import shiny.combateffects.particle.ModParticles;

public record HealingRingParticleEffect(
        int entityId,
        float healAmount
) implements class_2394 {

    public static final MapCodec<HealingRingParticleEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.fieldOf("entity_id").forGetter(HealingRingParticleEffect::entityId),
            Codec.FLOAT.fieldOf("heal_amount").forGetter(HealingRingParticleEffect::healAmount)
    ).apply(instance, HealingRingParticleEffect::new));

    /**
     * method_56435 takes one codec/getter pair per component, and the pairs must follow the
     * constructor's parameter order, because HealingRingParticleEffect::new receives the decoded
     * values by position.
     */
    public static final class_9139<class_9129, HealingRingParticleEffect> PACKET_CODEC = class_9139.method_56435(
            class_9135.field_48550, HealingRingParticleEffect::entityId,
            class_9135.field_48552, HealingRingParticleEffect::healAmount,
            HealingRingParticleEffect::new
    );

    @Override
    public class_2396<?> method_10295() {
        return ModParticles.HEALING_RING;
    }
}
