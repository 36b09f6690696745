/*
 * Holds user options as static fields that MidnightConfig manages, grouped into a particles
 * category and a visuals category. Client code reads the fields directly each time it runs, for
 * example in ClientEvents and in the held-item renderer hook.
 */
package shiny.combateffects;

import eu.midnightdust.lib.config.MidnightConfig;

import java.util.Arrays;
import java.util.List;

public class CombatEffectsConfig extends MidnightConfig {
    public static final String PARTICLES = "particles";
    public static final String VISUALS = "visuals";

    @Entry(category = PARTICLES) public static boolean rangedWeaponChargeParticles = true;
    /**
     * Each entry is either an item id or an item tag id prefixed with '#'. The list is matched
     * against the item a biped is using while charging.
     */
    @Entry(category = PARTICLES) public static List<String> whitelistForChargeParticles = Arrays.asList(
                    "minecraft:bow",
                    "minecraft:trident"
            );

    @Entry(category = PARTICLES) public static boolean rangedWeaponFireParticle = true;
    /**
     * Entity type ids of projectiles that never get the firing shockwave. Each id is parsed again
     * whenever a projectile loads.
     */
    @Entry(category = PARTICLES) public static List<String> blacklistForParticleProjectiles = Arrays.asList(
            "minecraft:egg",
            "minecraft:ender_pearl",
            "minecraft:experience_bottle",
            "minecraft:eye_of_ender",
            "minecraft:fishing_bobber",
            "minecraft:lingering_potion",
            "minecraft:snowball",
            "minecraft:splash_potion"
    );

    @Entry(category = PARTICLES) public static boolean reworkedCritParticles = true;

    @Entry(category = PARTICLES) public static boolean potionCloudParticles = true;

    @Entry(category = PARTICLES) public static boolean healingRingParticles = true;

    @Entry(category = PARTICLES) public static boolean damageNumberParticles = true;

    @Entry(category = PARTICLES) public static boolean shieldDisableParticle = true;

    @Entry(category = PARTICLES) public static boolean sprintCloudParticles = true;

    @Entry(category = PARTICLES) public static boolean freezingParticles = true;

    /**
     * This is the only toggle here that defaults to false.
     */
    @Entry(category = PARTICLES) public static boolean weaknessParticles = false;

    @Entry(category = VISUALS) public static boolean renderEntityTrails = true;
}
