// Stands in for the unserved consent SDK: loads the logo of its screens (the placeholder first,
// then the logo's url through Glide).
package net.sydalor.android.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class LogoLoader {
    private LogoLoader() {
    }

    public static void loadLogo(int placeholder, ImageView view, String proxyUrl, String url, String screen) {
        view.setImageResource(placeholder);
        String source = proxyUrl != null && !proxyUrl.isEmpty() ? proxyUrl : url;
        if (source != null && !source.isEmpty()) {
            Glide.with(view).load(source).placeholder(placeholder).into(view);
        }
    }
}
