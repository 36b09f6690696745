// Stand-in for Fabric Loader's Mixin bootstrap (Knot): a Java agent that starts Mixin and weaves net/minecraft classes as they load.
package net.fabricmc.loader.impl;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
	private MixinAgent() {
	}

	public static void premain(String args, Instrumentation inst) throws Exception {
		// Names the service outright: found through ServiceLoader, the library's own LaunchWrapper
		// service may come first and its constructor's missing types end the agent on recent JDKs.
		System.setProperty("mixin.service", HostMixinService.class.getName());
		MixinBootstrap.init();
		// Always the client here, whereas Knot takes the side from its launch environment.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (JsonObject mod : ModLoader.mods()) {
			if (!mod.has("mixins")) continue;
			for (JsonElement config : mod.getAsJsonArray("mixins")) {
				Mixins.addConfiguration(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = HostMixinService.transformer();
		inst.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				// Weaves only net/minecraft classes, whereas Knot also weaves mod classes.
				if (name == null || !name.startsWith("net/minecraft/")) return null;
				try {
					String binaryName = name.replace('/', '.');
					return transformer.transformClassBytes(binaryName, binaryName, bytes);
				} catch (Throwable t) {
					// The JVM drops a transformer's exception silently and loads the class unwoven.
					System.err.println("Mixin failed on " + name);
					t.printStackTrace();
					return null;
				}
			}
		});
	}
}
