/*
 * Client particle that follows an entity looked up by id. It starts at a random point around the
 * entity's method_19538() plus a fixed offset, and on each tick its position is recomputed from
 * that moving target, the fixed random offset and its age fraction. If no entity is found for the
 * id, method_3085 is called on the first tick. The Factory builds one particle per
 * ChargeParticleEffect and ignores the velocity arguments.
 */
package shiny.combateffects.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Vector3f;

import shiny.combateffects.particle.effect.ChargeParticleEffect;

public class ChargeParticle extends class_4003 {
    private final class_1297 entity;
    private final class_243 offset;
    private final class_243 randomOffset;
    private class_243 target;

    protected ChargeParticle(class_638 clientWorld, class_4002 spriteProvider, ChargeParticleEffect parameters, double x, double y, double z) {
        super(clientWorld, x, y, z);
        this.method_18140(spriteProvider);
        this.entity = this.field_3851.method_8469(parameters.entityId());
        this.offset = parameters.offset();
        // Each axis gets a value in [-1.5, 1.5), chosen once, so the particle keeps the same
        // approach direction for its whole life.
        this.randomOffset = new class_243(Math.random() * 3.0D - 1.5D, Math.random() * 3.0D - 1.5D, Math.random() * 3.0D - 1.5D);

        // With no entity, the spawn coordinates passed in are kept, and target stays unset until
        // method_3070 drops the particle.
        if (this.entity != null) {
            this.target = this.entity.method_19538().method_1019(this.offset);
            class_243 pos = this.target.method_1019(this.randomOffset);
            this.field_3874 = pos.field_1352;
            this.field_3854 = pos.field_1351;
            this.field_3871 = pos.field_1350;
        }

        // field_3847 is 10 plus method_43048(10), and method_3070 divides by it to get progress.
        this.field_3847 = 10 + this.field_3840.method_43048(10);
        this.field_17867 = (this.field_3840.method_43057() * 0.1F) + 0.25F;
        this.field_3841 = 0.01F;
        Vector3f color = parameters.color();
        this.field_3861 = color.x;
        this.field_3842 = color.y;
        this.field_3859 = color.z;
    }

    @Override
    public void method_3070() {
        if (this.entity == null) {
            this.method_3085();
        } else {
            super.method_3070();
            // The float cast avoids integer division: with field_3866 at 5 and field_3847 at 10,
            // progress is 0.5, not 0.
            float progress = (float) this.field_3866 / this.field_3847;
            this.field_3841 = (float) class_3532.method_16436(progress, this.field_3841, 1.0);
            // The target is re-read on every tick, so a moving entity pulls the particle along
            // with it.
            this.target = this.entity.method_19538().method_1019(this.offset);
            class_243 pos = this.target.method_1019(this.randomOffset).method_35590(this.target, progress);
            this.field_3874 = pos.field_1352;
            this.field_3854 = pos.field_1351;
            this.field_3871 = pos.field_1350;
        }
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    protected int method_3068(float tint) {
        return 15728880;
    }

    @Environment(value = EnvType.CLIENT)
    public static class Factory implements class_707<ChargeParticleEffect> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(ChargeParticleEffect parameters, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new ChargeParticle(clientWorld, this.spriteProvider, parameters, x, y, z);
        }
    }
}
