/*
 * Defines two render pipelines that use BlendFunction.LIGHTNING, plus the layers built on them: a
 * trail layer, a plain glowing particle layer and a per-texture glowing particle layer. All state
 * lives in static members, and callers such as the trail renderer fetch the layers through the
 * getters.
 */
package shiny.combateffects.render;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.function.Function;

import net.minecraft.class_10799;
import net.minecraft.class_156;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4668;

public abstract class ModRenderLayers extends class_1921 {

    /**
     * Built from class_10799.field_56860 with its own location and blend, then passed once through
     * class_10799.method_67887 when the class loads.
     */
    public static final RenderPipeline GLOWING_PIPELINE = class_10799.method_67887(RenderPipeline.builder(
             class_10799.field_56860)
             .withLocation("pipeline/combateffects_glowing")
             .withBlend(BlendFunction.LIGHTNING)
             .build()
     );

     /**
      * Uses the same blend on the base class_10799.field_56861; only the textured particle layer
      * draws with this pipeline.
      */
     public static final RenderPipeline GLOWING_PARTICLE_PIPELINE = class_10799.method_67887(RenderPipeline.builder(
             class_10799.field_56861)
             .withLocation("pipeline/combateffects_glowing_particle")
             .withBlend(BlendFunction.LIGHTNING)
             .build()
     );

    /**
     * Only forwards its arguments to the superclass constructor.
     */
    public ModRenderLayers(String name, int size, boolean hasCrumbling, boolean translucent, Runnable begin, Runnable end) {
        super(name, size, hasCrumbling, translucent, begin, end);
    }

    /**
     * The trail layer carries no texture; it is created once and shared by every trail that is
     * rendered.
     */
    private static final class_1921 TRAIL = class_1921.method_24049("weightless:trail", 256, false, true, ModRenderLayers.GLOWING_PIPELINE, class_1921.class_4688.method_23598().method_23608(field_21384).method_23617(false));
    public static class_1921 getTrail() {
        return TRAIL;
    }

    /**
     * Each call builds a layer whose texture state is the given identifier, through the function
     * passed to class_156.method_34866. Unlike the other two layers, this one uses
     * GLOWING_PARTICLE_PIPELINE.
     */
    private static final Function<class_2960, class_1921> GLOWING_TEXTURED_PARTICLE = class_156.method_34866(texture -> class_1921.method_24049("weightless:glowing_textured_particle", 1536, false, true, ModRenderLayers.GLOWING_PARTICLE_PIPELINE, class_1921.class_4688.method_23598().method_34577(new class_4668.class_4683(texture, false)).method_23610(field_25281).method_23608(field_21383).method_23617(false)));
    private static final class_1921 GLOWING_PARTICLE = class_1921.method_24049("weightless:glowing_particle", 1536, false, true, ModRenderLayers.GLOWING_PIPELINE, class_1921.class_4688.method_23598().method_23610(field_25281).method_23617(false)
    );

    public static class_1921 getGlowingTexturedParticle(class_2960 texture){
        return GLOWING_TEXTURED_PARTICLE.apply(texture);
    }
    public static class_1921 getGlowingParticle(){
        return GLOWING_PARTICLE;
    }
}
