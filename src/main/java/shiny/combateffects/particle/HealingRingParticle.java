/*
 * Ring particle pinned to an entity found by id, sized and faded from a heal amount;
 * LivingEntityMixin spawns it with the entity id and lastHealAmount. On each tick it re-reads the
 * entity's position, recomputes its scale from the entity's width, lowers field_3841 from strength
 * as field_3866 approaches field_3847, and rises by up to method_17682(). Drawing happens in
 * method_65198, which takes a buffer from ModRenderLayers and hands camera-relative coordinates to
 * UpwardsFacingParticle.render.
 */
package shiny.combateffects.particle;

import net.minecraft.class_1059;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Quaternionf;

import shiny.combateffects.particle.custom.UpwardsFacingParticle;
import shiny.combateffects.particle.effect.HealingRingParticleEffect;
import shiny.combateffects.render.ModRenderLayers;

public class HealingRingParticle extends UpwardsFacingParticle {
    private final class_1297 entity;
    private final float strength;
    private final float minScale;
    private final float maxScale;

    public HealingRingParticle(class_638 world, double x, double y, double z, HealingRingParticleEffect parameters, class_4002 spriteProvider) {
        super(world, x, y, z);
        this.method_18140(spriteProvider);
        // strength is 0.2 per heal point. A heal of 4 gives 0.8; a heal of 10 gives 2.0, which the
        // bounds in method_3070 hold at 1 until progress passes 0.5.
        this.strength = parameters.healAmount() * 0.2F;
        this.field_3841 = this.strength;
        this.field_17867 = 1.0F;
        // Fixed at 10, so progress grows by 0.1 per step of field_3866.
        this.field_3847 = 10;
        this.entity = world.method_8469(parameters.entityId());

        if (this.entity != null) {
            this.field_3874 = this.entity.method_23317();
            this.field_3854 = this.entity.method_23318() + (this.entity.method_17682() * 0.25D);
            this.field_3871 = this.entity.method_23321();
            // The scales follow the entity's method_17681(): a value of 0.6 gives minScale 0.75
            // and maxScale 1.2.
            this.minScale = this.entity.method_17681() * 1.25F;
            this.maxScale = this.entity.method_17681() * 2.0F;
        } else {
            this.field_3874 = x;
            this.field_3854 = y;
            this.field_3871 = z;
            this.minScale = 0.5F;
            this.maxScale = 1.0F;
        }
    }

    @Override
    public void method_3070() {
        if (this.entity == null) {
            this.method_3085();
        } else {
            super.method_3070();
            float progress = (float) this.field_3866 / this.field_3847;
            // For example, strength 0.8 at progress 0.5 gives 0.4; the method_15363 call with
            // bounds 0 and 1 limits the result to that range.
            this.field_3841 = class_3532.method_15363(this.strength * (1.0F - progress), 0.0F, 1.0F);
            // The scale is recomputed from progress and the two fixed widths on every tick, not
            // carried over from the previous value.
            this.field_17867 = class_3532.method_16439(progress, this.maxScale, this.minScale);
            float rise = class_3532.method_16439(progress, 0.0F, this.entity.method_17682());
            this.field_3874 = this.entity.method_23317();
            // Position is re-read from the entity every tick. The rise term comes from
            // method_16439 with progress between 0 and method_17682().
            this.field_3854 = this.entity.method_23318() + (this.entity.method_17682() * 0.25D) + rise;
            this.field_3871 = this.entity.method_23321();
        }
    }

    /**
     * Left empty; the drawing goes through method_65198 instead.
     */
    protected void method_60374(class_4588 vertexConsumer, Quaternionf quaternionf, float x, float y, float z, float tickProgress) {
    }

    public void method_65198(class_4587 matrices, class_4597 vertexConsumers, class_4184 camera, float tickProgress) {
        class_4588 vertexConsumer = vertexConsumers.getBuffer(ModRenderLayers.getGlowingTexturedParticle(class_1059.field_17898));
        class_243 cameraPos = camera.method_19326();
        // Combines the previous coordinates (field_3858, field_3838, field_3856) with the current
        // ones by tickProgress through method_16436, then subtracts the camera position, giving
        // the camera-relative point passed to render.
        float x = (float) (class_3532.method_16436(tickProgress, this.field_3858, this.field_3874) - cameraPos.method_10216());
        float y = (float) (class_3532.method_16436(tickProgress, this.field_3838, this.field_3854) - cameraPos.method_10214());
        float z = (float) (class_3532.method_16436(tickProgress, this.field_3856, this.field_3871) - cameraPos.method_10215());
        super.render(vertexConsumer, x, y, z, tickProgress);
    }

    @Override
    protected int method_3068(float tint) {
        return 15728880;
    }

    public class_3999 method_18122() {
        return class_3999.field_17831;
    }

    /**
     * Passes the shared sprite provider to each new ring; the velocity arguments are not used.
     */
    public static class Factory implements class_707<HealingRingParticleEffect> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(HealingRingParticleEffect parameters, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new HealingRingParticle(clientWorld, x, y, z, parameters, this.spriteProvider);
        }
    }
}
