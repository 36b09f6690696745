// Stand-in for Minecraft's SpriteBillboardParticle (class_4003, with its BillboardParticle parent):
// a camera-facing quad textured with a sprite.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public abstract class class_4003 extends class_703 {
	protected float field_17867 = 0.1F * (field_3840.method_43057() * 0.5F + 0.5F) * 2.0F; // scale
	protected class_1058 sprite;

	protected class_4003(class_638 world, double x, double y, double z) {
		super(world, x, y, z);
	}

	protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		super(world, x, y, z, velocityX, velocityY, velocityZ);
	}

	public float method_18132(float tickDelta) {
		return field_17867;
	}

	@Override
	public class_703 method_3087(float scale) {
		// Only scales the drawn size, where the game's version also resizes the particle's
		// collision box.
		field_17867 *= scale;
		return this;
	}

	protected void method_18140(class_4002 provider) {
		method_18141(provider.getSprite(field_3840));
	}

	protected void method_18141(class_1058 sprite) {
		this.sprite = sprite;
	}

	public void method_18142(class_4002 provider) {
		if (isAlive()) {
			method_18141(provider.method_18138(field_3866, field_3847));
		}
	}

	protected float method_18133() {
		return sprite.minU();
	}

	protected float method_18134() {
		return sprite.maxU();
	}

	protected float method_18135() {
		return sprite.minV();
	}

	protected float method_18136() {
		return sprite.maxV();
	}

	public class_1058 sprite() {
		return sprite;
	}

	@Override
	public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
		class_243 cam = camera.method_19326();
		float x = (float) (class_3532.method_16436(tickDelta, field_3858, field_3874) - cam.field_1352);
		float y = (float) (class_3532.method_16436(tickDelta, field_3838, field_3854) - cam.field_1351);
		float z = (float) (class_3532.method_16436(tickDelta, field_3856, field_3871) - cam.field_1350);
		Quaternionf rotation = new Quaternionf(camera.method_23767());
		if (field_3839 != 0.0F) {
			rotation.rotateZ(class_3532.method_16439(tickDelta, field_3857, field_3839));
		}
		method_60374(vertexConsumer, rotation, x, y, z, tickDelta);
	}

	protected void method_60374(class_4588 vertexConsumer, Quaternionf rotation, float x, float y, float z, float tickDelta) {
		float size = method_18132(tickDelta);
		int light = method_3068(tickDelta);
		float[][] corners = {{1, -1, method_18134(), method_18136()}, {1, 1, method_18134(), method_18135()}, {-1, 1, method_18133(), method_18135()}, {-1, -1, method_18133(), method_18136()}};
		for (float[] c : corners) {
			Vector3f v = new Vector3f(c[0], c[1], 0).rotate(rotation).mul(size).add(x, y, z);
			vertexConsumer.method_22912(v.x, v.y, v.z).method_22913(c[2], c[3]).method_22915(field_3861, field_3842, field_3859, field_3841).method_60803(light);
		}
	}
}
