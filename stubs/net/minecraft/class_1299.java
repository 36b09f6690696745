// Stand-in for Minecraft's EntityType (class_1299): the entity types the stand-in game uses, with
// their size and whether a biped renderer draws them.
package net.minecraft;

import java.util.function.BiFunction;

/**
 * Registers each entity type with a factory, fixed width and height, and a biped flag that picks
 * the held-item renderer. The player type has no factory, so create on it throws a
 * NullPointerException, where the game's player type gives null.
 */
public class class_1299<T extends class_1297> {
	public static final class_1299<class_746> PLAYER = register("player", null, 0.6F, 1.8F, true);
	public static final class_1299<class_1309> ZOMBIE = register("zombie", class_1309::new, 0.6F, 1.95F, true);
	public static final class_1299<class_1309> SKELETON = register("skeleton", class_1309::new, 0.6F, 1.99F, true);
	public static final class_1299<class_1309> PIG = register("pig", class_1309::new, 0.9F, 0.9F, false);
	public static final class_1299<class_1667> ARROW = register("arrow", class_1667::new, 0.5F, 0.5F, false);
	public static final class_1299<class_1671> FIREWORK_ROCKET = register("firework_rocket", class_1671::new, 0.25F, 0.25F, false);
	public static final class_1299<class_1686> SPLASH_POTION = register("splash_potion", class_1686::new, 0.25F, 0.25F, false);
	public static final class_1299<class_1686> LINGERING_POTION = register("lingering_potion", class_1686::new, 0.25F, 0.25F, false);
	public static final class_1299<class_1676> SNOWBALL = register("snowball", class_1676::new, 0.25F, 0.25F, false);
	public static final class_1299<class_1676> EGG = register("egg", class_1676::new, 0.25F, 0.25F, false);
	public static final class_1299<class_1676> TRIDENT = register("trident", class_1676::new, 0.5F, 0.5F, false);

	private final BiFunction<class_1299<T>, class_1937, T> factory;
	public final float width;
	public final float height;
	public final boolean biped;

	private class_1299(BiFunction<class_1299<T>, class_1937, T> factory, float width, float height, boolean biped) {
		this.factory = factory;
		this.width = width;
		this.height = height;
		this.biped = biped;
	}

	private static <T extends class_1297> class_1299<T> register(String id, BiFunction<class_1299<T>, class_1937, T> factory, float width, float height, boolean biped) {
		return class_2378.method_10230(class_7923.field_41177, class_2960.method_60654(id), new class_1299<>(factory, width, height, biped));
	}

	public T create(class_1937 world) {
		return factory.apply(this, world);
	}

	@Override
	public String toString() {
		return String.valueOf(class_7923.field_41177.getId(this));
	}
}
