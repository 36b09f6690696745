// Stand-in for Blaze3D's RenderPipeline: a location and a blend function (null means no blending).
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String location, BlendFunction blend) {
	/** A builder starting from the bases' settings (later bases win). */
	public static Builder builder(RenderPipeline... bases) {
		Builder builder = new Builder();
		for (RenderPipeline base : bases) {
			builder.location = base.location;
			builder.blend = base.blend;
		}
		return builder;
	}

	public static final class Builder {
		private String location;
		private BlendFunction blend;

		public Builder withLocation(String location) {
			this.location = location;
			return this;
		}

		public Builder withBlend(BlendFunction blend) {
			this.blend = blend;
			return this;
		}

		public RenderPipeline build() {
			return new RenderPipeline(location, blend);
		}
	}
}
