/*
 * Identifies a story by a guid, an external id or both, plus a breaking-news flag and an optional
 * category, subcategory and local flag. It is passed between components as a Parcelable. Instances
 * come only from the static factories or from a parcel, and setGuid is the only mutator. Equality
 * compares the two ids and the breaking flag and ignores category, subcategory and local.
 */
package com.ap;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentId implements Parcelable {
	private String storyId;
	private String externalId;
	private String subcategory;
	private String categoryName;
	private boolean isLocal;
	private boolean isBreakingNews;

	public String getGuid() {
		return storyId;
	}
	
	public void setGuid(String id) {
		storyId = id;
	}

	public String getExternal() {
		return externalId;
	}

	public boolean hasGuid() {
		return storyId != null;
	}

	public boolean hasExternal() {
		return externalId != null;
	}

	public boolean isBreakingNews() {
		return isBreakingNews;
	}

	public String getSubcategoryName() {
		return subcategory;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public boolean isLocal() {
		return isLocal;
	}

	@Override
	public int hashCode() {
		// The hash is built only from the two ids, which are part of what equals compares, so
		// equal objects always produce the same hash.
		return (externalId != null ? externalId.hashCode() : 0) | (storyId != null ? storyId.hashCode() : 0);
	}

	@Override
	public boolean equals(final Object o) {
		boolean isEqual = false;
		if (o instanceof ContentId) {
			ContentId otherId = (ContentId) o;
			if (equals(storyId, otherId.storyId) && equals(externalId, otherId.externalId)) {
				// Even with matching ids, a breaking-news id and a regular id for the same story
				// are not equal.
				isEqual = isBreakingNews == otherId.isBreakingNews;
			}
		}

		return isEqual;
	}

	private boolean equals(String value1, String value2) {
		return value1 == null ? value2 == null : value1.equals(value2);
	}

	@Override
	public String toString() {
		String describe = "[storyId = " + storyId + ", externalId: " + externalId
				+ ", breaking:" + isBreakingNews+", category: " + categoryName+" , subcategory: "+subcategory+"]";

		return describe;
	}

	// Parcelable implementation
	private ContentId(Parcel in) {
		// Fields are read in exactly the order writeToParcel writes them, so the two methods must
		// change together. Booleans travel as a byte where 1 means true.
		storyId = in.readString();
		externalId = in.readString();
		byte isBreaking = in.readByte();
		isBreakingNews = isBreaking == 1 ? true : false;
		subcategory = in.readString();
		categoryName = in.readString();
		byte isLocal = in.readByte();
		this.isLocal = isLocal == 1 ? true : false;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(storyId);
		dest.writeString(externalId);
		dest.writeByte((byte) (isBreakingNews ? 1 : 0));
		dest.writeString(subcategory);
		dest.writeString(categoryName);
		dest.writeByte((byte) (isLocal ? 1 : 0));
	}

	public static final Parcelable.Creator<ContentId> CREATOR = new Parcelable.Creator<ContentId>() {
		@Override
		public ContentId createFromParcel(Parcel in) {
			return new ContentId(in);
		}

		@Override
		public ContentId[] newArray(int size) {
			return new ContentId[size];
		}
	};

	// Static creator
	public static ContentId CreateBreakingNewsId(String storyId) {
		// A breaking-news id is identified by its story id alone and has the breaking flag set.
		return new ContentId(storyId, null, true, null, null, false);
	}

	public static ContentId CreateFromGuid(String guid, String externalId) {
		return new ContentId(guid, externalId, false, null, null, false);
	}

	public static ContentId CreateFromGuidWithCategoryAndSubcategory(String guid, String externalId,
			String subcategoryName,
			String categoryName, boolean isLocal) {
		return new ContentId(guid, externalId, false, subcategoryName, categoryName, isLocal);
	}

	public static ContentId CreateFromExternalId(String externalId) {
		// Only the external id is set here, so hasGuid returns false.
		return new ContentId(null, externalId, false, null, null, false);
	}

	private ContentId(String storyId, String externalId, boolean isBreakingNews, String subcategoryName,
			String categoryName, boolean isLocal) {
		this.storyId = storyId;
		this.isBreakingNews = isBreakingNews;
		this.externalId = externalId;
		this.subcategory = subcategoryName;
		this.categoryName = categoryName;
		this.isLocal = isLocal;
	}
}
