package com.dalnorex.clicktalesdk.screenshot;

import com.dalnorex.clicktalesdk.core.component.ListenerComponent;
import com.dalnorex.clicktalesdk.core.component.ModuleComponent;
import com.dalnorex.clicktalesdk.core.data.model.EventValue;
import com.dalnorex.clicktalesdk.core.types.event.ComponentEvent;

/**
 * The recorder reacts to no component events. Every callback is empty and final, so a subclass
 * cannot add handling.
 */
public class RecorderHandler extends ListenerComponent {
	
	protected RecorderHandler(ModuleComponent component) {
		super(component);
	}

	@Override
	public final void onEvent(ComponentEvent event, Object object) {
	}

	@Override
	public final void onEventIndexed(ComponentEvent event, int index,
			Object object) {
	}

	@Override
	public final void onEventValue(ComponentEvent event,
			EventValue value, Object object) { 
	}

	@Override
	public final <T extends Object> void onGenericEvent(ComponentEvent event,
			T value, Object object) {
	}
	
}
