// Stand-in for Minecraft's EntityEffectParticleEffect (class_9381): an effect swirl of one ARGB
// colour.
package net.minecraft;

public record class_9381(class_2396<class_9381> type, int color) implements class_2394 {
	@Override
	public class_2396<?> method_10295() {
		return type;
	}

	public float method_58259() {
		return (color >> 16 & 0xFF) / 255.0F;
	}

	public float method_58263() {
		return (color >> 8 & 0xFF) / 255.0F;
	}

	public float method_58264() {
		return (color & 0xFF) / 255.0F;
	}

	public float method_58265() {
		return (color >>> 24) / 255.0F;
	}
}
