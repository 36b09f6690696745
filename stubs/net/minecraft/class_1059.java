// Stand-in for Minecraft's SpriteAtlasTexture (class_1059): the particle atlas id.
package net.minecraft;

public class class_1059 {
	/** PARTICLE_ATLAS_TEXTURE. */
	public static final class_2960 field_17898 = class_2960.method_60655("minecraft", "textures/atlas/particles.png");
}
