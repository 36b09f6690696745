// Stand-in for Minecraft's RenderPipelines (class_10799): base pipelines and the registered list.
package net.minecraft;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

public final class class_10799 {
	/** Every pipeline passed to register, in order. */
	public static final List<RenderPipeline> REGISTERED = new ArrayList<>();
	/** Base for untextured position-colour quads. */
	public static final RenderPipeline field_56860 = RenderPipeline.builder().withLocation("pipeline/position_color").build();
	/** Base for textured translucent particles. */
	public static final RenderPipeline field_56861 = RenderPipeline.builder().withLocation("pipeline/particle").withBlend(BlendFunction.TRANSLUCENT).build();
	/** The host's opaque particle pipeline. */
	public static final RenderPipeline OPAQUE_PARTICLE = RenderPipeline.builder(field_56861).withLocation("pipeline/opaque_particle").withBlend(null).build();

	private class_10799() {
	}

	/** register. */
	public static RenderPipeline method_67887(RenderPipeline pipeline) {
		REGISTERED.add(pipeline);
		return pipeline;
	}
}
