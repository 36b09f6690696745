/*
 * Builds a directional particle whose field_17867 starts at minScale and whose field_17867 and
 * field_3841 are both recomputed from the ratio field_3866 / field_3847 on each method_3070 call,
 * after the inherited update. The nested Factory keeps one class_4002 and passes it, with each
 * VectorParticleEffect, to a new ShockwaveParticle.
 */
package shiny.combateffects.particle;

import net.minecraft.class_3532;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import shiny.combateffects.particle.custom.DirectionalParticle;
import shiny.combateffects.particle.effect.VectorParticleEffect;

public class ShockwaveParticle extends DirectionalParticle {
    private final float maxScale;
    private final float minScale;
    public ShockwaveParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, VectorParticleEffect parameters, class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ, parameters, spriteProvider);
        // field_3847 is fixed at 10 here, so the ratio used in method_3070 moves in steps of 0.1.
        this.field_3847 = 10;
        this.maxScale = 2.25f;
        // minScale is a quarter of maxScale: 0.25 * 2.25 = 0.5625.
        this.minScale = 0.25f * this.maxScale;
        // Setting field_17867 to minScale matches the value method_3070 computes when lerpVal is
        // 0, so nothing jumps on the first update.
        this.field_17867 = this.minScale;
    }
    public void method_3070() {
        super.method_3070();
        // Grow and fade out over the particle's lifetime
        float lerpVal = (float) this.field_3866 / this.field_3847;
        // When field_3866 is 5 of 10, lerpVal is 0.5 and field_3841 becomes 0.5; at 10 of 10 it
        // reaches 0.
        this.field_3841 = 1f - lerpVal;
        // The same lerpVal picks field_17867 between minScale and maxScale, e.g. 0.5 gives 0.5625
        // + 0.5 * (2.25 - 0.5625) = 1.40625.
        this.field_17867 = class_3532.method_16439(lerpVal, this.minScale, this.maxScale);

    }

    public static class Factory implements class_707<VectorParticleEffect> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        public class_703 method_3090(VectorParticleEffect parameters, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new ShockwaveParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, parameters, this.spriteProvider);
        }
    }
}
