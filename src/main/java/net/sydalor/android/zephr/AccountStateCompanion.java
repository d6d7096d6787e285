package net.sydalor.android.zephr;

import com.torvalix.app.core.network.registration.zephr.model.base.AccountState;

import net.sydalor.android.serialization.ContextHandler;

/**
 * Returns the cached serializer held by AccountState's lazy delegate, so every call shares one
 * instance.
 */
public final class AccountStateCompanion {
  public final ContextHandler serializer() {
    return (ContextHandler)AccountState.$cachedSerializer$delegate.getValue();
  }
}
