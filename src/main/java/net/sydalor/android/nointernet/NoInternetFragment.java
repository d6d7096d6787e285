package net.sydalor.android.nointernet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import mnn.Android.R;

/**
 * The strip that MainActivity puts into its noInternetFragment container, above the bottom
 * navigation, while the device has no connection (NoInternetCoroutine adds or replaces it).
 */
public final class NoInternetFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView message = new TextView(inflater.getContext());
        message.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        message.setGravity(Gravity.CENTER);
        int padding = Math.round(8 * inflater.getContext().getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        message.setBackgroundColor(Color.DKGRAY);
        message.setTextColor(Color.WHITE);
        message.setText(R.string.no_internet_connection);
        return message;
    }
}
