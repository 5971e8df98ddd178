/*
 * Keeps one lazily built ModuleComponent per ComponentFactory.Component key behind a process-wide
 * singleton, so every caller asking for the same key shares one instance.
 */
package com.dalnorex.clicktalesdk.core.component;

import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;

import java.util.HashMap;

public class ComponentRegistry {
	private final HashMap<ComponentFactory.Component, ModuleComponent> components = new HashMap<ComponentFactory.Component, ModuleComponent>();

	/**
	 * The holder class is loaded only on the first getInstance call, and the JVM's class
	 * initialization makes that single creation thread-safe without locking.
	 */
	private static class InstanceHolder {
		static final ComponentRegistry INSTANCE = new ComponentRegistry();
	}

	public static ComponentRegistry getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public final ModuleComponent getComponent(ComponentFactory.Component module) {
		// Holding the map lock across lookup, creation and put means two threads cannot both
		// create a component for the same key; Java monitors are reentrant, so a constructor that
		// calls back into getComponent on the same thread does not deadlock.
		synchronized (components) {
			ModuleComponent component = components.get(module);
			if (component == null) {
				component = (ModuleComponent) ComponentFactory.create(module);
				components.put(module, component);
			}
			return component;
		}
	}
}
