package net.sydalor.android.bootstrap;

/**
 * The site's bootstrap settings as the comments list reads them (startup.Bootstrapper.settings,
 * made when the bootstrap answers): the flags that show the write prompt in the all-comments tab
 * and let a container use the top-comments filter.
 */
public final class Bootstrap {
    private Bootstrap() {
    }

    public static final class Settings {
        public final Flags flags = new Flags();

        /**
         * topCommentsEnabled is the site's enable_top_comments_filtering; writePromptEnabled is
         * sdk_enabled (the write prompt shows while the site's comments are enabled; a guess: no
         * setting of the bootstrap names the prompt). A missing setting is 0.
         */
        public static Settings of(BootstrapResponse.BootstrapResult.BootstrapSettings settings) {
            Settings result = new Settings();
            result.flags.topCommentsEnabled = settings.enableTopCommentsFiltering == null ? 0 : settings.enableTopCommentsFiltering;
            result.flags.writePromptEnabled = settings.sdkEnabled == null ? 0 : settings.sdkEnabled;
            return result;
        }

        public static final class Flags {
            public Integer writePromptEnabled;
            public Integer topCommentsEnabled;
        }
    }
}
