/*
 * Hands out AccountState's own KSerializer, fetched from AccountState.Companion on each call,
 * through this class.
 */
package net.sydalor.android.zephr;

import com.torvalix.app.core.network.registration.zephr.model.base.AccountState;

import kotlinx.serialization.KSerializer;

public final class AccountStateCompanion {
  public final KSerializer serializer() {
    return AccountState.Companion.serializer();
  }
}
