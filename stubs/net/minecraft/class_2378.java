// Stand-in for Minecraft's Registry (class_2378): ids to values, plus the tags loaded with a world.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Keeps values by id in insertion order and replaces all tags at once; getId scans every entry,
 * and registering never freezes.
 */
public class class_2378<T> implements class_7871<T> {
	private final Map<class_2960, T> values = new LinkedHashMap<>();
	private final Map<class_2960, List<T>> tags = new HashMap<>();

	/** A repeated id fails, as in the game. */
	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		if (registry.values.putIfAbsent(id, value) != null) {
			throw new IllegalStateException("Duplicate registration " + id);
		}
		return value;
	}

	public T method_63535(class_2960 id) {
		return values.get(id);
	}

	public Optional<T> method_17966(class_2960 id) {
		return Optional.ofNullable(values.get(id));
	}

	public class_2960 getId(T value) {
		return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}

	public Map<class_2960, T> entries() {
		return values;
	}

	public void setTags(Map<class_2960, List<T>> loaded) {
		tags.clear();
		tags.putAll(loaded);
	}

	@Override
	public List<T> getTag(class_6862<T> tag) {
		return tags.getOrDefault(tag.id(), List.of());
	}
}
