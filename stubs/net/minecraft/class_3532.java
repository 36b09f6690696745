// Stand-in for Minecraft's MathHelper (class_3532): the trig, clamp and lerp helpers the mod calls.
package net.minecraft;

public final class class_3532 {
	private class_3532() {
	}

	/** atan2(y, x). */
	public static double method_15349(double y, double x) {
		return Math.atan2(y, x);
	}

	/** cos. */
	public static float method_15362(float value) {
		// Exact Math.cos here; the game reads a lookup table, so values differ slightly.
		return (float) Math.cos(value);
	}

	/** sin. */
	public static float method_15374(float value) {
		return (float) Math.sin(value);
	}

	/** clamp. */
	public static float method_15363(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	/** lerp: start + delta * (end - start). */
	public static double method_16436(double delta, double start, double end) {
		return start + delta * (end - start);
	}

	/** lerp: start + delta * (end - start). */
	public static float method_16439(float delta, float start, float end) {
		return start + delta * (end - start);
	}

	/** lerp for ints: start + floor(delta * (end - start)). */
	public static int method_48781(float delta, int start, int end) {
		return start + (int) Math.floor(delta * (end - start));
	}
}
