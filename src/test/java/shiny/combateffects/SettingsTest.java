/*
 * Writes a config file holding a single false toggle and re-runs the mod initializer. It then
 * checks that the toggle took effect and that a splash potion leaves no clouds. It also checks
 * that loading wrote back one key for every annotated entry. The file's original text is restored
 * afterwards.
 */
package shiny.combateffects;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import eu.midnightdust.lib.config.MidnightConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_1299;

import org.junit.jupiter.api.Test;

class SettingsTest extends ClientTestBase {
	@Test
	void aToggleOffInTheFileTurnsItsEffectOffAndEveryEntryIsWrittenBack() throws Exception {
		Path file = Path.of(System.getProperty("fabric.gameDir"), "config", "combateffects.json");
		String defaults = Files.readString(file);
		try {
			Files.writeString(file, "{\"potionCloudParticles\": false}");
			// Initialising again makes the mod read the file just written.
			new CombatEffects().onInitialize();
			// Spawning and removing a splash potion would leave clouds if the toggle were on.
			world.remove(spawn(class_1299.SPLASH_POTION, 0, 1, 0));
			JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
			// Collects the names of all fields marked as config entries, sorted to match the
			// file's keys.
			List<String> entries = Stream.of(CombatEffectsConfig.class.getDeclaredFields()).filter(f -> f.isAnnotationPresent(MidnightConfig.Entry.class)).map(f -> f.getName()).sorted().toList();
			assertAll(
				() -> assertFalse(CombatEffectsConfig.potionCloudParticles),
				() -> assertEquals(List.of(), client.particleManager.particles),
				() -> assertEquals(13, entries.size()),
				() -> assertEquals(entries, json.keySet().stream().sorted().toList()),
				() -> assertFalse(json.get("potionCloudParticles").getAsBoolean()));
		} finally {
			CombatEffectsConfig.potionCloudParticles = true;
			// Both the static field and the file are restored so that later tests see the
			// defaults.
			Files.writeString(file, defaults);
		}
	}
}
