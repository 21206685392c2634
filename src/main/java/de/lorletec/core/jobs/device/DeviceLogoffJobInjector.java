/*
 * Static setters for DeviceLogoffJob's three package-private collaborators. loadResult
 * dereferences deviceApi, deviceUuidFactory and conversationService, so all three must be injected
 * before it runs.
 */
package de.lorletec.core.jobs.device;

import de.lorletec.core.api.service.ConversationService;

import data.DeviceRepository;

import app.image.ContextHelper;

public final class DeviceLogoffJobInjector {
	public static void injectConversationService(DeviceLogoffJob target, ConversationService value) {
		target.conversationService = value;
	}

	public static void injectDeviceApi(DeviceLogoffJob target, DeviceRepository value) {
		target.deviceApi = value;
	}

	public static void injectDeviceUuidFactory(DeviceLogoffJob target, ContextHelper value) {
		target.deviceUuidFactory = value;
	}
}
