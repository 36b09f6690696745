/*
 * Creates a small particle that drifts downward at a constant rate and switches between sprite
 * indices 0 and 1 of its class_4002 every five steps of field_3866, as long as at least five steps
 * remain before field_3847. The Factory ignores the incoming velocity and hands its stored
 * class_4002 to each new SnowflakeParticle.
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

public class SnowflakeParticle extends class_4003 {
    private final class_4002 spriteProvider;
    /**
     * Holds the index, 0 or 1, last passed to method_18138.
     */
    private int sprite = 0;

    protected SnowflakeParticle(class_638 clientWorld, class_4002 spriteProvider, double x, double y, double z) {
        super(clientWorld, x, y, z);
        this.spriteProvider = spriteProvider;
        this.method_18140(this.spriteProvider);
        // method_43048(20) adds 0 to 19, so field_3847 falls in 20..39.
        this.field_3847 = 20+ field_3840.method_43048(20);
        // method_43057 returns a float in [0, 1), so field_17867 lies in [0.1, 0.6).
        this.field_17867 = field_3840.method_43057()*0.5f+0.1f;
        // A fixed negative y velocity gives the flake its slow downward drift.
        this.field_3869 = -0.015f;
    }

    public void method_3070() {
        super.method_3070();
        // Alternate between the two sprites every 5 ticks
        if (this.field_3866 % 5 == 0 && this.field_3847 - this.field_3866 >= 5) {
            this.sprite = this.sprite > 0 ? 0 : 1;
            // After the first swap, only indices 0 and 1 are requested, always with 1 as the
            // second argument.
            this.method_18141(this.spriteProvider.method_18138(this.sprite, 1));
        }
    }

    public class_3999 method_18122() {
        return class_3999.field_17828;
    }

    @Environment(value= EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        public class_703 method_3090(class_2400 simpleParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new SnowflakeParticle(clientWorld, this.spriteProvider, x, y, z);
        }
    }
}
