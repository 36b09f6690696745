// Stand-in for Minecraft's ParticleTextureSheet (class_3999): the render layer a sheet's particles
// are drawn into; CUSTOM particles draw themselves.
package net.minecraft;

public record class_3999(String name, class_1921 layer) {
	public static final class_3999 field_17828 = new class_3999("PARTICLE_SHEET_OPAQUE", class_1921.PARTICLE_OPAQUE);
	public static final class_3999 field_17829 = new class_3999("PARTICLE_SHEET_TRANSLUCENT", class_1921.PARTICLE_TRANSLUCENT);
	public static final class_3999 field_17831 = new class_3999("CUSTOM", null);
}
