/*
 * Makes a cloud particle that follows an entity looked up by the id in an EntityParticleEffect,
 * sitting at the entity's position plus a small random offset, rising above it by method_17682
 * plus a growing amount, while field_3841 drops from 1 towards 0.5. If the lookup returns null,
 * the constructor places the particle at the given coordinates, and every method_3070 call runs
 * method_3085 instead of the inherited update. The Factory passes its stored class_4002 along with
 * each effect.
 */
package shiny.combateffects.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import shiny.combateffects.particle.effect.EntityParticleEffect;

public class WeaknessCloudParticle extends class_4003 {
    private final class_4002 spriteProvider;
    private final class_1297 entity;
    private final class_243 offset;

    protected WeaknessCloudParticle(class_638 clientWorld, double x, double y, double z, EntityParticleEffect parameters, class_4002 spriteProvider) {
        super(clientWorld, x, y, z);
        this.spriteProvider = spriteProvider;
        this.method_18142(this.spriteProvider);
        this.field_3847 = 10+field_3840.method_43048(10);
        this.method_3087(3.0F);
        // x and z of the offset lie in [-0.1, 0.1) and y in [0, 0.2); the constructor uses only x
        // and z, while method_3070 adds all three.
        this.offset = new class_243(Math.random()*0.2-0.1, Math.random()*0.2, Math.random()*0.2-0.1);
        // A null result here takes the else branch below and later the method_3085 path in
        // method_3070.
        this.entity = this.field_3851.method_8469(parameters.getEntityId());
        // Start above the followed entity's head
        if(this.entity!=null){
            this.field_3874 = this.entity.method_23317()+this.offset.field_1352;
            this.field_3854 = this.entity.method_23318()+this.entity.method_17682();
            this.field_3871 = this.entity.method_23321()+this.offset.field_1350;
        }else{
            this.field_3874 = x;
            this.field_3854 = y;
            this.field_3871 = z;
        }
    }

    public void method_3070() {
        // Without an entity, the inherited update and the sprite and position changes below never
        // run.
        if(this.entity==null){
            this.method_3085();
        }else{
            super.method_3070();
            this.method_18142(this.spriteProvider);
            // Follow the entity, rising and fading with age
            float lerpVal = (float) this.field_3866 / this.field_3847;
            // field_3841 falls from 1 towards 0.5; at lerpVal 0.6 it is 0.7.
            this.field_3841 = 1.0F-lerpVal*0.5f;
            class_243 pos = this.entity.method_19538().method_1019(offset);
            this.field_3874 = pos.field_1352;
            // At lerpVal 0.6 the cloud sits 0.3 above the entity's position plus offset y plus
            // method_17682.
            this.field_3854 = pos.field_1351+this.entity.method_17682()+lerpVal*0.5f;
            this.field_3871 = pos.field_1350;
        }
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(value= EnvType.CLIENT)
    public static class Factory implements class_707<EntityParticleEffect> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        public class_703 method_3090(EntityParticleEffect parameters, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new WeaknessCloudParticle(clientWorld, x, y, z, parameters, this.spriteProvider);
        }
    }
}
