/*
 * Describes one trail style read from JSON: which entity types it applies to, how many points it
 * keeps, a vertical offset, and start and end values for width, alpha and color. The getters take
 * a step between 0 and 1 and interpolate. When no end value was given, which sentinel defaults
 * reveal, they fall back to the start value.
 */
package shiny.combateffects.trail;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.awt.Color;
import java.util.Optional;

import net.minecraft.class_1299;
import net.minecraft.class_2050;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_5699;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.joml.Vector3i;

public record TrailData(
        String typePredicate,
        int length,
        float verticalOffset,
        float startWidth,
        float endWidth,
        float startAlpha,
        float endAlpha,
        Vector3i startColor,
        Vector3i endColor
) {

    /**
     * Compared by reference in getColor, so only an omitted "end_color" keeps the color constant;
     * an explicit zero vector in a file is a separate object and still interpolates.
     */
    private static final Vector3i DEFAULT_COLOR = new Vector3i();

    /**
     * Only "type" is required. The end width and end alpha default to Float.MIN_VALUE, which the
     * getters read as meaning no end value.
     */
    public static final Codec<TrailData> CODEC = RecordCodecBuilder.create((instance) -> instance.group(
            Codec.STRING.fieldOf("type").forGetter(TrailData::typePredicate),
            Codec.INT.optionalFieldOf("length", 10).forGetter(TrailData::length),
            Codec.FLOAT.optionalFieldOf("vertical_offset", 0f).forGetter(TrailData::verticalOffset),
            Codec.FLOAT.optionalFieldOf("start_width", 1f).forGetter(TrailData::startWidth),
            Codec.FLOAT.optionalFieldOf("end_width", Float.MIN_VALUE).forGetter(TrailData::endWidth),
            Codec.FLOAT.optionalFieldOf("start_alpha", 1f).forGetter(TrailData::startAlpha),
            Codec.FLOAT.optionalFieldOf("end_alpha", Float.MIN_VALUE).forGetter(TrailData::endAlpha),
            class_5699.field_59994.optionalFieldOf("start_color", new Vector3i(0xFF, 0xFF, 0xFF)).forGetter(TrailData::startColor),
            class_5699.field_59994.optionalFieldOf("end_color", DEFAULT_COLOR).forGetter(TrailData::endColor)
    ).apply(instance, TrailData::new));

    /**
     * A leading "#" names an entity type tag, so "#ns:path" becomes a predicate over that tag. Any
     * other string is looked up as a single entity type id. An unknown id yields empty, and the
     * loader then skips the file.
     */
    public Optional<class_2050> applicableEntityTypes() {
        if (typePredicate.startsWith("#")) {
            class_6862<class_1299<?>> tag = class_6862.method_40092(class_7924.field_41266, class_2960.method_60654(typePredicate.substring(1)));
            return Optional.of(class_2050.method_8926(class_7923.field_41177, tag));
        }

        Optional<class_1299<?>> typeOptional = class_7923.field_41177.method_17966(class_2960.method_60654(typePredicate));
        if (typeOptional.isPresent()) {
            return Optional.of(class_2050.method_8929(class_7923.field_41177, typeOptional.get()));
        }

        return Optional.empty();
    }

    public float getWidth(float step) {
        // Float.MIN_VALUE is the smallest positive float, so an explicit end width of exactly that
        // value also keeps the start width.
        if (endWidth == Float.MIN_VALUE) return startWidth;
        return class_3532.method_16439(step, startWidth, endWidth);
    }

    public float getAlpha(float step) {
        if (endAlpha == Float.MIN_VALUE) return startAlpha;
        return class_3532.method_16439(step, startAlpha, endAlpha);
    }

    /**
     * With start (255,255,255) and an explicit end of (0,0,0), step 0.5 puts each channel between
     * the two ends. The alpha here is always 255, because transparency comes separately from
     * getAlpha.
     */
    public Color getColor(float step) {
        Vector3i color;
        if (endColor == DEFAULT_COLOR) color = startColor;
        else {
            color = new Vector3i(
                    class_3532.method_48781(step, startColor.x, endColor.x),
                    class_3532.method_48781(step, startColor.y, endColor.y),
                    class_3532.method_48781(step, startColor.z, endColor.z)
            );
        }
        return new Color(color.x, color.y, color.z, 0xFF);
    }

}
