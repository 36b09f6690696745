/*
 * Tests projectile trails kept by TrailManager. Each flying entity with trail data gets a Trail
 * keyed by its UUID, gaining one point per tick up to ten. The trail is drawn on its own layer as
 * a strip that narrows and fades toward the tail. After the entity is removed it loses a point per
 * tick and is dropped once empty. Other tests cover colours from tipped arrows and rocket
 * explosions, the render toggle, tag-based data lookup, and data reloads.
 */
package shiny.combateffects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_243;
import net.minecraft.class_4597.class_4598;
import net.minecraft.class_4597.class_4598.Vertex;
import net.minecraft.class_9283;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import shiny.combateffects.trail.Trail;
import shiny.combateffects.trail.TrailDataLoader;
import shiny.combateffects.trail.TrailManager;

class TrailTest extends ClientTestBase {
	/**
	 * The manager's single shared map is cleared before each test, so trails left by earlier tests
	 * are not counted.
	 */
	private final Map<UUID, Trail> trails = TrailManager.getInstance().getTrailMap();

	@BeforeEach
	void dropOldTrails() {
		trails.clear();
	}

	/**
	 * Starts the entity at (-5, 1, 5) moving 0.5 per tick along +x, so each tick adds a distinct
	 * point.
	 */
	private <T extends class_1297> T fly(T entity) {
		entity.setPos(-5, 1, 5);
		entity.velocity = new class_243(0.5, 0, 0);
		return world.spawn(entity);
	}

	private static List<Vertex> drawn(class_4598 frame) {
		// Returns the trail layer's vertices, or an empty list when nothing drew to it.
		return frame.layers().stream().filter(l -> l.toString().equals("weightless:trail")).findFirst().map(frame::vertices).orElse(List.of());
	}

	private static List<Float> rgb(Vertex v) {
		return List.of(v.red(), v.green(), v.blue());
	}

	/**
	 * Clears the map first, so the frame holds only this entity's trail.
	 */
	private List<Vertex> drawnAlone(class_1297 entity) {
		trails.clear();
		fly(entity);
		tick(3);
		var vertices = drawn(client.render(1));
		world.remove(entity);
		return vertices;
	}

	@Test
	void flyingArrowGetsATrailThatFollowsItDrawsByItsDataAndDrainsAfterIt() {
		var arrow = fly(class_1299.ARROW.create(world));
		UUID id = arrow.method_5667();
		for (int i = 1; i <= 12; i++) {
			tick(1);
			// One point per tick, capped at 10.
			assertEquals(Math.min(i, 10), trails.get(id).getTrailPoints().size());
		}
		class_243 centre = arrow.method_19538().method_1031(0, 0.25, 0);
		// The newest point is the entity's position raised by 0.25.
		assertEquals(centre, trails.get(id).getTrailPoints().getLast());
		var v = drawn(client.render(1));
		// Rendering neither adds nor moves points.
		assertEquals(centre, trails.get(id).getTrailPoints().getLast());
		// The strip has 36 vertices, forming 18 vertex pairs.
		assertEquals(36, v.size());
		for (int j = 0; j < 18; j++) {
			Vertex a = v.get(2 * j), b = v.get(2 * j + 1);
			// Integer division steps the factor in ninths: j = 0 gives 0, j = 1 and 2 give 1/9,
			// and j = 17 gives 1. The head's pair is therefore 0.2 wide with alpha 0.6.
			float headward = (j + 1) / 2 / 9f;
			assertEquals(0.2 * headward, Math.hypot(a.x() - b.x(), Math.hypot(a.y() - b.y(), a.z() - b.z())), 1e-4, "width " + j);
			assertEquals(0.6 * headward, a.alpha(), 0.005, "alpha " + j);
			assertEquals(List.of(1f, 1f, 1f), rgb(a));
		}
		world.remove(arrow);
		for (int n = 9; n >= 0; n--) {
			tick(1);
			// After removal the trail loses one point per tick, 9 down to 0.
			assertEquals(n, trails.get(id).getTrailPoints().size());
		}
		tick(1);
		// The tick after it empties, its entry is removed.
		assertFalse(trails.containsKey(id));
	}

	@Test
	void tippedArrowsAndRocketsColourTheirTrailsFromTailToHead() {
		var arrow = class_1299.ARROW.create(world);
		arrow.color = 0xFF0000;
		var v = drawnAlone(arrow);
		// A tipped arrow's colour applies at both the tail and the head.
		assertEquals(List.of(List.of(1f, 0f, 0f), List.of(1f, 0f, 0f)), List.of(rgb(v.getFirst()), rgb(v.getLast())));
		var rocket = class_1299.FIREWORK_ROCKET.create(world);
		rocket.explosions = List.of(new class_9283(List.of(0x00FF00), List.of(0x0000FF)), new class_9283(List.of(0xFF0000), List.of()));
		v = drawnAlone(rocket);
		// The tail takes the first explosion's second-list colour and the head its first-list
		// colour. The second explosion's colour appears at neither end.
		assertEquals(List.of(List.of(0f, 0f, 1f), List.of(0f, 1f, 0f)), List.of(rgb(v.getFirst()), rgb(v.getLast())));
	}

	@Test
	void trailsTickButAreNotDrawnWhenRenderingIsOff() {
		CombatEffectsConfig.renderEntityTrails = false;
		try {
			var arrow = fly(class_1299.ARROW.create(world));
			tick(3);
			// Points still accumulate while drawing is off.
			assertEquals(3, trails.get(arrow.method_5667()).getTrailPoints().size());
			assertEquals(List.of(), drawn(client.render(1)));
		} finally {
			CombatEffectsConfig.renderEntityTrails = true;
		}
	}

	@Test
	void tagFilesCoverTheirTagPastBrokenAndUnknownFilesAndTheFirstClaimWins() {
		assertEquals(3, TrailDataLoader.get(class_1299.SNOWBALL.create(world)).length());
		assertEquals(3, TrailDataLoader.get(class_1299.EGG.create(world)).length());
		// Snowball and egg each resolve to data of length 3, while a pig gets none.
		assertNull(TrailDataLoader.get(class_1299.PIG.create(world)));
	}

	@Test
	void dataReloadsOnResourceReloadAndOnJoinAndLiveTrailsKeepTheirPointsAndColour() {
		var arrow = class_1299.ARROW.create(world);
		arrow.color = 0xFF0000;
		fly(arrow);
		tick(3);
		var data = TrailDataLoader.get(arrow);
		client.reloadResources();
		tick(1);
		var trail = trails.get(arrow.method_5667());
		// After a reload, the live trail uses the newly loaded data object on its next tick.
		assertNotSame(data, trail.getData());
		assertSame(TrailDataLoader.get(arrow), trail.getData());
		// It keeps all its points, now four, and its red colour.
		assertEquals(4, trail.getTrailPoints().size());
		assertEquals(List.of(1f, 0f, 0f), rgb(drawn(client.render(1)).getFirst()));
		data = TrailDataLoader.get(arrow);
		client.joinWorld();
		// Joining a world reloads the data as well.
		assertNotSame(data, TrailDataLoader.get(arrow));
	}
}
