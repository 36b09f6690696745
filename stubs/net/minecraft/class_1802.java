// Stand-in for Minecraft's Items (class_1802): the items the stand-in game uses.
package net.minecraft;

/**
 * Registers each item with the item registry, the shield alone carrying a preset component.
 */
public class class_1802 {
	public static final class_1792 AIR = register("air", new class_1792());
	public static final class_1792 BOW = register("bow", new class_1792());
	public static final class_1792 CROSSBOW = register("crossbow", new class_1792());
	public static final class_1792 TRIDENT = register("trident", new class_1792());
	public static final class_1792 SHIELD = register("shield", new class_1792().with(class_9334.field_56396, true));
	public static final class_1792 STICK = register("stick", new class_1792());
	public static final class_1792 SPLASH_POTION = register("splash_potion", new class_1792());

	private static class_1792 register(String id, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(id), item);
	}
}
