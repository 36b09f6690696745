// Stand-in for Minecraft's Random (class_5819), backed by java.util.Random.
package net.minecraft;

import java.util.Random;

public class class_5819 {
	private final Random random = new Random();

	/** Between min and max, both included. */
	public int method_39332(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	public int method_43048(int bound) {
		return random.nextInt(bound);
	}

	public float method_43057() {
		return random.nextFloat();
	}

	public double nextDouble() {
		return random.nextDouble();
	}
}
