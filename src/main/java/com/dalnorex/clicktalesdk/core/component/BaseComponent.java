/*
 * Base for SDK components, holding an enabled flag that starts as true and can only be read from
 * outside the class.
 */
package com.dalnorex.clicktalesdk.core.component;

public abstract class BaseComponent {
	private boolean enabled = true;
	
	public final boolean isEnabled() {
		return enabled;
	}
}
