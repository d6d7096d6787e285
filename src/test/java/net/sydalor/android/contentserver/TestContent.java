package net.sydalor.android.contentserver;

import java.util.List;
import java.util.Map;

/**
 * A data set of a test's own for the local content server: a fresh copy of the server's sample
 * data (SampleContent), which the test changes where its job needs it before it starts a
 * LocalContentServer on it.
 */
public final class TestContent {
    private TestContent() {
    }

    public static Map<String, Object> sample() {
        return SampleContent.load();
    }

    /** The home screen's modules (Screen "/", its "main" list), to change in place. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> homeModules(Map<String, Object> data) {
        Map<String, Object> screens = (Map<String, Object>) data.get("Screen");
        return (List<Map<String, Object>>) ((Map<String, Object>) screens.get("/")).get("main");
    }
}
