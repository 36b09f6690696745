/*
 * Keeps one Trail per entity UUID in a singleton that is created on first use. Each tick, trails
 * whose UUID is missing from the given client entity list are marked dead and shrink, and empty
 * ones are dropped. Each render, a trail whose entity is found and moving gets an interpolated
 * head position before TrailRenderer draws it.
 */
package shiny.combateffects.trail;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public class TrailManager {
    private static TrailManager instance;
    private final Map<UUID, Trail> trails = new HashMap<>();

    private TrailManager() {
    }

    public static TrailManager getInstance() {
        if (instance == null) {
            instance = new TrailManager();
        }
        return instance;
    }

    public void addTrail(UUID uuid, Trail trail) {
        // An existing trail for the UUID is kept; replaceTrail overwrites it instead.
        trails.putIfAbsent(uuid, trail);
    }

    public void replaceTrail(UUID uuid, Trail trail) {
        // Removing first makes the following putIfAbsent always store the new trail, so both
        // branches end with trail mapped to uuid.
        if (trails.containsKey(uuid)) {
            trails.remove(uuid);
            addTrail(uuid, trail);
        } else addTrail(uuid, trail);
    }

    public void removeTrail(UUID uuid) {
        trails.remove(uuid);
    }

    public void tick(List<UUID> clientEntities) {
        Iterator<Map.Entry<UUID, Trail>> iterator = trails.entrySet().iterator();
        while (iterator.hasNext()) {
            var entry = iterator.next();
            var trail = entry.getValue();
            // Emptiness is checked before ticking, so a dead trail that empties during this tick
            // is removed on the next call.
            if (trail.isEmpty()) {
                iterator.remove();
                continue;
            }
            // Once marked, a trail stays dead even if the entity reappears. Example: a dead trail
            // of 3 points loses one point per tick, empties on the third tick and is removed on
            // the fourth.
            if (!clientEntities.contains(entry.getKey())) {
                trail.markDead();
            }
            trail.tick();
        }
    }

    public void render(Collection<class_1297> entities, class_4587 matrices, class_4597 vertexConsumers,
                       float tickDelta) {
        for (var entry : trails.entrySet()) {
            class_243 pos = null;
            if (!entities.isEmpty()) {
                var iterator = entities.iterator();
                while (iterator.hasNext()) {
                    var entity = iterator.next();

                    // Movement is the current position minus (field_6014, field_6036, field_5969).
                    // A squared length at or below 1e-7 counts as stationary and leaves pos null,
                    // so the renderer uses only the stored points.
                    class_243 velocity = entity.method_19538().method_1023(entity.field_6014, entity.field_6036, entity.field_5969);
                    if (entity.method_5667().equals(entry.getKey()) && velocity.method_1027() > 1e-7) {
                        // Interpolated centre, as Trail.add stores it, so the trail head follows
                        // the entity smoothly between ticks.
                        pos = entity.method_30950(tickDelta).method_1031(0, entity.method_17682() * 0.5, 0);
                        break;
                    }

                }
            }
            // Called for every trail, including dead ones whose entity is absent, which get a null
            // pos.
            TrailRenderer.render(pos, matrices, vertexConsumers, entry.getValue());
        }
    }

    public Map<UUID, Trail> getTrailMap() {
        return trails;
    }

    public boolean has(UUID uuid) {
        return trails.containsKey(uuid);
    }
}
