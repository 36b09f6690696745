/*
 * Draws a sprite particle as a flat, upward-facing quad. The per-frame hook interpolates each
 * coordinate by tickDelta between the particle's two stored values and subtracts the camera
 * position. It then hands that camera-relative point to render, which subclasses may override.
 * render interpolates the angle, rotates a unit square about Y, scales it by the particle size and
 * moves it to the point. It then emits four vertices carrying the sprite's UV bounds, the
 * particle's colour and alpha, and one packed light value. The camera affects only the position,
 * never the orientation.
 */
package shiny.combateffects.particle.custom;

import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * A quad lying flat and facing up instead of toward the camera, turned about the vertical axis by
 * the particle's angle.
 */
public abstract class UpwardsFacingParticle extends class_4003 {
    protected UpwardsFacingParticle(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    protected UpwardsFacingParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    /**
     * The subtraction is done in double before the cast to float, so the offset keeps its
     * precision even far from the world origin.
     */
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 cameraPos = camera.method_19326();
        float x = (float) (class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cameraPos.method_10216());
        float y = (float) (class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cameraPos.method_10214());
        float z = (float) (class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cameraPos.method_10215());
        this.render(vertexConsumer, x, y, z, tickDelta);
    }

    /**
     * Draws the quad at a camera-relative position.
     */
    protected void render(class_4588 vertexConsumer, float x, float y, float z, float tickDelta) {
        // The angle is interpolated like the position, so the spin is smooth between ticks. For
        // example, stored angles 0 and 0.2 at tickDelta 0.5 give 0.1 rad. A Y-only rotation keeps
        // every corner at the same height.
        Quaternionf quaternionf = new Quaternionf().rotateY(class_3532.method_16439(tickDelta, this.field_3857, this.field_3839));
        // The corners span -1 to 1, so size is half the edge: a size of 0.25 gives a square 0.5
        // blocks wide.
        float size = this.method_18132(tickDelta);
        // Corners in the horizontal plane, wound so the face points up (+Y).
        Vector3f[] corners = new Vector3f[]{new Vector3f(-1, 0, -1), new Vector3f(-1, 0, 1), new Vector3f(1, 0, 1), new Vector3f(1, 0, -1)};
        // The order matters: rotate and scale about the quad's own centre first, then translate.
        // Translating first would swing the quad around the camera.
        for (Vector3f corner : corners) {
            corner.rotate(quaternionf);
            corner.mul(size);
            corner.add(x, y, z);
        }

        float minU = this.method_18133();
        float maxU = this.method_18134();
        float minV = this.method_18135();
        float maxV = this.method_18136();
        // One light value serves all four corners, so the whole quad is lit evenly.
        int light = this.method_3068(tickDelta);
        // The winding runs (-1,-1), (-1,1), (1,1), (1,-1). The edges (0,0,2) then (2,0,0) cross to
        // (0,4,0), a +Y normal. Each corner takes the opposite UV extremes so the sprite maps onto
        // the square.
        vertexConsumer.method_22912(corners[0].x(), corners[0].y(), corners[0].z()).method_22913(maxU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
        vertexConsumer.method_22912(corners[1].x(), corners[1].y(), corners[1].z()).method_22913(maxU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
        vertexConsumer.method_22912(corners[2].x(), corners[2].y(), corners[2].z()).method_22913(minU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
        vertexConsumer.method_22912(corners[3].x(), corners[3].y(), corners[3].z()).method_22913(minU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
    }
}
