/*
 * Entry point for both the common and client sides of the mod. onInitialize registers
 * CombatEffectsConfig with MidnightConfig. onInitializeClient registers a factory for each custom
 * particle type and adds the single static TrailDataLoader as a resource reload listener. It then
 * wires up ClientEvents, which reaches the same loader through getTrailDataLoader to reload it
 * after tags load.
 */
package shiny.combateffects;

import eu.midnightdust.lib.config.MidnightConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_2960;
import net.minecraft.class_3264;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import shiny.combateffects.particle.ChargeParticle;
import shiny.combateffects.particle.HealingRingParticle;
import shiny.combateffects.particle.ModParticles;
import shiny.combateffects.particle.NumberParticle;
import shiny.combateffects.particle.PotionCloudParticle;
import shiny.combateffects.particle.ShieldBreakParticle;
import shiny.combateffects.particle.ShockwaveParticle;
import shiny.combateffects.particle.SnowflakeParticle;
import shiny.combateffects.particle.SparkParticle;
import shiny.combateffects.particle.SprintCloudParticle;
import shiny.combateffects.particle.WeaknessCloudParticle;
import shiny.combateffects.trail.TrailDataLoader;

public class CombatEffects implements ModInitializer, ClientModInitializer {
    /**
     * Serves as the config name, the logger name and the namespace for every id built by id.
     */
    public static final String MOD_ID = "combateffects";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    /**
     * One instance serves both the reload-listener registration and the tag-reload callback in
     * ClientEvents.
     */
    private static final TrailDataLoader trailDataLoader = new TrailDataLoader();

    /**
     * Uses MOD_ID as the namespace and name as the path, so id("spark") yields
     * combateffects:spark.
     */
    public static class_2960 id(String name) {
        return class_2960.method_60655(MOD_ID, name);
    }
    
	@Override
    public void onInitialize() {
		MidnightConfig.init(MOD_ID, CombatEffectsConfig.class);
    }

	@Override
	public void onInitializeClient() {
		ParticleFactoryRegistry.getInstance().register(ModParticles.SPARK, SparkParticle.Factory::new);
		ParticleFactoryRegistry.getInstance().register(ModParticles.SPRINT_CLOUD, SprintCloudParticle.Factory::new);
		ParticleFactoryRegistry.getInstance().register(ModParticles.SNOWFLAKE, SnowflakeParticle.Factory::new);
		ParticleFactoryRegistry.getInstance().register(ModParticles.SHIELD_BREAK, ShieldBreakParticle.Factory::new);
		ParticleFactoryRegistry.getInstance().register(ModParticles.POTION_CLOUD, PotionCloudParticle.Factory::new);
		ParticleFactoryRegistry.getInstance().register(ModParticles.WEAKNESS_CLOUD, WeaknessCloudParticle.Factory::new);
		ParticleFactoryRegistry.getInstance().register(ModParticles.CHARGE, ChargeParticle.Factory::new);
		ParticleFactoryRegistry.getInstance().register(ModParticles.SHOCKWAVE, ShockwaveParticle.Factory::new);
		ParticleFactoryRegistry.getInstance().register(ModParticles.HEALING_RING, HealingRingParticle.Factory::new);
		ParticleFactoryRegistry.getInstance().register(ModParticles.NUMBER, NumberParticle.Factory::new);
		ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(trailDataLoader);
		// Called last, after the particle factories are registered, because its handlers spawn
		// these particle types.
		ClientEvents.init();
	}

	public static TrailDataLoader getTrailDataLoader() {
		return trailDataLoader;
	}
}
