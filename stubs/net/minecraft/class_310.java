// Stand-in for Minecraft's MinecraftClient (class_310): starts the mods, loads client resources,
// joins a world with its tags, and ticks and renders it. No window, no GPU, no network.
package net.minecraft;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.CommonLifecycleEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.impl.ModLoader;

/**
 * Drives a client with no window: start runs the mods' entrypoints, loads particle definitions and
 * font ids, then calls each client reload listener; joinWorld makes a fresh world and player,
 * loads entity-type and item tags from data JSON and fires TAGS_LOADED; each tick advances world
 * and particles before END_CLIENT_TICK, and render draws biped held items and particles before
 * AFTER_TRANSLUCENT.
 */
public class class_310 {
	private static class_310 instance;
	public class_638 field_1687; // world
	public final class_315 field_1690 = new class_315(); // options
	public class_746 field_1724; // player
	public final class_327 field_1772 = new class_327(); // textRenderer
	public final class_757 field_1773 = new class_757(); // gameRenderer
	public final class_702 particleManager = new class_702();
	private final class_3300 resourceManager = new class_3300(class_3264.field_14188);
	public boolean paused;

	public static class_310 method_1551() {
		if (instance == null) {
			instance = new class_310();
		}
		return instance;
	}

	public class_3300 method_1478() {
		return resourceManager;
	}

	public boolean method_1493() {
		return paused;
	}

	/** The mods' entrypoints, then particle definitions, fonts and the reload listeners. */
	public static class_310 start() {
		class_310 client = method_1551();
		ModLoader.start();
		client.particleManager.loadParticles(client.resourceManager);
		client.resourceManager.method_14488("font", id -> id.method_12832().endsWith(".json")).keySet().forEach(id ->
				client.field_1772.fonts.add(class_2960.method_60655(id.namespace(), id.method_12832().substring(5, id.method_12832().length() - 5))));
		client.reloadResources();
		return client;
	}

	public void reloadResources() {
		ResourceManagerHelper.get(class_3264.field_14188).listeners().forEach(listener -> listener.method_14491(resourceManager));
	}

	/** A new world with the local player at the origin; its tags load, then TAGS_LOADED fires. */
	public class_638 joinWorld() {
		particleManager.particles.clear();
		field_1687 = new class_638(this);
		field_1724 = field_1687.spawn(new class_746(field_1687));
		class_3300 data = new class_3300(class_3264.field_14190);
		class_7923.field_41177.setTags(loadTags(data, "entity_type", class_7923.field_41177));
		class_7923.field_41178.setTags(loadTags(data, "item", class_7923.field_41178));
		CommonLifecycleEvents.TAGS_LOADED.invoker().onTagsLoaded(new class_5455() {
		}, true);
		return field_1687;
	}

	private static <T> Map<class_2960, List<T>> loadTags(class_3300 data, String folder, class_2378<T> registry) {
		Map<class_2960, List<T>> tags = new HashMap<>();
		String prefix = "tags/" + folder + "/";
		data.method_14488(prefix.substring(0, prefix.length() - 1), id -> id.method_12832().endsWith(".json")).forEach((id, resource) -> {
			List<T> values = new ArrayList<>();
			try (Reader reader = resource.method_43039()) {
				for (JsonElement value : class_11341.method_71359(reader).getAsJsonObject().getAsJsonArray("values")) {
					// Ids missing from the registry are dropped silently, where the game's tag
					// loader rejects the tag.
					registry.method_17966(class_2960.method_60654(value.getAsString())).ifPresent(values::add);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			String path = id.method_12832();
			// Strips "tags/item/" and ".json", so "tags/item/foo.json" names the tag "foo".
			tags.put(class_2960.method_60655(id.namespace(), path.substring(prefix.length(), path.length() - 5)), values);
		});
		return tags;
	}

	public void tick() {
		field_1687.tick();
		particleManager.tick();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	/** One frame seen from the player's eyes: biped held items, particles, then AFTER_TRANSLUCENT. */
	public class_4597.class_4598 render(float tickDelta) {
		class_4184 camera = field_1773.method_19418();
		camera.update(field_1724.method_30950(tickDelta).method_1031(0, field_1724.method_18381(field_1724.method_18376()), 0), field_1724.method_36454(), field_1724.pitch);
		class_4587 matrices = new class_4587();
		class_4597.class_4598 consumers = new class_4597.class_4598();
		for (class_1297 entity : field_1687.method_18112()) {
			if (entity.method_5864().biped && entity instanceof class_1309 living) {
				class_909.render(living, matrices, consumers, camera, tickDelta);
			}
		}
		particleManager.render(matrices, consumers, camera, tickDelta);
		WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(new WorldRenderContext(camera, field_1687, matrices, consumers, new class_9779(tickDelta)));
		return consumers;
	}
}
