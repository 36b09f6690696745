package shiny.combateffects.mixin;

import net.minecraft.class_10034;
import net.minecraft.class_1309;
import net.minecraft.class_909;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import shiny.combateffects.util.RenderedEntityHolder;

@Mixin(class_909.class)
public abstract class BipedEntityRendererMixin {
	/**
	 * Hands the entity to the render state it fills, for the held-item renderer to read.
	 */
	@Inject(method = "updateBipedRenderState", at = @At("TAIL"))
	private static void combateffects$setRenderedEntity(class_1309 entity, class_10034 state, float tickDelta, CallbackInfo ci) {
		((RenderedEntityHolder) state).setEntity(entity);
	}
}
