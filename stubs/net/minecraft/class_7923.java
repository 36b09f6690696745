// Stand-in for Minecraft's Registries (class_7923); loading it registers the host's entity types,
// items and particle types.
package net.minecraft;

public class class_7923 {
	public static final class_7922<class_1299<?>> field_41177 = new class_7922<>("pig"); // ENTITY_TYPE
	public static final class_7922<class_1792> field_41178 = new class_7922<>("air"); // ITEM
	public static final class_2378<class_2396<?>> field_41180 = new class_2378<>(); // PARTICLE_TYPE

	static {
		try {
			Class.forName("net.minecraft.class_1299");
			Class.forName("net.minecraft.class_1802");
			Class.forName("net.minecraft.class_2398");
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
