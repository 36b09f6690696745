// Stand-in for Fabric API's CommonLifecycleEvents: TAGS_LOADED.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_5455;

/**
 * Hands the registries and client flag to every listener.
 */
public final class CommonLifecycleEvents {
	public static final Event<TagsLoaded> TAGS_LOADED = new Event<>(listeners -> (registries, client) -> listeners.forEach(l -> l.onTagsLoaded(registries, client)));

	public interface TagsLoaded {
		void onTagsLoaded(class_5455 registries, boolean client);
	}
}
