/*
 * Draws a sprite-animated particle whose quad faces along a fixed direction taken from a
 * VectorParticleEffect instead of toward the camera. The constructor stores the velocity and the
 * direction; method_3070 runs the inherited update and then re-selects the sprite from the stored
 * class_4002. method_3074 turns the direction into yaw and pitch, builds a quaternion through
 * rotate, places four corners relative to the camera, and writes the quad twice with opposite
 * winding. ShockwaveParticle extends this class and inherits this rendering, so changes here
 * affect both.
 */
package shiny.combateffects.particle.custom;

import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import shiny.combateffects.particle.effect.VectorParticleEffect;

public class DirectionalParticle extends class_4003 {
    private final class_4002 spriteProvider;
    private final class_243 direction;

    public DirectionalParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, VectorParticleEffect parameters, class_4002 spriteProvider) {
        // The velocity passed to super is written again below, so field_3852, field_3869 and
        // field_3850 hold exactly the given values after construction.
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.method_18142(spriteProvider);
        this.spriteProvider = spriteProvider;
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
        // A new class_243 is built from parameters.getVector() once; the field is final, so the
        // quad keeps this orientation for the particle's whole life.
        this.direction = new class_243(parameters.getVector());
    }
    public void method_3070() {
        super.method_3070();
        // Re-selecting from spriteProvider after the inherited update keeps the sprite in step
        // with the new state.
        this.method_18142(this.spriteProvider);
    }
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 cameraPos = camera.method_19326();
        // Orient the quad to face along the effect's direction vector instead of the camera
        float yaw = (float)(-(class_3532.method_15349(this.direction.field_1352, this.direction.field_1350) * 57.2957763671875));
        // Pitch takes the y component against direction.method_37267(); a level direction such as
        // (1, 0, 0) gives a pitch of 0.
        float pitch = (float)-(class_3532.method_15349(this.direction.field_1351, this.direction.method_37267()) * 57.2957763671875);
        // Negating yaw undoes the negation above, so yawRadians equals the raw method_15349
        // result; the trip through degrees only costs float precision.
        float yawRadians = (float)Math.toRadians(-yaw);
        float pitchRadians = (float)Math.toRadians(pitch);
        // Each axis is interpolated from the field_3858/field_3838/field_3856 value to the
        // field_3874/field_3854/field_3871 value by tickDelta, then the camera position is
        // subtracted.
        float x = (float)(class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cameraPos.method_10216());
        float y = (float)(class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cameraPos.method_10214());
        float z = (float)(class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cameraPos.method_10215());
        // Corners at ±1 are multiplied by size, so the quad is 2 * size across.
        float size = this.method_18132(tickDelta);

        // Starting from identity, yaw is multiplied in first, then pitch about the already-yawed x
        // axis, then an optional roll, so swapping the two mul calls changes the orientation.
        Quaternionf quaternionf = new Quaternionf(0, 0, 0, 1);

        quaternionf.mul(this.rotate(0.0F, yawRadians, 0.0F));
        quaternionf.mul(this.rotate(pitchRadians, 0, 0));
        // Roll is added only when field_3839 is nonzero; its angle is interpolated from field_3857
        // to field_3839 by tickDelta.
        if (this.field_3839 != 0.0F) {
            float angle = class_3532.method_16439(tickDelta, this.field_3857, this.field_3839);
            quaternionf.rotateZ(angle);
        }

        Vector3f[] vecUp = new Vector3f[]{new Vector3f(-1, -1, 0), new Vector3f(-1, 1, 0), new Vector3f(1, 1, 0), new Vector3f(1, -1, 0)};
        Vector3f[] vecDown = new Vector3f[]{new Vector3f(-1, -1, 0), new Vector3f(1, -1, 0), new Vector3f(1, -1, 0), new Vector3f(-1, -1, 0)};
        // Each corner is rotated about the origin before being moved to the particle's
        // camera-relative position; translating first would swing the quad around the camera
        // instead.
        for(int i = 0; i < 4; ++i) {
            Vector3f vector3f = vecUp[i];
            vector3f.rotate(quaternionf);
            vector3f.mul(size);
            vector3f.add(x, y, z);
            Vector3f vector3f2 = vecDown[i];
            vector3f2.rotate(quaternionf);
            vector3f2.mul(size);
            vector3f2.add(x, y - 0.1f, z);
        }

        // The corners map maxU to local x = -1 and minV to local y = +1, so u runs opposite to
        // local x and v opposite to local y.
        float minU = this.method_18133();
        float maxU = this.method_18134();
        float minV = this.method_18135();
        float maxV = this.method_18136();
        // method_3068 is overridden below to ignore tickDelta and return a constant.
        int light = this.method_3068(tickDelta);
        // Emit the quad twice with opposite winding so it is visible from both sides
        vertexConsumer.method_22912(vecUp[0].x(), vecUp[0].y(), vecUp[0].z()).method_22913(maxU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
        vertexConsumer.method_22912(vecUp[1].x(), vecUp[1].y(), vecUp[1].z()).method_22913(maxU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
        vertexConsumer.method_22912(vecUp[2].x(), vecUp[2].y(), vecUp[2].z()).method_22913(minU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
        vertexConsumer.method_22912(vecUp[3].x(), vecUp[3].y(), vecUp[3].z()).method_22913(minU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
        vertexConsumer.method_22912(vecUp[3].x(), vecUp[3].y(), vecUp[3].z()).method_22913(minU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
        vertexConsumer.method_22912(vecUp[2].x(), vecUp[2].y(), vecUp[2].z()).method_22913(minU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
        vertexConsumer.method_22912(vecUp[1].x(), vecUp[1].y(), vecUp[1].z()).method_22913(maxU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
        vertexConsumer.method_22912(vecUp[0].x(), vecUp[0].y(), vecUp[0].z()).method_22913(maxU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
    }

    // Builds a quaternion from Euler angles in radians
    public Quaternionf rotate(float x, float y, float z) {
        // Combines rotations about x, y and z from half-angle sines and cosines; each call here
        // passes one nonzero angle, so rotate(0, a, 0) reduces to (0, sin(a/2), 0, cos(a/2)) and
        // rotate(p, 0, 0) to (sin(p/2), 0, 0, cos(p/2)).
        float sinX = class_3532.method_15374(0.5f * x);
        float cosX = class_3532.method_15362(0.5f * x);
        float sinY = class_3532.method_15374(0.5f * y);
        float cosY = class_3532.method_15362(0.5f * y);
        float sinZ = class_3532.method_15374(0.5f * z);
        float cosZ = class_3532.method_15362(0.5f * z);
        float qx = sinX * cosY * cosZ + cosX * sinY * sinZ;
        float qy = cosX * sinY * cosZ - sinX * cosY * sinZ;
        float qz = sinX * sinY * cosZ + cosX * cosY * sinZ;
        float qw = cosX * cosY * cosZ - sinX * sinY * sinZ;
        return new Quaternionf(qx, qy, qz, qw);
    }

    // Full brightness
    protected int method_3068(float tint) {
        // The tint argument is ignored.
        return 15728880;
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    /**
     * Implements class_707 for VectorParticleEffect and builds a plain DirectionalParticle with
     * the stored class_4002 on each call.
     */
    public static class Factory implements class_707<VectorParticleEffect> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        public class_703 method_3090(VectorParticleEffect parameters, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new DirectionalParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, parameters, this.spriteProvider);
        }
    }
}
