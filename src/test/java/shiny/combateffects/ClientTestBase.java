package shiny.combateffects;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_310;
import net.minecraft.class_5498;
import net.minecraft.class_638;
import net.minecraft.class_703;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in client with the mod once per JVM (the agent has applied the mixins), and
 * joins a new world before each test, seen in third person.
 */
public abstract class ClientTestBase {
	/**
	 * Static, so one client is shared by every test in the JVM. Any setting a test changes must be
	 * restored.
	 */
	protected static final class_310 client = class_310.start();
	protected class_638 world;

	@BeforeEach
	void joinWorld() {
		world = client.joinWorld();
		// Every test starts in third person. Tests that switch to first person rely on this reset.
		client.field_1690.perspective = class_5498.field_26665;
	}

	protected <T extends class_1297> T spawn(class_1299<T> type, double x, double y, double z) {
		T entity = type.create(world);
		entity.setPos(x, y, z);
		return world.spawn(entity);
	}

	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			client.tick();
		}
	}

	protected <T extends class_703> List<T> particles(Class<T> type) {
		return client.particleManager.particles.stream().filter(type::isInstance).map(type::cast).toList();
	}
}
