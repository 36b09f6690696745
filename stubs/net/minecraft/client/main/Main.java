// Stand-in for Minecraft's client main class: starts the stand-in client with the mods on the
// class path, plays a short scene and prints what came out (particles by type, what each render
// layer received, the text drawn).
package net.minecraft.client.main;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1667;
import net.minecraft.class_1686;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1921;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4597;
import net.minecraft.class_5498;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_9334;
import net.minecraft.class_9381;

public class Main {
	/**
	 * Unlike Minecraft's client main, which reads these arguments and runs the game until it is
	 * closed, this ignores args and plays a fixed 100-tick scene, then prints the particles made
	 * by type, the emitters and particles left, and the text drawn.
	 */
	public static void main(String[] args) {
		class_310 client = class_310.start();
		class_638 world = client.joinWorld();
		client.field_1690.perspective = class_5498.field_26665;
		Map<String, Integer> spawned = new TreeMap<>();
		Set<class_703> seen = Collections.newSetFromMap(new IdentityHashMap<>());

		class_1309 skeleton = world.spawn(class_1299.SKELETON.create(world));
		skeleton.setPos(4, 0, 6);
		skeleton.mainHandStack = new class_1799(class_1802.BOW);
		skeleton.setUsingItem(true);
		class_1309 zombie = world.spawn(class_1299.ZOMBIE.create(world));
		zombie.setPos(-3, 0, 5);
		zombie.frozenTicks = 40;
		zombie.sprinting = true;
		zombie.onGround = true;
		zombie.velocity = new class_243(0.2, 0, 0);

		for (int tick = 0; tick < 100; tick++) {
			if (tick == 20) {
				skeleton.setUsingItem(false);
				class_1667 arrow = class_1299.ARROW.create(world);
				arrow.setPos(4, 1.5, 6);
				arrow.velocity = new class_243(-0.3, 0.05, -0.2);
				arrow.owner = skeleton;
				world.spawn(arrow);
			}
			if (tick == 30) {
				zombie.damage(new class_1282("mob"), 5.0F);
				client.particleManager.method_3061(zombie, class_2398.field_11205);
			}
			if (tick == 50) {
				zombie.setHealth(zombie.method_6032() + 2.5F);
			}
			if (tick == 60) {
				class_1686 potion = class_1299.SPLASH_POTION.create(world);
				potion.setPos(0, 1, 3);
				potion.stack.set(class_9334.field_49651, new class_1844(0xFFF82423));
				world.spawn(potion);
				world.remove(potion);
				zombie.setEffectSwirls(List.of(new class_9381(class_2398.ENTITY_EFFECT, 0xFF484D48)));
			}
			client.tick();
			for (int frame = 0; frame < 3; frame++) {
				class_4597.class_4598 consumers = client.render(frame / 3.0F);
				if (tick == 25 && frame == 0) {
					System.out.println("Frame at tick 25:");
					for (class_1921 layer : consumers.layers()) {
						System.out.println("  layer " + layer + ": " + consumers.vertices(layer).size() + " vertices");
					}
				}
				for (class_703 particle : client.particleManager.particles) {
					if (seen.add(particle)) {
						spawned.merge(particle.getClass().getSimpleName(), 1, Integer::sum);
					}
				}
			}
		}
		System.out.println("Particles made by type: " + spawned);
		System.out.println("Host crit emitters left: " + client.particleManager.emitters.size());
		System.out.println("Particles alive at the end: " + client.particleManager.particles.size());
		client.field_1772.drawn.stream().map(text -> "Text drawn: \"" + text.text() + "\" font " + text.font() + " colour " + Integer.toHexString(text.color())).distinct().forEach(System.out::println);
	}
}
