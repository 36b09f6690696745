// Stand-in for Fabric Loader's launcher: finds each fabric.mod.json on the class path and calls its entrypoints.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class ModLoader {
	private static boolean started;

	private ModLoader() {
	}

	/** The game folder: the working folder, or the one the system property fabric.gameDir names. */
	public static Path gameDir() {
		return Path.of(System.getProperty("fabric.gameDir", "")).toAbsolutePath();
	}

	/** Every fabric.mod.json on the class path, in class-path order. */
	public static List<JsonObject> mods() {
		List<JsonObject> mods = new ArrayList<>();
		try {
			for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					mods.add(JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return mods;
	}

	/** Calls every mod's main entrypoints, then every mod's client entrypoints; once. */
	public static synchronized void start() {
		if (started) return;
		started = true;
		List<JsonObject> mods = mods();
		for (Object entry : entrypoints(mods, "main")) ((ModInitializer) entry).onInitialize();
		for (Object entry : entrypoints(mods, "client")) ((ClientModInitializer) entry).onInitializeClient();
	}

	private static List<Object> entrypoints(List<JsonObject> mods, String key) {
		List<Object> entries = new ArrayList<>();
		for (JsonObject mod : mods) {
			JsonObject points = mod.getAsJsonObject("entrypoints");
			if (points == null || !points.has(key)) continue;
			for (JsonElement name : points.getAsJsonArray(key)) {
				try {
					// Only plain class names are read here. Fabric Loader also accepts an entry
					// given as an object with an adapter and value, which fails here.
					entries.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot create entrypoint " + name, e);
				}
			}
		}
		return entries;
	}
}
