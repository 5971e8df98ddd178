/*
 * Listener delegate that ScreenRecorder returns from createDelegate. It overrides the four request
 * callbacks (success, failure, response and data) as final methods with empty bodies, so request
 * outcomes delivered to it cause no work in this module.
 */
package com.dalnorex.clicktalesdk.screenshot;

import com.dalnorex.clicktalesdk.core.component.ListenerComponent;
import com.dalnorex.clicktalesdk.core.component.ModuleComponent;
import com.dalnorex.clicktalesdk.core.network.http.EventValue;
import com.dalnorex.clicktalesdk.core.factory.RequestFactory.RequestType;

public class RecorderHandler extends ListenerComponent {
	
	protected RecorderHandler(ModuleComponent component) {
		super(component);
	}

	@Override
	public final void onSuccess(RequestType event, Object object) {
	}

	@Override
	public final void onFailure(RequestType event, int index,
			Object object) {
	}

	@Override
	public final void onResponse(RequestType event,
			EventValue value, Object object) { 
	}

	@Override
	public final <T extends Object> void onData(RequestType event,
			T value, Object object) {
	}
	
}
