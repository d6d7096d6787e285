package net.sydalor.android.display;

import io.paperdb.Paper;

import net.sydalor.android.logging.LogTree;

/**
 * The text sizes chosen on the font-size screen, each as a scale of its text style's default
 * size (1.0 is the default): headlines, excerpts, topic tags and body text. They are kept in the
 * app's Paper store, so a choice lasts across restarts; a scale never chosen, or one that cannot
 * be read, is 1.0. sizeChanged records that a slider moved since the last reset.
 */
public final class DisplayScale {
    private static final String HEADLINE = "font_scale_headline";
    private static final String EXCERPT = "font_scale_excerpt";
    private static final String TOPIC = "font_scale_topic";
    private static final String BODY = "font_scale_body";
    private static final String SIZE_CHANGED = "font_scale_changed";

    private DisplayScale() {
    }

    private static float read(String key) {
        try {
            Float scale = Paper.book().read(key);
            return scale != null ? scale : 1.0f;
        } catch (Exception e) {
            LogTree.logger.tag("DisplayScale");
            LogTree.error(e);
            return 1.0f;
        }
    }

    private static void write(String key, Object value) {
        try {
            Paper.book().write(key, value);
        } catch (Exception e) {
            LogTree.logger.tag("DisplayScale");
            LogTree.error(e);
        }
    }

    public static float headlineScale() {
        return read(HEADLINE);
    }

    public static float excerptScale() {
        return read(EXCERPT);
    }

    public static float topicsScale() {
        return read(TOPIC);
    }

    public static float bodyScale() {
        return read(BODY);
    }

    public static void setHeadline(float scale) {
        write(HEADLINE, scale);
    }

    public static void setExcerpt(float scale) {
        write(EXCERPT, scale);
    }

    public static void setTopic(float scale) {
        write(TOPIC, scale);
    }

    public static void setBody(float scale) {
        write(BODY, scale);
    }

    public static void setSizeChanged(boolean changed) {
        write(SIZE_CHANGED, changed);
    }
}
