/*
 * Immutable pair of a normalized language code and a region. It has value equality, a matching
 * hash and a brace-wrapped string form.
 */
package net.sydalor.android.ads4;

import java.util.Objects;

import net.sydalor.android.tagged.StringUtils;

public final class LanguageTag {
	public final String lang;
	public final String region;

	static {
		// Reading the field loads MediaUtil's static state.
		final String info = MediaUtil.INFO;
		Integer.toString(0, 36);
		Integer.toString(1, 36);
	}

	public LanguageTag(final String lang, final String region) {
		// Only lang is normalized and region is stored as given, so two regions that differ only
		// in letter case compare unequal.
		this.lang = MediaUtil.normalizeLanguageCode(lang);
		this.region = region;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o != null) {
			final Class<?> oClass = o.getClass();
			if (LanguageTag.class == oClass) {
				final LanguageTag other = (LanguageTag) o;
				if (Objects.equals(this.lang, other.lang) && Objects.equals(this.region, other.region)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// region is null-guarded like lang, so a null region contributes 0.
		return Objects.hashCode(this.region) * 31 + ((this.lang != null) ? this.lang.hashCode() : 0);
	}

	@Override
	public final String toString() {
		final String lang = this.lang;
		final int length = String.valueOf(lang).length();
		final String region = this.region;
		// The capacity is exact: 10 covers "{ lang=" (7) plus ", '" (3), and 3 covers "' }". A
		// null field is sized as the four characters of "null".
		final StringBuilder sb = new StringBuilder(length + 10 + String.valueOf(region).length() + 3);
		StringUtils.appendAll(sb, "{ lang=", lang, ", '", region);
		sb.append("' }");
		return sb.toString();
	}
}
