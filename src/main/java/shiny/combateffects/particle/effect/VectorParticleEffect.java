/*
 * Carries a single Vector3f for whatever type it is built with. The type stays out of the
 * serialized data and is captured by createCodec and createPacketCodec instead.
 */
package shiny.combateffects.particle.effect;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_5699;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.joml.Vector3f;

public class VectorParticleEffect implements class_2394 {
    private final class_2396<VectorParticleEffect> type;
    private final Vector3f vector;
    public static MapCodec<VectorParticleEffect> createCodec(class_2396<VectorParticleEffect> type) {
        // The vector is stored under the "vector" key. Decoding wraps it with the captured type,
        // and encoding returns the field unchanged.
        return class_5699.field_40723.xmap(i -> new VectorParticleEffect(type, i), effect -> effect.vector).fieldOf("vector");
    }
    public static class_9139<? super class_9129, VectorParticleEffect> createPacketCodec(class_2396<VectorParticleEffect> type){
        return class_9135.field_48558.method_56432(v -> new VectorParticleEffect(type, v), effect -> effect.vector);
    }

    public VectorParticleEffect(class_2396<VectorParticleEffect> type, Vector3f vector) {
        this.type = type;
        this.vector = vector;
    }

    @Override
    public class_2396<?> method_10295() {
        return type;
    }

    /**
     * Returns the stored vector itself, so a caller that changes it also changes this effect.
     */
    public Vector3f getVector() {
        return vector;
    }
}
