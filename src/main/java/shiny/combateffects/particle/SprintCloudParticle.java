/*
 * Spawns a puff that keeps the horizontal velocity it was created with, rises at a fixed small
 * rate, re-selects its sprite from the class_4002 after each inherited update, and fades over its
 * last seven steps of field_3866. The Factory forwards all six coordinates, but the constructor
 * uses a fixed 0.015 in place of velocityY.
 */
package shiny.combateffects.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class SprintCloudParticle extends class_4003 {
    private final class_4002 spriteProvider;

    protected SprintCloudParticle(class_638 clientWorld, class_4002 spriteProvider, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(clientWorld, x, y, z);
        this.spriteProvider = spriteProvider;
        this.method_18140(this.spriteProvider);
        // field_3847 falls in 15..29.
        this.field_3847 = 15+ field_3840.method_43048(15);
        this.field_17867 = field_3840.method_43057()*0.5f+0.1f;
        // field_3841 stays 0.8 until the fade below takes over, which first sets 0.7.
        this.field_3841 = 0.8F;
        this.field_3852 = velocityX;
        this.field_3869 = 0.015f;
        this.field_3850 = velocityZ;
    }

    public void method_3070() {
        super.method_3070();
        this.method_18142(this.spriteProvider);
        // Fade out during the last ticks
        if(this.field_3847 - this.field_3866 <=7){
            // With 7 steps left field_3841 becomes 0.7, with 1 left 0.1, and with 0 left 0,
            // falling by 0.1 per step.
            this.field_3841 = (this.field_3847 - this.field_3866)*0.1f;
        }
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(value= EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;
        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }
        public class_703 method_3090(class_2400 simpleParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new SprintCloudParticle(clientWorld, this.spriteProvider, x, y, z, velocityX, velocityY, velocityZ);
        }
    }
}
