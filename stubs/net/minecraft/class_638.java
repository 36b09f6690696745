// Stand-in for Minecraft's ClientWorld (class_638): its entities come and go with the load and
// unload events; particles go to the client's particle manager.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;

public class class_638 extends class_1937 {
	private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
	private final class_310 client;

	public class_638(class_310 client) {
		this.client = client;
	}

	public <T extends class_1297> T spawn(T entity) {
		entities.put(entity.method_5628(), entity);
		ClientEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
		return entity;
	}

	public void remove(class_1297 entity) {
		if (entities.remove(entity.method_5628()) != null) {
			ClientEntityEvents.ENTITY_UNLOAD.invoker().onUnload(entity, this);
		}
	}

	public void tick() {
		time++;
		for (class_1297 entity : new ArrayList<>(entities.values())) {
			entity.method_5773();
		}
	}

	public Iterable<class_1297> method_18112() {
		return entities.values();
	}

	@Override
	public class_1297 method_8469(int id) {
		return entities.get(id);
	}

	@Override
	public boolean method_8608() {
		return true;
	}

	@Override
	public void method_8406(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		// Hands every particle straight to the manager, where the game goes through the world
		// renderer, which can drop particles far from the camera or cut by the particles setting.
		client.particleManager.method_3056(effect, x, y, z, velocityX, velocityY, velocityZ);
	}
}
