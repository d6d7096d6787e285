/*
 * Gives callers the inflated privacy policy layout's root, accept button and policy text as
 * fields. inflate builds the tree unattached, adds it to the parent only when asked, and always
 * finishes through bind, which checks both required views in turn before building the binding and
 * throws on the first one it cannot find.
 */
package mnn.Android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mnn.Android.R;

/**
 * View binding of res/layout/fragment_privacy_policy.xml (the privacy policy page of the
 * onboarding): the notice text with its links and the accept button.
 */
public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button buttonAccept;

  public final TextView textPrivacyPolicy;

  private FragmentPrivacyPolicyBinding(LinearLayout rootView, Button buttonAccept,
      TextView textPrivacyPolicy) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.textPrivacyPolicy = textPrivacyPolicy;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach false makes inflate return the layout's own root, which bind casts; attachToParent
    // true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPrivacyPolicyBinding bind(View rootView) {
    // id is reassigned before each lookup, so after a failed lookup it still holds the missing
    // view's id: the button's if that lookup failed, otherwise the text's.
    int id = R.id.button_accept;
    Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
    if (buttonAccept != null) {
      id = R.id.text_privacy_policy;
      TextView textPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicy != null) {
        return new FragmentPrivacyPolicyBinding((LinearLayout) rootView, buttonAccept,
            textPrivacyPolicy);
      }
    }
    // Reached only when one lookup returned null; the text is not looked up at all when the button
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
