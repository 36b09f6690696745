/*
 * Spawns charge particles at the held item of a biped that is charging a whitelisted item. The
 * hook runs inside renderItem just before the matrix stack is popped, while the current matrix
 * still holds the item's transform. That matrix is converted to world space and turned into an
 * offset from the entity, and the offset travels with the entity's id in a ChargeParticleEffect.
 */
package shiny.combateffects.mixin;

import net.minecraft.class_10034;
import net.minecraft.class_10426;
import net.minecraft.class_10444;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3881;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_583;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_989;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import shiny.combateffects.CombatEffectsConfig;
import shiny.combateffects.particle.effect.ChargeParticleEffect;
import shiny.combateffects.util.CombatEffectsUtil;
import shiny.combateffects.util.RenderedEntityHolder;

@Mixin(class_989.class)
public abstract class HeldItemFeatureRendererMixin<S extends class_10426, M extends class_583<S> & class_3881> extends class_3887<S, M> {
	public HeldItemFeatureRendererMixin(class_3883<S, M> context) {
		super(context);
	}

	@Inject(method = "renderItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/math/MatrixStack;pop()V"))
	private void gildedglory$spawnChargingParticles(S entityState, class_10444 itemState, class_1306 arm, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
		if (CombatEffectsConfig.rangedWeaponChargeParticles) {
			class_310 client = class_310.method_1551();
			// Skipped while method_1493 holds or no world is loaded. The 0.115 roll lets about
			// 11.5% of qualifying item renders spawn a particle.
			if (!client.method_1493() && client.field_1687 != null && Math.random() < 0.115) {
				if (entityState instanceof class_10034 bipedEntityState) {
					// The holder cast works because BipedEntityRenderStateMixin adds
					// RenderedEntityHolder to this state class.
					if (bipedEntityState.field_53414 && bipedEntityState instanceof RenderedEntityHolder holder) {
						class_1309 entity = holder.getEntity();
						// Other entities always pass this check; the local player passes only when
						// the options' method_31044().method_31034() check is false.
						if (entity != client.field_1724 || !client.field_1690.method_31044().method_31034()) {
							boolean matched = false;
							class_1799 stack = entity.method_6030();
							// An empty stack skips matching, so matched stays false and nothing
							// spawns.
							if (!stack.method_7960()) {
								for (String entry : CombatEffectsConfig.whitelistForChargeParticles) {
									// entries starting with '#' name an item tag
									if (entry.startsWith("#")) {
										// A '#' entry is tested as tag membership after the prefix
										// is stripped.
										if (stack.method_31573(class_6862.method_40092(class_7924.field_41197, class_2960.method_60654(entry.substring(1))))) {
											matched = true;
											break;
										}
									} else if (stack.method_31574(class_7923.field_41178.method_63535(class_2960.method_60654(entry)))) {
										matched = true;
										break;
									}
								}
							}
							if (matched) {
								// Subtracting the entity's position makes the hand point relative
								// to the entity. The particle itself is spawned at the entity's
								// coordinates with zero velocity.
								class_243 offset = CombatEffectsUtil.transformToWorld(matrices.method_23760().method_23761(), client.field_1773.method_19418()).method_1020(entity.method_19538());
								client.field_1687.method_8406(new ChargeParticleEffect(entity.method_5628(), offset, new Vector3f(0.53f, 0.89f, 0.97f)), entity.method_23317(), entity.method_23318(), entity.method_23321(), 0, 0, 0);
							}
						}
					}
				}
			}
		}
	}
}
