// Stand-in for Minecraft's RegistryEntryLookup (class_7871): looks up the values of a tag.
package net.minecraft;

import java.util.List;

public interface class_7871<T> {
	List<T> getTag(class_6862<T> tag);
}
