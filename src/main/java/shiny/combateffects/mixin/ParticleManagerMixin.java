package shiny.combateffects.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_702;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import shiny.combateffects.CombatEffectsConfig;
import shiny.combateffects.particle.ModParticles;

@Mixin(class_702.class)
public abstract class ParticleManagerMixin {
	/**
	 * A crit shown on an entity gives a burst of 5 to 10 sparks from its body centre instead of
	 * the host's crit emitter. Other emitters run unchanged.
	 */
	@Inject(method = "addEmitter(Lnet/minecraft/entity/Entity;Lnet/minecraft/particle/ParticleEffect;)V", at = @At("HEAD"), cancellable = true)
	private void combateffects$sparkCrits(class_1297 entity, class_2394 parameters, CallbackInfo ci) {
		// This is an identity check against the one crit effect instance. Other effects, and all
		// crits while the setting is off, fall through to the host emitter.
		if (CombatEffectsConfig.reworkedCritParticles && parameters == class_2398.field_11205) {
			class_1937 world = entity.method_37908();
			// The count is drawn once from the entity's random source. The test expects 5 to 10
			// inclusive.
			for (int i = entity.method_59922().method_39332(5, 10); i > 0; i--) {
				// Every spark starts at zero velocity from the same point at half height. For
				// example, a zombie at y 2 gives y 2.975.
				world.method_8406(ModParticles.SPARK, entity.method_23317(), entity.method_23323(0.5D), entity.method_23321(), 0.0D, 0.0D, 0.0D);
			}
			// Cancelling stops the host from also adding its crit emitter. The test checks that
			// the emitter list stays empty.
			ci.cancel();
		}
	}
}
