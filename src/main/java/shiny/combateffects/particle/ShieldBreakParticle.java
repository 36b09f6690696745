/*
 * Short particle that LivingEntityMixin's spawnShieldBreakParticle places. Unlike the other
 * particles here, it keeps its sprite provider and calls method_18142 with it at construction and
 * again on every tick after the base update. The Factory ignores the simple type instance and the
 * velocity arguments.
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

public class ShieldBreakParticle extends class_4003 {
    /**
     * Kept so that method_3070 can call method_18142 again on each tick.
     */
    private final class_4002 spriteProvider;

    protected ShieldBreakParticle(class_638 clientWorld, class_4002 spriteProvider, double x, double y, double z) {
        super(clientWorld, x, y, z);
        this.spriteProvider = spriteProvider;
        this.method_18142(this.spriteProvider);
        // The lifetime is fixed at 6 with no random part, unlike the other particles in this
        // package.
        this.field_3847 = 6;
        this.field_17867 = 1.0F;
        this.field_3869 = -0.01F;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Runs after super.method_3070() on every tick, repeating the method_18142 call from the
        // constructor.
        this.method_18142(this.spriteProvider);
    }

    public class_3999 method_18122() {
        return class_3999.field_17828;
    }

    @Override
    protected int method_3068(float tint) {
        return 15728880;
    }

    @Environment(value = EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 simpleParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new ShieldBreakParticle(clientWorld, this.spriteProvider, x, y, z);
        }
    }
}
