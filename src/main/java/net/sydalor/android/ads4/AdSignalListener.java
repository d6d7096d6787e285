/*
 * Forwards the URL carried in an ad request's details to an AdRequestSender and does nothing when
 * an ad error is reported.
 */
package net.sydalor.android.ads4;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzcbv;

public final class AdSignalListener implements AdLoadListener {
  public final Context context;
  public final AdRequestSender sender;

  public AdSignalListener(Context context, AdRequestSender sender) {
    this.context = context;
    this.sender = sender;
  }

  @Override
  public void onAdError(zzcbv error) {}

  /**
   * Only a non-empty URL is sent, and the cast assumes the details hold an AdData2. The flag and
   * sender checks decide only whether the sender's lock is taken first, so the send below runs
   * whether or not they pass.
   */
  @Override
  public void onAdRequest(AdRequest adRequest) {
    String url =  ((AdData2)adRequest.details.data).url;
    if (!TextUtils.isEmpty(url)) {
      ConfigFlag flag = ConfigFlags.REQUEST_SYNC_ENABLED;
      if ((Boolean) net.sydalor.android.client.ClientState.INSTANCE.flags.get(flag)
          && this.sender.isEnabled(this.context) && AdRequestSender.isAvailable(this.context)) {
        // Briefly acquires the sender's lock before sending.
        synchronized (this.sender.lock) {}
      }
      this.sender.send(this.context, "", url, null);
    }
  }

}
