/*
 * Base for network listeners owned by a ModuleComponent, which register with NetworkManager as
 * they are constructed and report their parent's module as their own.
 */
package com.dalnorex.clicktalesdk.core.component;

import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.core.network.NetworkManager;

public abstract class ListenerComponent extends BaseComponent implements NetworkManager.Listener {
	private ModuleComponent parent;
	
	protected ListenerComponent(ModuleComponent parent) {
		super();
		this.parent = parent;
		NetworkManager.getInstance().register(this);
	}
	
	protected final ModuleComponent getParent() {
		return parent;
	}

	/**
	 * Reads through to the parent, so a listener built with a null parent fails here with a
	 * NullPointerException.
	 */
	public final ComponentFactory.Component getModule() {
		return parent.getModule();
	}
	
}
