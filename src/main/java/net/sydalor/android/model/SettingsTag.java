package net.sydalor.android.model;

import java.io.Serializable;

/**
 * The third part of a comments screen's settings (viafour.ThemeState.tag), beside its colours and
 * fonts. The comment menu offers its follow entries only when a screen's settings hold none.
 */
public class SettingsTag implements Serializable {
}
