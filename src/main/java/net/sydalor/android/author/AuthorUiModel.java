/*
 * Immutable value describing an author for display: name, whether it can be tapped, an optional
 * image, an optional description and a list of social links. equals, hashCode and toString cover
 * all five fields in the same order.
 */
package net.sydalor.android.author;

import com.torvalix.app.core.common.model.image.ApImage;

import net.sydalor.android.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class AuthorUiModel {

	public final String name;
	public final boolean isClickable;
	public final ApImage image;
	public final String description;
	public final ImmutableList socialLinks;

	public AuthorUiModel(String name, boolean isClickable, ApImage apImage, String description, ImmutableList socialLinks) {
		// name and socialLinks must be non-null; image and description may be null.
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(socialLinks, "socialLinks");
		this.name = name;
		this.isClickable = isClickable;
		this.image = apImage;
		this.description = description;
		this.socialLinks = socialLinks;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof AuthorUiModel)) {
			return false;
		}
		AuthorUiModel authorUiModel = (AuthorUiModel) o;
		if (!Intrinsics.areEqual(this.name, authorUiModel.name)) {
			return false;
		}
		if (this.isClickable != authorUiModel.isClickable) {
			return false;
		}
		if (!Intrinsics.areEqual(this.image, authorUiModel.image)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.description, authorUiModel.description)) {
			return false;
		}
		// The list comparison is delegated to the ImmutableList's own equals.
		return Intrinsics.areEqual(this.socialLinks, authorUiModel.socialLinks);
	}

	@Override
	public final int hashCode() {
		int nameClickableHash = HashUtils.mixHash(this.name.hashCode() * 31, 31, this.isClickable);
		Object obj = this.image;
		// A null image or description adds 0, so two instances missing the same optional fields
		// still hash alike.
		int imageHash = (nameClickableHash + (obj == null ? 0 : obj.hashCode())) * 31;
		String str = this.description;
		// Each step multiplies by 31 before adding the next field, so the field order changes the
		// result.
		return this.socialLinks.hashCode() + ((imageHash + (str != null ? str.hashCode() : 0)) * 31);
	}

	@Override
	public final String toString() {
		return "AuthorUiModel(name=" + this.name + ", isClickable=" + this.isClickable + ", image=" + this.image + ", description=" + this.description + ", socialLinks=" + this.socialLinks + ")";
	}
}
