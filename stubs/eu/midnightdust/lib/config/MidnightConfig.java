// Stand-in for MidnightLib's MidnightConfig: static @Entry fields read from and written to config/<modid>.json.
package eu.midnightdust.lib.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.impl.ModLoader;

/**
 * In this stub Entry carries only a category, while MidnightLib's Entry also takes range and
 * display settings. init builds no config screen here.
 */
public class MidnightConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public @interface Entry {
		String category() default "default";
	}

	/** Reads config/<modid>.json (if present) into the entries, then writes every entry back. */
	public static void init(String modid, Class<?> config) {
		Path file = ModLoader.gameDir().resolve("config").resolve(modid + ".json");
		List<Field> entries = new ArrayList<>();
		for (Field field : config.getDeclaredFields()) {
			if (!field.isAnnotationPresent(Entry.class)) continue;
			field.setAccessible(true);
			entries.add(field);
		}
		JsonObject json = new JsonObject();
		try {
			if (Files.exists(file)) json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
		} catch (Exception e) {
			System.err.println("Unreadable config " + file + ": " + e);
		}
		JsonObject out = new JsonObject();
		try {
			for (Field field : entries) {
				JsonElement value = json.get(field.getName());
				if (value != null && !value.isJsonNull()) {
					try {
						field.set(null, GSON.fromJson(value, field.getGenericType()));
					} catch (Exception e) {
						System.err.println("Bad config value " + field.getName() + " in " + file + ": " + e);
					}
				}
				out.add(field.getName(), GSON.toJsonTree(field.get(null), field.getGenericType()));
			}
			Files.createDirectories(file.getParent());
			Files.writeString(file, GSON.toJson(out));
		} catch (Exception e) {
			throw new IllegalStateException("Cannot write config " + file, e);
		}
	}
}
