// Stand-in for Minecraft's ColorHelper (class_9848): ARGB int <-> float channel conversions.
package net.minecraft;

import org.joml.Vector3f;

public final class class_9848 {
	private class_9848() {
	}

	/** toVector: the r, g, b channels of an ARGB int, each / 255. */
	public static Vector3f method_64963(int argb) {
		return new Vector3f((argb >> 16 & 0xFF) / 255f, (argb >> 8 & 0xFF) / 255f, (argb & 0xFF) / 255f);
	}

	/** fromFloats: ARGB int, each channel floor(f * 255). */
	public static int method_61318(float alpha, float red, float green, float blue) {
		return channel(alpha) << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue);
	}

	/** zeroAlpha. */
	public static int method_61335(int color) {
		return color & 0xFFFFFF;
	}

	private static int channel(float f) {
		return (int) Math.floor(f * 255) & 0xFF;
	}
}
