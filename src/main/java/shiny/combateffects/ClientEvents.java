/*
 * Hooks client entity, tick, render and tag-reload events to spawn one-shot combat particles and
 * to drive entity trails. init registers every handler. onEntityLoad and onEntityUnload emit
 * particles when an entity appears or is removed. tickTrails and renderTrails share the
 * TrailManager singleton: each client tick keeps one Trail per entity UUID in step with that
 * entity's current TrailData and feeds it the entity, then each frame renders trails for the
 * entities that pass the camera check.
 */
package shiny.combateffects;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.CommonLifecycleEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1686;
import net.minecraft.class_1799;
import net.minecraft.class_1844;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.class_9848;

import shiny.combateffects.particle.ModParticles;
import shiny.combateffects.particle.effect.VectorParticleEffect;
import shiny.combateffects.trail.Trail;
import shiny.combateffects.trail.TrailData;
import shiny.combateffects.trail.TrailDataLoader;
import shiny.combateffects.trail.TrailManager;
import shiny.combateffects.util.ColoredProjectile;
import shiny.combateffects.util.CombatEffectsUtil;

public class ClientEvents {
	public static void init() {
		ClientEntityEvents.ENTITY_LOAD.register(ClientEvents::onEntityLoad);
		ClientEntityEvents.ENTITY_UNLOAD.register(ClientEvents::onEntityUnload);
		ClientTickEvents.END_CLIENT_TICK.register(ClientEvents::tickTrails);
		WorldRenderEvents.AFTER_TRANSLUCENT.register(ClientEvents::renderTrails);
		// TAGS_LOADED fires on both sides; the client flag limits the trail data reload to the
		// client, using the running client's resource manager.
		CommonLifecycleEvents.TAGS_LOADED.register((registries, client) -> {
			if (client) {
				CombatEffects.getTrailDataLoader().reloadResources(class_310.method_1551().method_1478());
			}
		});
	}

	public static void onEntityLoad(class_1297 entity, class_638 world) {
		// Only projectiles with a non-null method_24921 result qualify; the blacklist is checked
		// by comparing the entity's type with the registry lookup of each configured id.
		if (CombatEffectsConfig.rangedWeaponFireParticle && entity instanceof class_1676 projectile && projectile.method_24921() != null) {
			boolean allowed = true;
			for (String entry : CombatEffectsConfig.blacklistForParticleProjectiles) {
				// Ids are parsed on every load event rather than cached, so the current contents
				// of the config list are always used.
				class_2960 type = class_2960.method_60654(entry);
				if (entity.method_5864() == class_7923.field_41177.method_63535(type)) {
					allowed = false;
					break;
				}
			}
			// The shockwave sits at the shooter's charging hand: getChargingHandPos returns an
			// offset that is added to the shooter's position, with the main-arm comparison
			// choosing the side. The particle carries a vector built from method_5663.
			if (allowed && projectile.method_24921() instanceof class_1309 livingEntity) {
				class_243 pos = livingEntity.method_19538().method_1019(CombatEffectsUtil.getChargingHandPos(livingEntity, 1, livingEntity.method_6068() == class_1306.field_6183, false));
				world.method_8406(new VectorParticleEffect(ModParticles.SHOCKWAVE, livingEntity.method_5663().method_46409()), pos.field_1352, pos.field_1351, pos.field_1350, 0, 0, 0);
			}
		}
	}

	public static void onEntityUnload(class_1297 entity, class_638 world) {
		if (CombatEffectsConfig.potionCloudParticles && entity instanceof class_1686 potion) {
			class_1799 stack = potion.method_7495();
			// The default component is passed in, so a stack without potion contents still yields
			// a colour for the tint.
			class_1844 component = stack.method_58695(class_9334.field_49651, class_1844.field_49274);
			class_243 pos = entity.method_19538();
			// Spawns a random count of clouds, from 3 to 8, drawn from the entity's random source.
			// Each cloud's y is pos.y + rand*0.5, so it lands from pos.y up to pos.y+0.5, and its
			// horizontal speeds fall in [-0.1, 0.1).
			for (int i = 0, count = entity.method_59922().method_39332(3, 8); i < count; i++) {
				world.method_8406(new VectorParticleEffect(ModParticles.POTION_CLOUD, class_9848.method_64963(component.method_8064())), pos.field_1352, pos.field_1351 + 0.25 + Math.random() * 0.5 - 0.25, pos.field_1350, Math.random() * 0.2 - 0.1, 0, Math.random() * 0.2 - 0.1);
			}
		}
	}

	public static void tickTrails(class_310 client) {
		if (client.field_1687 != null) {
			TrailManager manager = TrailManager.getInstance();
			// Collects the UUID of every entity seen this tick, whether or not it has a trail;
			// manager.tick receives the full list after the loop.
			List<UUID> list = new ArrayList<>();
			for (class_1297 entity : client.field_1687.method_18112()) {
				TrailData data = TrailDataLoader.get(entity);
				UUID uuid = entity.method_5667();
				list.add(uuid);
				// For an unknown UUID a trail is created only when TrailData exists. A
				// ColoredProjectile that reports a start colour overrides the data's colours with
				// its own start and end pair.
				if (!manager.has(uuid)) {
					if (data != null) {
						Trail trail = new Trail(data);
						if (entity instanceof ColoredProjectile projectile && projectile.startColor().isPresent()) {
							trail.setCustomColor(projectile.startColor().get(), projectile.endColor().get());
						}
						manager.addTrail(uuid, trail);
					}
				} else {
					Trail trail = manager.getTrailMap().get(uuid);
					// TrailData is compared by reference, so any different object replaces the
					// trail through copy(data), even one with equal contents. Null data removes
					// the trail.
					if (data != trail.getData()) {
						if (data == null) {
							manager.removeTrail(uuid);
						} else {
							manager.replaceTrail(uuid, trail.copy(data));
						}
					}
				}
				// Looked up again because the branches above may have added, replaced or removed
				// the trail; the entity is then fed to whichever trail exists now.
				Trail trail = manager.getTrailMap().get(uuid);
				if (trail != null) {
					trail.add(entity);
				}
			}
			manager.tick(list);
		}
	}

	public static void renderTrails(WorldRenderContext ctx) {
		if (CombatEffectsConfig.renderEntityTrails) {
			class_243 camPos = ctx.camera().method_19326();
			List<class_1297> entities = new ArrayList<>();
			for (class_1297 entity : ctx.world().method_18112()) {
				// Only entities whose method_5727 test passes for the camera coordinates are
				// handed to render; the others keep their trails but are not drawn this frame.
				if (entity.method_5727(camPos.field_1352, camPos.field_1351, camPos.field_1350)) {
					entities.add(entity);
				}
			}
			TrailManager.getInstance().render(entities, ctx.matrixStack(), ctx.consumers(), ctx.tickCounter().method_60637(false));
		}
	}
}
