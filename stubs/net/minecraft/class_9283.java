// Stand-in for Minecraft's FireworkExplosionComponent (class_9283): its colours and fade colours.
package net.minecraft;

import java.util.List;

/**
 * Only colours here; the game's component also has shape, trail and twinkle.
 */
public record class_9283(List<Integer> comp_2387, List<Integer> comp_2388) {
}
