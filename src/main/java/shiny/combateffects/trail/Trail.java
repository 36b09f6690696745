package shiny.combateffects.trail;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3545;

/**
 * Ordered list of past positions, oldest first, capped at the configured length and drained one
 * point per tick once dead.
 */
public class Trail {
    private final List<class_243> trailPoints = new ArrayList<>();
    public final int maxLength;
    private final TrailData data;
    private class_3545<Color, Color> customColor;
    private boolean dead;

    public Trail(TrailData data) {
        this.data = data;
        this.maxLength = data.length();
    }

    /**
     * Points are copied into a new list, but the custom color pair is re-set only when present.
     */
    public Trail copy(TrailData data) {
        var copy = new Trail(data);
        copy.trailPoints.addAll(trailPoints);
        if (this.customColor != null) copy.setCustomColor(getCustomColor().method_15442(), getCustomColor().method_15441());
        return copy;
    }

    public void tick() {

        // Trims the oldest points first so the list never exceeds maxLength after a tick.
        while (trailPoints.size() > maxLength) {
            trailPoints.removeFirst();
        }
        // A dead trail loses one point per tick until empty, letting it fade out rather than
        // vanish.
        if (dead && !this.isEmpty()) {
            trailPoints.removeFirst();
        }
    }

    /**
     * Add a position to the trail
     *
     * @param pos Position to add
     */
    public void add(class_243 pos) {
        this.trailPoints.add(pos);
    }

    /**
     * Add an entity to the trail
     *
     * @param entity Entity to add. The entity is offset vertically so the trail stems from the center of the entity.
     */
    public void add(class_1297 entity) {
        // Raises the point by half the entity height, e.g. a 1.8-tall entity adds 0.9.
        class_243 pos = entity.method_19538().method_1031(0, entity.method_17682() * 0.5, 0);
        this.add(pos);
    }

    public List<class_243> getTrailPoints() {
        // Returns the live list, so callers such as the renderer change the trail itself.
        return trailPoints;
    }

    public boolean isEmpty() {
        return this.trailPoints.isEmpty();
    }

    public TrailData getData() {
        return data;
    }

    public class_3545<Color, Color> getCustomColor() {
        return customColor;
    }

    /**
     * Step 0 gives the start color and 1 the end color; a custom pair overrides the data colors.
     */
    public Color getColor(float step) {
        if (customColor != null) {
            Color color1 = customColor.method_15442();
            Color color2 = customColor.method_15441();
            return new Color(
                    class_3532.method_48781(step, color1.getRed(), color2.getRed()),
                    class_3532.method_48781(step, color1.getGreen(), color2.getGreen()),
                    class_3532.method_48781(step, color1.getBlue(), color2.getBlue())
            );
        } else {
            return data.getColor(step);
        }
    }

    public void setCustomColor(Color startColor, Color endColor) {
        this.customColor = new class_3545<>(startColor, endColor);
    }

    public boolean isDead() {
        return dead;
    }

    public void markDead() {
        dead = true;
    }
}
