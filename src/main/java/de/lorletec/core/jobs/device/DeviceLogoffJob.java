/*
 * Logs the device off in three steps: a remote call with the device UUID and auth token, a local
 * preference reset, then a best-effort offline status update. The result event is a
 * CancellableTask whose cancelled flag mirrors manual.
 */
package de.lorletec.core.jobs.device;

import app.async.CancellableTask;

import de.lorletec.api.ApiException;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.AuthenticatedJob;

import data.DeviceRepository;

import feedback.ResultHolder;

import app.image.ContextHelper;

public class DeviceLogoffJob extends AuthenticatedJob<Void> {

	DeviceRepository deviceApi;

	ContextHelper deviceUuidFactory;

	ConversationService conversationService;

	private final boolean manual;

	public DeviceLogoffJob(final boolean manual, final String eventId) {
		super(eventId);
		this.eventId = eventId;
		this.manual = manual;
	}

	@Override
	protected ResultHolder<Void> createResultEvent() {
		CancellableTask task = new CancellableTask(eventId);
		// The manual flag reaches listeners through the task's cancelled field.
		task.cancelled = manual;
		return task;
	}

	@Override
	protected Void loadResult() {
        // The auth token is read here, before resetPreferences runs on the next line. If this call
        // throws, the session is not cleared.
        deviceApi.logoffAllDevices(deviceUuidFactory.getDeviceUuid(), prefs.getAuthToken());
        prefs.resetPreferences(manual, true);

        try {
            conversationService.setStatusOffline();
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return null;
	}
}
