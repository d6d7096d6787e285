/*
 * An abstract base that adds nothing to CredentialControllerBase.
 */
package net.sydalor.android.core2;

import net.sydalor.android.credentials.CredentialControllerBase;

public abstract class AbstractCore extends CredentialControllerBase {
}
