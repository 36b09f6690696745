/*
 * Gives the biped render state a slot for the living entity it describes, exposed through
 * RenderedEntityHolder. HeldItemFeatureRendererMixin reads it back during item rendering. The
 * field holds whatever was last passed to setEntity, and is null before that.
 */
package shiny.combateffects.mixin;

import net.minecraft.class_10034;
import net.minecraft.class_10426;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import shiny.combateffects.util.RenderedEntityHolder;

@Mixin(class_10034.class)
public abstract class BipedEntityRenderStateMixin extends class_10426 implements RenderedEntityHolder {
	@Unique private class_1309 renderedEntity;

	@Override
	public class_1309 getEntity() {
		return renderedEntity;
	}

	@Override
	public void setEntity(class_1309 entity) {
		this.renderedEntity = entity;
	}
}
