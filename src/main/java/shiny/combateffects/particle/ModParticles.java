/*
 * Registers the particle types the mod uses into class_7923.field_41180 under ids built by
 * CombatEffects.id, and keeps each result in a static field. All registrations run in the static
 * initializer, in declaration order, when the class is first loaded, so a reference to any one
 * field registers them all. The four plain types go through FabricParticleTypes.simple(). The rest
 * carry parameters and use FabricParticleTypes.complex() with a codec and a packet codec.
 */
package shiny.combateffects.particle;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import shiny.combateffects.CombatEffects;
import shiny.combateffects.particle.effect.ChargeParticleEffect;
import shiny.combateffects.particle.effect.EntityParticleEffect;
import shiny.combateffects.particle.effect.HealingRingParticleEffect;
import shiny.combateffects.particle.effect.NumberParticleEffect;
import shiny.combateffects.particle.effect.VectorParticleEffect;

public class ModParticles {
    public static final class_2400 SPARK = register("spark");
    public static final class_2400 SPRINT_CLOUD = register("sprint_cloud");
    public static final class_2400 SNOWFLAKE = register("snowflake");
    public static final class_2400 SHIELD_BREAK = register("shield_break");
    /**
     * POTION_CLOUD and SHOCKWAVE share VectorParticleEffect, but each passes its own type to
     * createCodec and createPacketCodec.
     */
    public static final class_2396<VectorParticleEffect> POTION_CLOUD = register("potion_cloud", VectorParticleEffect::createCodec, VectorParticleEffect::createPacketCodec);
    public static final class_2396<VectorParticleEffect> SHOCKWAVE = register("shockwave", VectorParticleEffect::createCodec, VectorParticleEffect::createPacketCodec);
    public static final class_2396<EntityParticleEffect> WEAKNESS_CLOUD = register("weakness_cloud", EntityParticleEffect::createCodec, EntityParticleEffect::createPacketCodec);
    /**
     * These three ignore the type argument and return one static codec pair that every use of that
     * type shares.
     */
    public static final class_2396<ChargeParticleEffect> CHARGE = register("charge", (type) -> ChargeParticleEffect.CODEC, (type) -> ChargeParticleEffect.PACKET_CODEC);
    public static final class_2396<HealingRingParticleEffect> HEALING_RING = register("healing_ring", (type) -> HealingRingParticleEffect.CODEC, (type) -> HealingRingParticleEffect.PACKET_CODEC);
    public static final class_2396<NumberParticleEffect> NUMBER = register("number", (type) -> NumberParticleEffect.CODEC, (type) -> NumberParticleEffect.PACKET_CODEC);

    private static class_2400 register(String name) {
        return class_2378.method_10230(class_7923.field_41180, CombatEffects.id(name), FabricParticleTypes.simple());
    }

    /**
     * Both functions receive the particle type being registered, which lets a parameter class
     * build codecs tied to that type.
     */
    private static <T extends class_2394> class_2396<T> register(String name, Function<class_2396<T>, MapCodec<T>> codecGetter, Function<class_2396<T>, class_9139<? super class_9129, T>> packetCodecGetter) {
        return class_2378.method_10230(class_7923.field_41180, CombatEffects.id(name), FabricParticleTypes.complex(codecGetter, packetCodecGetter));
    }
}
