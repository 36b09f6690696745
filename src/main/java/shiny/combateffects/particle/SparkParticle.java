/*
 * Draws a short glowing streak that shoots off in a random direction at speed 0.5 and loses 30% of
 * its velocity on each method_3070 call. method_60374 has an empty body; instead, method_65198
 * builds four camera-relative vertices from the interpolated position, the velocity and the camera
 * position, and writes them to the buffer from ModRenderLayers.getGlowingParticle() in a color
 * that moves from orange towards white. The Factory ignores the class_4002 and the velocities it
 * is given.
 */
package shiny.combateffects.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import shiny.combateffects.render.ModRenderLayers;

public class SparkParticle extends class_4003 {
    protected SparkParticle(class_638 clientWorld, double x, double y, double z) {
        super(clientWorld, x, y, z);
        // field_3847 falls in 10..21.
        this.field_3847 = 10+ field_3840.method_43048(12);
        // Random direction, fixed speed
        class_243 vec1 = new class_243(x, y, z);
        // Each component of the added offset lies in [-0.5, 0.5).
        class_243 vec2 = vec1.method_1031(Math.random()-0.5, Math.random()-0.5, Math.random()-0.5);
        // Subtracting vec1 again leaves only the offset, which method_1029 scales to unit length
        // and method_1021(0.5) to length 0.5; e.g. an offset of (0.3, 0, -0.4) already has length
        // 0.5 and comes out unchanged.
        class_243 res = vec2.method_1020(vec1).method_1029().method_1021(0.5);
        this.field_3852 = res.field_1352;
        this.field_3869 = res.field_1351;
        this.field_3850 = res.field_1350;
        this.field_17867 = field_3840.method_43057()+0.4f;
    }

    public void method_3070() {
        super.method_3070();
        // Keeping 70% of each component per call means a speed of 0.5 drops to 0.5 * 0.343 ≈ 0.17
        // after three calls.
        this.field_3852 *= 0.7;
        this.field_3869 *= 0.7;
        this.field_3850 *= 0.7;
    }

    /**
     * Left empty so the only geometry this class writes is the streak from method_65198.
     */
    protected void method_60374(class_4588 vertexConsumer, Quaternionf quaternion, float x, float y, float z, float tickDelta) {
    }

    public void method_65198(class_4587 matrices, class_4597 vertexConsumers, class_4184 camera, float tickProgress) {
        class_243 cameraPos = camera.method_19326();

        // Draw a thin streak along the velocity, widened perpendicular to the view direction
        class_243 vel = new class_243(field_3852, field_3869, field_3850);
        // Interpolates from (field_3858, field_3838, field_3856) toward (field_3874, field_3854,
        // field_3871) by tickProgress, then subtracts the camera position so all vertices are
        // relative to the camera.
        class_243 tail = new class_243(field_3858, field_3838, field_3856).method_35590(new class_243(field_3874, field_3854, field_3871), tickProgress).method_1020(cameraPos);
        // The head lies 1.5 velocity vectors ahead of the tail, so the streak shortens as the
        // velocity decays in method_3070.
        class_243 head = tail.method_1019(vel.method_1021(1.5));
        // Adding 0.2 of the camera-relative head moves it 20% further out along the ray from the
        // camera, so the streak stretches more the farther it is.
        head = head.method_1019(head.method_1021(0.2));
        // Because tail is camera-relative, its unit direction is also the view ray from the camera
        // to the particle.
        class_243 viewDir = tail.method_1029();
        class_243 streakDir = head.method_1020(tail).method_1029();
        // The cross product is perpendicular to both the streak and the view ray; its length is
        // 0.1 times the sine of the angle between them, so a streak seen end-on narrows towards
        // zero width.
        class_243 side =  streakDir.method_1036(viewDir).method_1021(0.1);

        // v1 and v2 are the two tail corners, v3 and v4 the two head corners.
        Vector3f v1 = tail.method_1019(side).method_46409();
        Vector3f v2 = tail.method_1020(side).method_46409();
        Vector3f v3 = head.method_1019(side).method_46409();
        Vector3f v4 = head.method_1020(side).method_46409();

        class_4588 vertexConsumer = vertexConsumers.getBuffer(ModRenderLayers.getGlowingParticle());

        class_4587.class_4665 entry = matrices.method_23760();
        // Fade from orange towards white with age
        Vector3f color = new Vector3f(1,0.5f,0.06f);
        Vector3f white = new Vector3f(1,1,1);
        // At ratio 0.5 the factor is 0.6, giving green 0.5 + 0.6 * 0.5 = 0.8 and blue 0.06 + 0.6 *
        // 0.94 = 0.624.
        Vector3f res = color.lerp(white,1.2f * (float) this.field_3866/this.field_3847);
        // Past a ratio of about 0.83 the factor exceeds 1 and the lerp overshoots, e.g. blue 0.06
        // + 1.2 * 0.94 ≈ 1.19 at ratio 1; min clamps every channel to 1.
        res = res.min(new Vector3f(1, 1, 1));

        // The order v1, v2, v4, v3 walks the corners around the edge of the quad; v3 before v4
        // would make the two triangles cross.
        vertexConsumer.method_56824(entry, v1.x, v1.y, v1.z)
                .method_22915(res.x, res.y, res.z, 1.0F);
        vertexConsumer.method_56824(entry, v2.x, v2.y, v2.z)
                .method_22915(res.x, res.y, res.z, 1.0F);
        vertexConsumer.method_56824(entry, v4.x, v4.y, v4.z)
                .method_22915(res.x, res.y, res.z, 1.0F);
        vertexConsumer.method_56824(entry, v3.x, v3.y, v3.z)
                .method_22915(res.x, res.y, res.z, 1.0F);
    }

    public class_3999 method_18122() {
        return class_3999.field_17831;
    }

    // Full brightness
    protected int method_3068(float tint) {
        // Returns the same value whatever tint is passed.
        return 15728880;
    }

    @Environment(value= EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        public Factory(class_4002 spriteProvider) {
        }
        public class_703 method_3090(class_2400 simpleParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new SparkParticle(clientWorld, x, y, z);
        }
    }
}
