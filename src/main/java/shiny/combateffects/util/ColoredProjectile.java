/*
 * Supplies optional start and end colors for a gradient.
 */
package shiny.combateffects.util;

import java.awt.Color;
import java.util.Optional;

public interface ColoredProjectile {
    Optional<Color> startColor();
    /**
     * Falls back to the start color unless overridden.
     */
    default Optional<Color> endColor(){
        return startColor();
    }
}
