/*
 * Rebuilds a static map from entity type to TrailData whenever resources reload. Every .json under
 * "trail" is parsed with TrailData.CODEC, its type string is resolved to a predicate, and each
 * matching entity type is entered. TrailDataLoader.get then looks up an entity's type in that map
 * and returns null when no file covers it.
 */
package shiny.combateffects.trail;

import com.google.gson.JsonElement;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.JsonOps;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_11341;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2050;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_6880;

import shiny.combateffects.CombatEffects;

public class TrailDataLoader implements SimpleSynchronousResourceReloadListener {
    /**
     * Static, so every loader instance and the static get share one map.
     */
    private static final Map<class_1299<?>, TrailData> registry = new HashMap<>();

    @Override
    public class_2960 getFabricId() {
        return CombatEffects.id("trail");
    }

    @Override
    public void method_14491(class_3300 manager) {
        var client = class_310.method_1551();
        // When the client's field_1687 is null, the reload is skipped and the map keeps its
        // previous contents.
        if (client.field_1687 != null) reloadResources(manager);
    }

    public void reloadResources(class_3300 manager) {
        // Cleared first, so entity types that were dropped from the files lose their trail.
        registry.clear();
        Map<class_2960, class_3298> map = manager.method_14488("trail", identifier -> identifier.method_12832().endsWith(".json"));
        map.keySet().forEach((identifier) -> {
            if (manager.method_14486(identifier).isPresent()) {
                class_3298 resource = manager.method_14486(identifier).get();
                try (var reader = resource.method_43039()) {
                    JsonElement json = class_11341.method_71359(reader);
                    var data = TrailData.CODEC.parse(new Dynamic<>(JsonOps.INSTANCE, json)).getOrThrow();

                    Optional<class_2050> typePredicate = data.applicableEntityTypes();
                    // An unresolvable type skips only this file, because returning from the lambda
                    // moves on to the next identifier.
                    if (typePredicate.isEmpty()) return;
                    for (class_6880<class_1299<?>> entry : typePredicate.get().comp_1775()) {
                        // putIfAbsent keeps the first file read for a type, so when two files
                        // match the same entity type the later one is ignored.
                        registry.putIfAbsent(entry.comp_349(), data);
                    }
                } catch (Exception exception) {
                    // files that fail to parse are logged and skipped
                    CombatEffects.LOGGER.error("Failed to load trail file {}", identifier, exception);
                }
            }
        });
    }

    public static TrailData get(class_1297 entity) {
        return registry.get(entity.method_5864());
    }
}
