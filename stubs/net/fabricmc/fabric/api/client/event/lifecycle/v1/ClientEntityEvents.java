// Stand-in for Fabric API's ClientEntityEvents: an entity enters or leaves the client world.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_638;

/**
 * Both invokers pass the entity and the client world to every listener, in registration order.
 */
public final class ClientEntityEvents {
	public static final Event<Load> ENTITY_LOAD = new Event<>(listeners -> (entity, world) -> listeners.forEach(l -> l.onLoad(entity, world)));
	public static final Event<Unload> ENTITY_UNLOAD = new Event<>(listeners -> (entity, world) -> listeners.forEach(l -> l.onUnload(entity, world)));

	public interface Load {
		void onLoad(class_1297 entity, class_638 world);
	}

	public interface Unload {
		void onUnload(class_1297 entity, class_638 world);
	}
}
