/*
 * Immutable value for one author social link: an icon resource id, the link URL and an
 * accessibility description. Equality, hash and text form all cover these three fields.
 */
package net.sydalor.android.author;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;


public final class AuthorSocialLinkUiModel {

	public final int iconRes;
	public final String url;
	public final String contentDescription;

	public AuthorSocialLinkUiModel(int iconRes, String url, String contentDescription) {
		// url and contentDescription must be non-null; iconRes may be any int.
		Intrinsics.checkNotNullParameter(url, "url");
		Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
		this.iconRes = iconRes;
		this.url = url;
		this.contentDescription = contentDescription;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof AuthorSocialLinkUiModel)) {
			return false;
		}
		AuthorSocialLinkUiModel authorSocialLinkUiModel = (AuthorSocialLinkUiModel) o;
		if (this.iconRes != authorSocialLinkUiModel.iconRes) {
			return false;
		}
		if (!Intrinsics.areEqual(this.url, authorSocialLinkUiModel.url)) {
			return false;
		}
		return Intrinsics.areEqual(this.contentDescription, authorSocialLinkUiModel.contentDescription);
	}

	@Override
	public final int hashCode() {
		// Built from the same three fields equals compares, so equal links hash alike.
		return this.contentDescription.hashCode() + ToStringHelper.mixHash(Integer.hashCode(this.iconRes) * 31, 31, this.url);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("AuthorSocialLinkUiModel(iconRes=");
		sb.append(this.iconRes);
		sb.append(", url=");
		sb.append(this.url);
		sb.append(", contentDescription=");
		// Adds the description and the closing parenthesis, giving
		// AuthorSocialLinkUiModel(iconRes=..., url=..., contentDescription=...).
		return ToStringHelper.appendAndBuild(sb, this.contentDescription, ')');
	}
}
