// Stand-in for Minecraft's RenderLayer (class_1921): a named render phase; there is no GPU, so its pipeline and parameters are not kept.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_1921 extends class_4668 {
	/** The host's opaque particle sheet layer (particle atlas). */
	public static final class_1921 PARTICLE_OPAQUE = method_24049("particle_opaque", 1536, false, false, class_10799.OPAQUE_PARTICLE,
			class_4688.method_23598().method_34577(new class_4683(class_1059.field_17898, false)).method_23610(field_25281).method_23608(field_21383).method_23617(false));
	/** The host's translucent particle sheet layer (particle atlas). */
	public static final class_1921 PARTICLE_TRANSLUCENT = method_24049("particle_translucent", 1536, false, true, class_10799.field_56861,
			class_4688.method_23598().method_34577(new class_4683(class_1059.field_17898, false)).method_23610(field_25281).method_23608(field_21383).method_23617(false));

	public class_1921(String name, int size, boolean hasCrumbling, boolean translucent, Runnable begin, Runnable end) {
		super(name, begin, end);
	}

	/** of(name, bufferSize, hasCrumbling, translucent, pipeline, params). */
	public static class_1921 method_24049(String name, int bufferSize, boolean hasCrumbling, boolean translucent, RenderPipeline pipeline, class_4688 params) {
		return new class_1921(name, bufferSize, hasCrumbling, translucent, () -> {}, () -> {});
	}

	/** MultiPhaseParameters; unset phases are null. */
	public record class_4688(class_4668.class_5939 texture, class_4668.class_4678 target, class_4668.class_4676 lightmap, boolean outline) {
		/** builder. */
		public static class_4689 method_23598() {
			return new class_4689();
		}

		/** MultiPhaseParameters.Builder. */
		public static final class class_4689 {
			private class_4668.class_5939 texture;
			private class_4668.class_4678 target;
			private class_4668.class_4676 lightmap;

			/** lightmap. */
			public class_4689 method_23608(class_4668.class_4676 lightmap) {
				this.lightmap = lightmap;
				return this;
			}

			/** target. */
			public class_4689 method_23610(class_4668.class_4678 target) {
				this.target = target;
				return this;
			}

			/** texture. */
			public class_4689 method_34577(class_4668.class_5939 texture) {
				this.texture = texture;
				return this;
			}

			/** build. */
			public class_4688 method_23617(boolean outline) {
				return new class_4688(texture, target, lightmap, outline);
			}
		}
	}
}
