// Stand-in for Minecraft's DataTracker (class_2945): an entity's tracked values; a changed value
// is reported to the entity as the game's data packets do.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class class_2945 {
	private final class_1297 owner;
	private final Map<class_2940<?>, Object> values = new HashMap<>();

	public class_2945(class_1297 owner) {
		this.owner = owner;
	}

	public <T> void define(class_2940<T> data, T value) {
		values.put(data, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_12789(class_2940<T> data) {
		return (T) values.get(data);
	}

	public <T> void set(class_2940<T> data, T value) {
		if (!Objects.equals(values.put(data, value), value)) {
			owner.method_5674(data);
		}
	}
}
