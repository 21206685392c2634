/*
 * Dependency-injection factory for ConversationService: each get call wraps whatever
 * ConversationApi the provider returns in a fresh service, and the static create and newInstance
 * build the factory or the service directly.
 */
package de.lorletec.core.api.service;

import javax.inject.Provider;

import de.lorletec.core.api.interfaces.ConversationApi;

import di.Factory;

public final class ConversationService_Factory implements Factory<ConversationService> {
  private final Provider<ConversationApi> apiProvider;

  public ConversationService_Factory(Provider<ConversationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ConversationService get() {
    return newInstance(apiProvider.get());
  }

  public static ConversationService_Factory create(Provider<ConversationApi> apiProvider) {
    return new ConversationService_Factory(apiProvider);
  }

  public static ConversationService newInstance(ConversationApi api) {
    return new ConversationService(api);
  }
}
