/*
 * Tinted cloud particle built from a VectorParticleEffect. The constructor keeps the given
 * velocity unchanged, sets its scale and field_3839 from random draws, and takes its colour from
 * the effect's vector. On each tick, field_3841 then falls linearly with age. The Factory passes
 * the spawn velocity and the shared sprite provider through.
 */
package shiny.combateffects.particle;

import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Vector3f;

import shiny.combateffects.particle.custom.UpwardsFacingParticle;
import shiny.combateffects.particle.effect.VectorParticleEffect;

public class PotionCloudParticle extends UpwardsFacingParticle {
    public PotionCloudParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, VectorParticleEffect parameters, class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.method_18140(spriteProvider);
        // field_3847 is 20 plus method_39332(15, 30), and method_3070 divides by it to get
        // progress.
        this.field_3847 = 20 + this.field_3840.method_39332(15, 30);
        this.field_17867 = 0.75F + this.field_3840.method_43057() * 1.25F;
        // field_3857 copies field_3839, so both start with the same value.
        this.field_3839 = this.field_3840.method_43057();
        this.field_3857 = this.field_3839;
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
        Vector3f color = parameters.getVector();
        this.field_3861 = color.x;
        this.field_3842 = color.y;
        this.field_3859 = color.z;
        // Replaced on the first tick, when the formula in method_3070 limits it to 0.5 times the
        // remaining fraction.
        this.field_3841 = 0.6F;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        float progress = (float) this.field_3866 / this.field_3847;
        // For example, halfway through its life the value is 0.25, and it reaches 0 when
        // field_3866 equals field_3847.
        this.field_3841 = 0.5F * (1.0F - progress);
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    public static class Factory implements class_707<VectorParticleEffect> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(VectorParticleEffect parameters, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new PotionCloudParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, parameters, this.spriteProvider);
        }
    }
}
