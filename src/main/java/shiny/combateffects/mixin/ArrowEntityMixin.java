/*
 * Makes arrows a ColoredProjectile so that their trail can take the arrow's colour. startColor
 * reads the shadowed method_7460 and treats -1 as no colour, returning empty so the trail keeps
 * its data's colours. endColor comes from the interface default.
 */
package shiny.combateffects.mixin;

import java.awt.Color;
import java.util.Optional;

import net.minecraft.class_1299;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import shiny.combateffects.util.ColoredProjectile;

@Mixin(class_1667.class)
public abstract class ArrowEntityMixin extends class_1665 implements ColoredProjectile {
	@Shadow public abstract int method_7460();

	protected ArrowEntityMixin(class_1299<? extends class_1665> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Override
	public Optional<Color> startColor() {
		return method_7460() == -1 ? Optional.empty() : Optional.of(new Color(method_7460()));
	}
}
