/*
 * A single Parcelable.Creator class whose behaviour is picked by the integer given at
 * construction. Selectors 0 to 3 refuse to read and throw BadParcelableException naming the type.
 * Selector 4 reads an HtmlEmbedLinkBehavior, and any other value reads an HtmlModuleModel.
 * newArray uses the same selector to choose the element type of the array it makes.
 */
package net.sydalor.android.ads7;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvalix.app.core.common.model.graphql.html.HtmlEmbedLinkBehavior;
import com.torvalix.app.core.common.model.graphql.html.HtmlModuleModel;

import kotlin.jvm.internal.Intrinsics;


public final class ParcelCreator implements Parcelable.Creator {
    public final int switching_field;

    public ParcelCreator(int i) {
        this.switching_field = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The selector is fixed per instance, so each instance only ever yields one kind of object
        // or one kind of failure.
        switch (this.switching_field) {
            case 0:
                // com.jwplayer.api.a.a.a.c is not in a served library.
                throw new BadParcelableException("com.jwplayer.api.a.a.a.c");
            case 1:
                // com.jwplayer.api.a.a.a.d is not in a served library.
                throw new BadParcelableException("com.jwplayer.api.a.a.a.d");
            case 2:
                // com.jwplayer.api.a.a.a.e is not in a served library.
                throw new BadParcelableException("com.jwplayer.api.a.a.a.e");
            case 3:
                // QualityLevel is not in a served library.
                throw new BadParcelableException("QualityLevel");
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The enum is stored as its constant name, and valueOf throws
                // IllegalArgumentException when the string matches no constant.
                return HtmlEmbedLinkBehavior.valueOf(parcel.readString());
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Parcel reads are positional. This reads eleven strings, then the nested link
                // behaviour through its own creator, then one last string. The order must match
                // the order in which HtmlModuleModel was written, or every later field shifts.
                return new HtmlModuleModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), HtmlEmbedLinkBehavior.CREATOR.createFromParcel(parcel), parcel.readString());
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // For selectors 0 to 3, only an untyped Parcelable array is made, because createFromParcel
        // never produces an object for them.
        switch (this.switching_field) {
            case 0:
                return new Parcelable[i];
            case 1:
                return new Parcelable[i];
            case 2:
                return new Parcelable[i];
            case 3:
                return new Parcelable[i];
            case 4:
                return new HtmlEmbedLinkBehavior[i];
            default:
                return new HtmlModuleModel[i];
        }
    }
}
