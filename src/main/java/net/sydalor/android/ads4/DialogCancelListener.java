/*
 * Handles the cancelling of a dialog by clearing the owner's stored event, logging a dismiss
 * action and notifying the optional callback.
 */
package net.sydalor.android.ads4;

import android.content.DialogInterface;

import net.sydalor.android.ui.DialogCallback;

import java.util.HashMap;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
  public final int kind;
  public final DialogController owner;
  public final DialogCallback callback;

  public DialogCancelListener(DialogController owner, DialogCallback callback, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.callback = callback;
  }

  /**
   * kind picks the event name. 0 logs under dialog_click, and any other value logs the same
   * dismiss map under the name used in the default branch. Both paths remove the event id from the
   * owner's store before logging, and they skip a null callback.
   */
  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    switch (this.kind) {
      case 0:
        var owner = this.owner;
        owner.eventStore.remove(owner.eventId);
        var dialogInfo = new HashMap<String, String>();
        dialogInfo.put("dialog_action", "dismiss");
        owner.logEvent(owner.eventId, "dialog_click", dialogInfo);
        var callback = this.callback;
        if (callback != null)
          callback.notifyDismissed();
        break;
      default:
        var owner5 = this.owner;
        owner5.eventStore.remove(owner5.eventId);
        var dialogInfo5 = new HashMap<String, String>();
        dialogInfo5.put("dialog_action", "dismiss");
        owner5.logEvent(owner5.eventId, "", dialogInfo5);
        var callback5 = this.callback;
        if (callback5 != null)
          callback5.notifyDismissed();
    }
  }

}
