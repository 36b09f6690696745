/*
 * Carries only an entity id for a type chosen at construction, so one class can back several
 * types. The type is never serialized: createCodec and createPacketCodec capture it and rebuild
 * the effect from the decoded id alone.
 */
package shiny.combateffects.particle.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class EntityParticleEffect implements class_2394 {
    private final class_2396<EntityParticleEffect> type;
    private final int entityId;
    public static MapCodec<EntityParticleEffect> createCodec(class_2396<EntityParticleEffect> type) {
        // Decoding turns the int under "entity_id" into a new effect with the captured type, and
        // encoding reads entityId back.
        return Codec.INT.xmap(id -> new EntityParticleEffect(type, id), anchor -> anchor.entityId).fieldOf("entity_id");
    }
    public static class_9139<? super class_9129, EntityParticleEffect> createPacketCodec(
            class_2396<EntityParticleEffect> type) {
        return class_9135.field_49675.method_56432(o -> new EntityParticleEffect(type, o), anchor -> anchor.entityId);
    }

    public EntityParticleEffect(class_2396<EntityParticleEffect> type, int entityId) {
        this.type = type;
        this.entityId = entityId;
    }

    @Override
    public class_2396<?> method_10295() {
        return type;
    }


    public int getEntityId() {
        return entityId;
    }
}
