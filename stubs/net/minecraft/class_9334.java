// Stand-in for Minecraft's DataComponentTypes (class_9334).
package net.minecraft;

public class class_9334 {
	public static final class_9331<class_1844> field_49651 = new class_9331<>("potion_contents"); // POTION_CONTENTS
	/**
	 * Boolean here; the game's type holds a blocks-attacks record.
	 */
	public static final class_9331<Boolean> field_56396 = new class_9331<>("blocks_attacks"); // BLOCKS_ATTACKS
}
