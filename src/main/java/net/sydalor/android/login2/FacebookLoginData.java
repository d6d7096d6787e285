/*
 * Immutable pair of a required token and an optional email, with value equality over both fields.
 */
package net.sydalor.android.login2;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class FacebookLoginData {
  public final String token;
  
  public final String email;
  
  /**
   * token is checked non-null at construction, while email may be null.
   */
  public FacebookLoginData(String token, String email) {
    Intrinsics.checkNotNullParameter(token, "token");
    this.token = token;
    this.email = email;
  }
  
  @Override
  public final boolean equals(Object obj) {
    if (this == obj)
      return true; 
    if (!(obj instanceof FacebookLoginData))
      return false; 
    // Intrinsics.areEqual treats two nulls as equal, which matters for the nullable email.
    if (!Intrinsics.areEqual(this.token, ((FacebookLoginData)obj).token))
      return false; 
    if (!Intrinsics.areEqual(this.email, ((FacebookLoginData)obj).email))
      return false; 
    return true;
  }
  
  @Override
  public final int hashCode() {
    // The token hash is multiplied by 31 and the email hash is added, with a null email adding 0.
    int hash = this.token.hashCode() * 31;
    String str = this.email;
    return hash + (str == null ? 0 : str.hashCode());
  }
  
  @Override
  public final String toString() {
    return StringUtils.finishToString(new StringBuilder("FacebookLoginData(token=").append(this.token).append(", email="), this.email, ')');
  }
}
