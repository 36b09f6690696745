// Stand-in for Minecraft's EntityTypePredicate (class_2050): the entity types it matches.
package net.minecraft;

import java.util.List;

/**
 * Copies a tag's members when built, so later tag loads are unseen.
 */
public record class_2050(List<class_6880<class_1299<?>>> comp_1775) {
	public static class_2050 method_8926(class_7871<class_1299<?>> lookup, class_6862<class_1299<?>> tag) {
		return new class_2050(lookup.getTag(tag).stream().<class_6880<class_1299<?>>>map(class_6880::new).toList());
	}

	public static class_2050 method_8929(class_7871<class_1299<?>> lookup, class_1299<?> type) {
		return new class_2050(List.of(new class_6880<>(type)));
	}
}
