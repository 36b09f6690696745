/*
 * Makes firework rockets a ColoredProjectile whose trail colours come from the first explosion in
 * the rocket's list. startColor uses that explosion's first comp_2387 colour and endColor its
 * first comp_2388 colour. Both fetch the list through FireworkRocketEntityAccessor on every call.
 */
package shiny.combateffects.mixin;

import java.awt.Color;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1299;
import net.minecraft.class_1671;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_9283;

import org.spongepowered.asm.mixin.Mixin;

import shiny.combateffects.util.ColoredProjectile;

@Mixin(class_1671.class)
public abstract class FireworkRocketEntityMixin extends class_1676 implements ColoredProjectile {
	protected FireworkRocketEntityMixin(class_1299<? extends class_1676> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Override
	public Optional<Color> startColor() {
		List<class_9283> list = ((FireworkRocketEntityAccessor) this).combatEffects$getExplosions();
		if (list != null && !list.isEmpty()) {
			class_9283 explosion = list.getFirst();
			// An explosion with no comp_2387 colours yields empty, so ClientEvents keeps the trail
			// data's own colours.
			return explosion.comp_2387().isEmpty() ? Optional.empty() : Optional.of(new Color(explosion.comp_2387().getFirst()));
		}
		return Optional.empty();
	}

	@Override
	public Optional<Color> endColor() {
		List<class_9283> list = ((FireworkRocketEntityAccessor) this).combatEffects$getExplosions();
		if (list != null && !list.isEmpty()) {
			class_9283 explosion = list.getFirst();
			if (!explosion.comp_2388().isEmpty()) {
				return Optional.of(new Color(explosion.comp_2388().getFirst()));
			}
		}
		// A null or empty list, or an empty comp_2388, falls back to the interface default rather
		// than to empty.
		return ColoredProjectile.super.endColor();
	}
}
