/*
 * Bridges NetworkManager and EventRecorder for bulk uploads. uploadBulk builds an UPLOAD_BULK
 * request for a zip and submits it, and the success and failure callbacks forward that request
 * type to the parent recorder when this component is enabled. The callbacks treat the request
 * extra as the uploaded File.
 */
package com.dalnorex.clicktalesdk.events;

import com.dalnorex.clicktalesdk.core.component.ListenerComponent;
import com.dalnorex.clicktalesdk.core.component.ModuleComponent;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.core.factory.RequestFactory;
import com.dalnorex.clicktalesdk.core.factory.RequestFactory.RequestType;
import com.dalnorex.clicktalesdk.core.network.NetworkManager;
import com.dalnorex.clicktalesdk.core.network.UploadRequest;
import com.dalnorex.clicktalesdk.core.network.http.EventValue;

import java.io.File;

public class EventsComponent extends ListenerComponent {
	
	public interface UploadListener {
		void onSuccess(File file);
		void onError(File file);
	}

	protected EventsComponent(ModuleComponent parent) {
		super(parent);
	}

	/**
	 * File.class.cast throws ClassCastException if the extra is not a File; other request types
	 * are ignored.
	 */
	@Override
	public final void onFailure(RequestType requestType, int arg1, Object requestExtra) {
		if (!isEnabled()) {
			return;
		}
		switch (requestType) {
		case UPLOAD_BULK:
			((EventRecorder) getParent()).onError(File.class.cast(requestExtra));
			break;
		default:
			break;
		}
	}

	@Override
	public final void onSuccess(RequestType requestType, Object requestExtra) {
		if (!isEnabled()) {
			return;
		}
		switch (requestType) {
		case UPLOAD_BULK:
			((EventRecorder) getParent()).onSuccess(File.class.cast(requestExtra));
			break;

		default:
			break;
		}

	}
	
	@Override
	public final void onResponse(RequestType requestType, EventValue value, Object extra) {
		
	}
	
	@Override
	public final <T> void onData(RequestType requestType, T value, Object extra) {
		
	}

	/**
	 * Static, so EventRecorder can call it from its handler thread; the request is tagged with the
	 * EVENTS module.
	 */
	public static void uploadBulk(File zip) {
		UploadRequest request = RequestFactory.uploadBulkRequest(ComponentFactory.Component.EVENTS, zip);
		NetworkManager manager = NetworkManager.getInstance();
		manager.submitBulk(request);
	}
}
