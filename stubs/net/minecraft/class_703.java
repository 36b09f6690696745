// Stand-in for Minecraft's Particle (class_703): position, velocity, colour and age; a tick moves it
// and marks it dead past its age.
package net.minecraft;

public abstract class class_703 {
	protected final class_638 field_3851; // world
	protected double field_3858, field_3838, field_3856; // prevPosX, prevPosY, prevPosZ
	protected double field_3874, field_3854, field_3871; // x, y, z
	protected double field_3852, field_3869, field_3850; // velocityX, velocityY, velocityZ
	protected final class_5819 field_3840 = new class_5819(); // random
	protected int field_3866; // age
	protected int field_3847; // maxAge
	protected float field_3861 = 1.0F, field_3842 = 1.0F, field_3859 = 1.0F, field_3841 = 1.0F; // red, green, blue, alpha
	protected float field_3839, field_3857; // angle, prevAngle
	protected float gravityStrength;
	protected float velocityMultiplier = 0.98F;
	private boolean dead;

	protected class_703(class_638 world, double x, double y, double z) {
		this.field_3851 = world;
		this.field_3874 = this.field_3858 = x;
		this.field_3854 = this.field_3838 = y;
		this.field_3871 = this.field_3856 = z;
		this.field_3847 = (int) (4.0F / (field_3840.method_43057() * 0.9F + 0.1F));
	}

	protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		this(world, x, y, z);
		// Keeps the velocity as given, where the game's particle adds random spread, rescales it
		// and adds an upward push.
		this.field_3852 = velocityX;
		this.field_3869 = velocityY;
		this.field_3850 = velocityZ;
	}

	public void method_3070() {
		field_3858 = field_3874;
		field_3838 = field_3854;
		field_3856 = field_3871;
		if (field_3866++ >= field_3847) {
			method_3085();
		} else {
			field_3869 -= 0.04 * gravityStrength;
			// Moves by the velocity with no collision, where the game moves the particle through
			// its collision box and slows it sideways on the ground.
			field_3874 += field_3852;
			field_3854 += field_3869;
			field_3871 += field_3850;
			field_3852 *= velocityMultiplier;
			field_3869 *= velocityMultiplier;
			field_3850 *= velocityMultiplier;
		}
	}

	public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);

	public void method_65198(class_4587 matrices, class_4597 vertexConsumers, class_4184 camera, float tickProgress) {
	}

	public abstract class_3999 method_18122();

	/** No light engine here: full daylight. */
	protected int method_3068(float tint) {
		return 15 << 20;
	}

	public class_703 method_3087(float scale) {
		return this;
	}

	public void method_3085() {
		dead = true;
	}

	public boolean isAlive() {
		return !dead;
	}

	public int age() {
		return field_3866;
	}

	public int maxAge() {
		return field_3847;
	}

	public double[] pos() {
		return new double[] {field_3874, field_3854, field_3871};
	}

	public float[] color() {
		return new float[] {field_3861, field_3842, field_3859, field_3841};
	}
}
