// Stand-in for Fabric Loader's Mixin global property service (a blackboard): a plain map.
package net.fabricmc.loader.impl;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

/**
 * Keeps Mixin's global properties in a HashMap; keys are records of the name, so equal names share
 * a value.
 */
@SuppressWarnings("unchecked")
public class HostPropertyService implements IGlobalPropertyService {
	private record Key(String name) implements IPropertyKey {}

	private final Map<IPropertyKey, Object> map = new HashMap<>();

	@Override public IPropertyKey resolveKey(String name) { return new Key(name); }
	@Override public <T> T getProperty(IPropertyKey key) { return (T) map.get(key); }
	@Override public void setProperty(IPropertyKey key, Object value) { map.put(key, value); }
	@Override public <T> T getProperty(IPropertyKey key, T def) { return (T) map.getOrDefault(key, def); }
	@Override public String getPropertyString(IPropertyKey key, String def) {
		Object value = map.getOrDefault(key, def);
		return value == null ? null : value.toString();
	}
}
