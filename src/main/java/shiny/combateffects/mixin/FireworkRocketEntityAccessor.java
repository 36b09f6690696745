/*
 * Exposes the rocket's getExplosions method as combatEffects$getExplosions.
 * FireworkRocketEntityMixin calls it by casting itself to this interface.
 */
package shiny.combateffects.mixin;

import java.util.List;

import net.minecraft.class_1671;
import net.minecraft.class_9283;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1671.class)
public interface FireworkRocketEntityAccessor {
	@Invoker("getExplosions")
	List<class_9283> combatEffects$getExplosions();
}
