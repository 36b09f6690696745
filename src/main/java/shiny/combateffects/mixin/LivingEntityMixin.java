/*
 * Mixes extra state and client-side particle spawning into class_1309 by injecting at the tail of
 * its onTrackedDataSet, tick and onDamaged methods. The @Unique fields carry values from one tick
 * to the next. lastHealth holds the method_6032() value seen last. tick compares it with the
 * current value, spawning number particles when the value drops or starting a run of healing rings
 * when it rises, and then stores the new value. onTrackedDataSet and onDamaged also overwrite
 * lastHealth, so tick does not compare the changes seen there again. A second tick injection
 * spawns extra cloud particles from the entity's tracked particle list.
 */
package shiny.combateffects.mixin;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_310;
import net.minecraft.class_5498;
import net.minecraft.class_9334;
import net.minecraft.class_9381;
import net.minecraft.class_9848;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import shiny.combateffects.CombatEffectsConfig;
import shiny.combateffects.particle.ModParticles;
import shiny.combateffects.particle.effect.EntityParticleEffect;
import shiny.combateffects.particle.effect.HealingRingParticleEffect;
import shiny.combateffects.particle.effect.NumberParticleEffect;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {
    @Shadow @Final private static class_2940<List<class_2394>> field_49792;
    @Shadow @Final protected static class_2940<Byte> field_6257;
    @Shadow public abstract boolean method_6115();
    @Shadow public abstract class_1799 method_6030();
    /**
     * Counts the ring spawns left in the current run; 3 starts a run, and each tick with an even
     * method_8510() spends one.
     */
    @Unique private int remainingHealingRings = 0;
    /**
     * Starts at 0, and tick does no heal or damage comparison while it is 0 or below, so the first
     * tick only records the current value.
     */
    @Unique private float lastHealth = 0.0F;
    /**
     * The rise in method_6032() seen on the last tick that had a rise; it is never cleared
     * afterwards.
     */
    @Unique private float healAmount = 0.0F;
    /**
     * The heal size that the current ring run uses; a larger healAmount during a run replaces it
     * and restarts the count.
     */
    @Unique private float lastHealAmount = 0.0F;
    @Shadow public abstract float method_6032();

    /**
     * Exists only so the class compiles against class_1297's constructor; Mixin merges this class
     * into class_1309 instead of instantiating it.
     */
    public LivingEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "onTrackedDataSet", at = @At(value = "TAIL"))
    private void combateffects$updateHealth(class_2940<?> data, CallbackInfo ci) {
        // Resyncs lastHealth whenever the field_6257 entry changes, so the next tick has no
        // difference to report for that change.
        if (field_6257.equals(data) && this.lastHealth != this.method_6032()) {
            this.lastHealth = this.method_6032();
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void combateffects$tick(CallbackInfo ci) {
        class_310 minecraft = class_310.method_1551();
        class_1309 entity = (class_1309) (Object) this;
        // The particles in this block are skipped only for the entity equal to
        // minecraft.field_1724 while method_31034() of the current field_1690.method_31044() value
        // is true.
        boolean showParticles = minecraft.field_1724 != entity || !minecraft.field_1690.method_31044().method_31034();

        if (showParticles) {
            if (CombatEffectsConfig.freezingParticles) {
                // Snowflakes appear on one method_8510() value in three while method_32312() is
                // positive.
                if (this.method_32312() > 0 && this.method_37908().method_8510() % 3 == 0) {
                    this.method_37908().method_8406(ModParticles.SNOWFLAKE, this.method_23322(0.8), this.method_23319() + 0.25D, this.method_23325(0.8), 0.0D, 0.0D, 0.0D);
                }
            }

            if (CombatEffectsConfig.sprintCloudParticles) {
                // A sprinting entity on the ground leaves a cloud at its feet every other world
                // tick, drifting gently against its motion.
                if (this.method_5624() && this.method_24828() && this.method_37908().method_8510() % 2 == 0) {
                    // Previous coordinates minus current ones, scaled by 0.1: moving from x 10.0
                    // to 10.3 gives a drift x of -0.03. Only the x and z parts are passed on, so
                    // the cloud gets no vertical speed.
                    class_243 drift = new class_243(this.field_6014, this.field_6036, this.field_5969).method_1020(this.method_19538()).method_1021(0.1D);
                    this.method_37908().method_8406(ModParticles.SPRINT_CLOUD, this.method_23322(0.5), this.method_23318(), this.method_23325(0.5), drift.field_1352, 0.0D, drift.field_1350);
                }
            }
        }

        // Both comparisons below read lastHealth before the end of this method overwrites it;
        // moving that update earlier would hide every change.
        if (this.lastHealth > 0.0F) {
            if (this.method_6032() > this.lastHealth) {
                this.healAmount = this.method_6032() - this.lastHealth;

                // A new run starts only when none is active. For example, a rise from 10 to 14
                // gives healAmount 4, which passes the 0.5 floor and sets three rings. A rise of
                // 0.3 records lastHealAmount but starts nothing.
                if (this.remainingHealingRings == 0) {
                    this.lastHealAmount = this.healAmount;

                    if (this.lastHealAmount >= 0.5F) {
                        this.remainingHealingRings = 3;
                    }
                }
            }

            if (this.remainingHealingRings > 0 && this.method_37908().method_8510() % 2 == 0) {
                // A bigger heal during a run restarts the count. For example, healAmount 6 against
                // lastHealAmount 4 sets three rings again, and the later rings are sized by 6.
                if (this.healAmount > this.lastHealAmount) {
                    this.lastHealAmount = this.healAmount;
                    this.remainingHealingRings = 3;
                }

                this.remainingHealingRings--;

                if (CombatEffectsConfig.healingRingParticles) {
                    // The spawn height matches the height HealingRingParticle recomputes from the
                    // entity on each tick, so the ring starts where it will be tracked.
                    this.method_37908().method_8406(new HealingRingParticleEffect(this.method_5628(), this.lastHealAmount), this.method_23317(), this.method_23318() + (this.method_17682() * 0.25D), this.method_23321(), 0.0D, 0.0D, 0.0D);
                }
            }

            if (showParticles) {
                if (CombatEffectsConfig.damageNumberParticles) {
                    if (this.method_6032() < this.lastHealth) {
                        float damage = this.lastHealth - this.method_6032();
                        // The colour moves from white to red with the size of the drop: losing 5
                        // gives red 0.25 and colour (1, 0.75, 0.75), and losing 20 or more gives
                        // (1, 0, 0).
                        float red = Math.min(damage / 20.0F, 1.0F);
                        Vector3f color = new Vector3f(1.0F, 1.0F - red, 1.0F - red);
                        this.method_37908().method_8406(new NumberParticleEffect(damage, color), this.method_23317(), this.method_23323(1.0D) + 0.4D, this.method_23321(), 0.0D, 0.0D, 0.0D);
                    }
                }
            }
        }

        // Records the value for the next tick's comparison; this must stay after both checks
        // above.
        if (this.lastHealth != this.method_6032()) {
            this.lastHealth = this.method_6032();
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void combateffects$extraStatusEffectParticles(CallbackInfo ci) {
        // Runs only when method_8608() is true for the world, unlike the other tick injection.
        if (this.method_37908().method_8608()) {
            class_1309 entity = (class_1309) (Object) this;
            class_310 client = class_310.method_1551();

            // Excludes the same entity as the other tick injection, but tests the camera state by
            // comparing method_31044() with class_5498.field_26664.
            if (entity != client.field_1724 || client.field_1690.method_31044() != class_5498.field_26664) {
                for (class_2394 effect : this.field_6011.method_12789(field_49792)) {
                    if (effect instanceof class_9381 entityEffect) {
                        float red = entityEffect.method_58259();
                        float green = entityEffect.method_58263();
                        float blue = entityEffect.method_58264();
                        float alpha = entityEffect.method_58265();
                        // Each class_9381 entry is reduced to one packed integer colour so that a
                        // switch can match it against fixed values; any value without a case does
                        // nothing.
                        int color = class_9848.method_61318(alpha, red, green, blue);
                        color = class_9848.method_61335(color);

                        switch (color) {
                            // weakness effect colour
                            case 0x484D48 -> {
                                if (CombatEffectsConfig.weaknessParticles) {
                                    // Limited to one spawn per five method_8510() values. The
                                    // cloud is placed at the entity's method_23318() plus
                                    // method_17682() and linked to the entity by id.
                                    if (this.method_37908().method_8510() % 5 == 0) {
                                        class_2394 weaknessCloud = new EntityParticleEffect(ModParticles.WEAKNESS_CLOUD, entity.method_5628());
                                        this.method_37908().method_8406(weaknessCloud, entity.method_23317(), entity.method_23318() + entity.method_17682(), entity.method_23321(), 0.0D, 0.0D, 0.0D);
                                    }
                                }
                            }
                            default -> {
                            }
                        }
                    }
                }
            }
        }
    }

    @Inject(method = "onDamaged", at = @At("TAIL"))
    private void combateffects$onDamaged(class_1282 damageSource, CallbackInfo ci) {
        if (CombatEffectsConfig.shieldDisableParticle) {
            // Spawns only when method_6115() is true and the components of the method_6030() stack
            // contain class_9334.field_56396.
            if (this.method_6115() && this.method_6030().method_57353().method_57832(class_9334.field_56396)) {
                this.spawnShieldBreakParticle();
            }
        }

        // Runs whether or not the particle spawned, resetting the value that tick compares
        // against.
        this.lastHealth = this.method_6032();
    }

    /**
     * Builds the position from method_19538(), raised by method_18381(method_18376()) and then
     * offset by method_5631(0, method_36454()).
     */
    @Unique
    private void spawnShieldBreakParticle() {
        class_243 pos = this.method_19538().method_1031(0.0D, this.method_18381(this.method_18376()), 0.0D).method_1019(this.method_5631(0.0F, this.method_36454()));
        this.method_37908().method_8406(ModParticles.SHIELD_BREAK, pos.field_1352, pos.field_1351, pos.field_1350, 0.0D, 0.0D, 0.0D);
    }
}
