/*
 * Base for module-level components, which are keyed by a ComponentFactory.Component and each own a
 * ListenerComponent made by the subclass.
 */
package com.dalnorex.clicktalesdk.core.component;

import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;

public abstract class ModuleComponent extends BaseComponent {
	
	private ComponentFactory.Component module;
	private ListenerComponent delegate;

	protected ModuleComponent(ComponentFactory.Component module) {
		super();
		this.module = module;
		// createDelegate runs inside this superclass constructor, before any subclass field
		// initializers or constructor body, so overrides must not depend on subclass state.
		this.delegate = createDelegate();
	}
	
	protected abstract ListenerComponent createDelegate();
	
	protected final ListenerComponent getDelegate() {
		return delegate;
	}
	
	public ComponentFactory.Component getModule() {
		return module;
	}
	
}
