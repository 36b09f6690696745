// Stand-in for Minecraft's TextRenderer (class_327): measures text and records what it drew.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joml.Matrix4f;

public class class_327 {
	public static final class_2960 DEFAULT_FONT = class_2960.method_60655("minecraft", "default");
	public static final class_2960 MISSING_FONT = class_2960.method_60655("minecraft", "missing");

	/** One draw call: the text, the font it resolved to, where, the colour, a copy of the matrix, the light. */
	public record Drawn(String text, class_2960 font, float x, float y, int color, Matrix4f matrix, int light) {
	}

	/** Font ids loaded from resources (filled by the client at resource load). */
	public final Set<class_2960> fonts = new HashSet<>();
	/** Everything drawn, in order. */
	public final List<Drawn> drawn = new ArrayList<>();

	/** getWidth: 6 px per character. */
	public int method_1727(String text) {
		// Every character counts 6 pixels here; the game measures each glyph's own advance.
		return 6 * text.length();
	}

	/**
	 * draw: records the text and returns the end x. A style font that is not loaded resolves to
	 * minecraft:missing; no style font means minecraft:default.
	 */
	public int method_27522(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
		class_2960 font = text.getStyle().font();
		if (font == null) {
			font = DEFAULT_FONT;
		} else if (!fonts.contains(font)) {
			font = MISSING_FONT;
		}
		String string = text.getString();
		drawn.add(new Drawn(string, font, x, y, color, new Matrix4f(matrix), light));
		return (int) x + method_1727(string);
	}

	/** TextLayerType. */
	public enum class_6415 {
		/** NORMAL. */
		field_33993
	}
}
