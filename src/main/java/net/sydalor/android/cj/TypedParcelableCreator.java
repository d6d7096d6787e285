package net.sydalor.android.cj;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import com.torvalix.app.core.common.model.graphql.video.DataLayerModel;
import com.torvalix.app.core.common.model.graphql.video.DfpModel;
import com.torvalix.app.core.common.model.graphql.video.EntryModel;
import com.torvalix.app.core.common.model.graphql.video.JwVideoPlayerModel;
import com.torvalix.app.core.common.model.graphql.video.PlayerModel;
import com.torvalix.app.core.common.model.graphql.video.PlaylistModel;
import com.torvalix.app.core.common.model.graphql.video.VideoPlaylistItemModel;
import com.torvalix.app.core.common.model.graphql.video.VideoPlaylistModuleModel;
import com.torvalix.app.core.common.model.graphql.video.VideoPlaylistModuleModelPaperDto;
import com.torvalix.app.core.common.model.graphql.video.YouTubePlayerModel;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.measurement.internal.zzom;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzoq;
import com.google.android.gms.measurement.internal.zzpl;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.helpers2.CommonUtils;
import net.sydalor.android.lambdas2.ToStringHelper;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.collections.CollectionUtils;
import net.sydalor.android.parcelwriter.ParcelWriter;

/**
 * One creator class shared by many parcelable types; {@link #typeId} selects which type is read or allocated.
 */
public final class TypedParcelableCreator implements Parcelable.Creator {
    public final int typeId;

    public TypedParcelableCreator(int typeId) {
        this.typeId = typeId;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each case reads fields in exactly the order the matching type writes them. A parcel
        // holds no field names, so one skipped or reordered read shifts every later value.
        switch (this.typeId) {
            case 0: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A list is written as a presence int, then a count, then the elements. A 0
                // presence gives a null list, while presence 1 with count 0 gives an empty list,
                // so the two stay distinct.
                ArrayList entries = null;
                if (parcel.readInt() != 0) {
                    int entryCount = parcel.readInt();
                    // The count sizes the ArrayList up front. A negative count makes the ArrayList
                    // constructor throw IllegalArgumentException before any element is read.
                    entries = new ArrayList(entryCount);
                    int entryIndex = 0;
                    // readIntoList returns the next index, and the loop stops only when that
                    // equals the count. An index that stepped past the count would never end it.
                    while (entryIndex != entryCount) {
                        entryIndex = ToStringHelper.readIntoList(EntryModel.CREATOR, parcel, entries, entryIndex, 1);
                    }
                }
                return new DfpModel(entries);
            }
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new EntryModel(parcel.readString(), parcel.readString());
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates constructor arguments left to right, so argument order here is
                // wire order. Reordering parameters means reordering the reads too.
                return new JwVideoPlayerModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readInt() == 0 ? null : DataLayerModel.CREATOR.createFromParcel(parcel));
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new PlayerModel(parcel.readString(), parcel.readInt() == 0 ? null : JwVideoPlayerModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : YouTubePlayerModel.CREATOR.createFromParcel(parcel));
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new PlaylistModel(parcel.readString(), parcel.readInt() == 0 ? null : VideoPlaylistItemModel.CREATOR.createFromParcel(parcel));
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new VideoPlaylistItemModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : PlayerModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel));
            case 6: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The strings, flag and player are pulled into locals first because the list sits
                // between them and the trailing fields on the wire. Inlining them into the
                // constructor call would keep the order, but the list must still be read at that
                // same point.
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                // This flag is a plain int with no presence marker, so it can never be null. Any
                // nonzero value reads as true.
                boolean flag = parcel.readInt() != 0;
                String fourthString = parcel.readString();
                String fifthString = parcel.readString();
                String sixthString = parcel.readString();
                String seventhString = parcel.readString();
                String eighthString = parcel.readString();
                String ninthString = parcel.readString();
                String tenthString = parcel.readString();
                String eleventhString = parcel.readString();
                String twelfthString = parcel.readString();
                String thirteenthString = parcel.readString();
                String fourteenthString = parcel.readString();
                PlayerModel player = parcel.readInt() == 0 ? null : PlayerModel.CREATOR.createFromParcel(parcel);
                ImmutableList playlists = null;
                if (parcel.readInt() != 0) {
                    int playlistCount = parcel.readInt();
                    ArrayList playlistItems = new ArrayList(playlistCount);
                    int playlistIndex = 0;
                    while (playlistIndex != playlistCount) {
                        playlistIndex = ToStringHelper.readIntoList(PlaylistModel.CREATOR, parcel, playlistItems, playlistIndex, 1);
                    }
                    // This layout is identical to case 7. The only difference is that the list is
                    // wrapped as a ImmutableList here, while case 7 hands over the ArrayList
                    // itself. A change to either layout must be made in both.
                    playlists = CollectionUtils.toItemList(playlistItems);
                }
                return new VideoPlaylistModuleModel(firstString, secondString, thirdString, flag, fourthString, fifthString, sixthString, seventhString, eighthString, ninthString, tenthString, eleventhString, twelfthString, thirteenthString, fourteenthString, player, playlists, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString());
            }
            case 7: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                boolean flag = parcel.readInt() != 0;
                String fourthString = parcel.readString();
                String fifthString = parcel.readString();
                String sixthString = parcel.readString();
                String seventhString = parcel.readString();
                String eighthString = parcel.readString();
                String ninthString = parcel.readString();
                String tenthString = parcel.readString();
                String eleventhString = parcel.readString();
                String twelfthString = parcel.readString();
                String thirteenthString = parcel.readString();
                String fourteenthString = parcel.readString();
                PlayerModel player = parcel.readInt() == 0 ? null : PlayerModel.CREATOR.createFromParcel(parcel);
                // Unlike case 6, the raw ArrayList is passed on without conversion.
                ArrayList playlists = null;
                if (parcel.readInt() != 0) {
                    int playlistCount = parcel.readInt();
                    playlists = new ArrayList(playlistCount);
                    int playlistIndex = 0;
                    while (playlistIndex != playlistCount) {
                        playlistIndex = ToStringHelper.readIntoList(PlaylistModel.CREATOR, parcel, playlists, playlistIndex, 1);
                    }
                }
                return new VideoPlaylistModuleModelPaperDto(firstString, secondString, thirdString, flag, fourthString, fifthString, sixthString, seventhString, eighthString, ninthString, tenthString, eleventhString, twelfthString, thirteenthString, fourteenthString, player, playlists, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString());
            }
            case 8: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Boolean firstFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String firstString = parcel.readString();
                Boolean secondFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean thirdFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String secondString = parcel.readString();
                Double number = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                String thirdString = parcel.readString();
                String fourthString = parcel.readString();
                NewsImage firstImage = parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel);
                NewsImage secondImage = parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel);
                String fifthString = parcel.readString();
                String sixthString = parcel.readString();
                return new YouTubePlayerModel(firstFlag, firstString, secondFlag, thirdFlag, secondString, number, thirdString, fourthString, firstImage, secondImage, fifthString, sixthString);
            }
            case 9:
                // No parcel null check is made here. The parcel goes straight to the
                // ResultReceiver constructor, which reads its own layout.
                return new ResultReceiver(parcel);
            case 10: {
                // Cases from here on use the tagged layout. readObjectEnd gives the absolute
                // position where this object's data stops, and each field carries its own header.
                int end = CommonUtils.readObjectEnd(parcel);
                ArrayList scopes = null;
                String stringField2 = null;
                Account account = null;
                String stringField6 = null;
                String stringField7 = null;
                Bundle bundle = null;
                boolean boolField3 = false;
                boolean boolField4 = false;
                boolean boolField8 = false;
                // Fields can arrive in any order and any may be missing. A missing field keeps the
                // default set above (null, false or 0), and a field id repeated later overwrites
                // the earlier value.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header to char keeps its low 16 bits, which hold the field id.
                    // The full header still goes to the read helpers.
                    switch ((char) header) {
                        case 1:
                            scopes = CommonUtils.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 2:
                            stringField2 = CommonUtils.readString(header, parcel);
                            break;
                        case 3:
                            boolField3 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 4:
                            boolField4 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 5:
                            account = (Account) CommonUtils.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 6:
                            stringField6 = CommonUtils.readString(header, parcel);
                            break;
                        case 7:
                            stringField7 = CommonUtils.readString(header, parcel);
                            break;
                        // '\b' and '\t' are just the char literals for field ids 8 and 9.
                        case '\b':
                            boolField8 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case '\t':
                            bundle = CommonUtils.readBundle(header, parcel);
                            break;
                        default:
                            // Unknown field ids are skipped by the header, not rejected. That lets
                            // newer writers add fields without breaking this reader.
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                // This runs after the loop so that a read overrunning the declared end is caught
                // rather than silently accepted.
                CommonUtils.checkObjectEnd(end, parcel);
                return new AuthorizationRequest(scopes, stringField2, boolField3, boolField4, account, stringField6, stringField7, boolField8, bundle);
            }
            case 11: {
                int end = CommonUtils.readObjectEnd(parcel);
                String stringField1 = null;
                String stringField2 = null;
                String stringField3 = null;
                ArrayList stringListField4 = null;
                GoogleSignInAccount signInAccount = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // This if-else chain is the same id dispatch as a switch. Ids 5 and 6 are
                    // tested in negated form, so each id still reaches exactly one reader.
                    if (fieldId == 1) {
                        stringField1 = CommonUtils.readString(header, parcel);
                    } else if (fieldId == 2) {
                        stringField2 = CommonUtils.readString(header, parcel);
                    } else if (fieldId == 3) {
                        stringField3 = CommonUtils.readString(header, parcel);
                    } else if (fieldId == 4) {
                        stringListField4 = CommonUtils.readStringList(header, parcel);
                    } else if (fieldId != 5) {
                        if (fieldId != 6) {
                            CommonUtils.skipField(header, parcel);
                        } else {
                            pendingIntent = (PendingIntent) CommonUtils.readParcelable(parcel, header, PendingIntent.CREATOR);
                        }
                    } else {
                        signInAccount = (GoogleSignInAccount) CommonUtils.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new AuthorizationResult(stringField1, stringField2, stringField3, stringListField4, signInAccount, pendingIntent);
            }
            case 12: {
                int end = CommonUtils.readObjectEnd(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) CommonUtils.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new BeginSignInResult(pendingIntent);
            }
            case 13: {
                int end = CommonUtils.readObjectEnd(parcel);
                // Field 1 is optional; an object without it yields 0.
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        intField1 = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new GetPhoneNumberHintIntentRequest(intField1);
            }
            case 14: {
                int end = CommonUtils.readObjectEnd(parcel);
                String stringField1 = null;
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                boolean boolField5 = false;
                int intField6 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        stringField1 = CommonUtils.readString(header, parcel);
                    } else if (fieldId == 2) {
                        stringField2 = CommonUtils.readString(header, parcel);
                    } else if (fieldId == 3) {
                        stringField3 = CommonUtils.readString(header, parcel);
                    } else if (fieldId == 4) {
                        stringField4 = CommonUtils.readString(header, parcel);
                    } else if (fieldId == 5) {
                        boolField5 = CommonUtils.readBoolean(header, parcel);
                    } else if (fieldId != 6) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        intField6 = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new GetSignInIntentRequest(stringField1, stringField2, stringField3, stringField4, boolField5, intField6);
            }
            case 15: {
                int end = CommonUtils.readObjectEnd(parcel);
                // Locals are declared out of id order, but the constructor arguments follow the
                // ids 1 to 6, apart from the PendingIntent at id 1.
                int intField6 = 0;
                PendingIntent pendingIntent = null;
                String stringField2 = null;
                String stringField3 = null;
                ArrayList stringListField4 = null;
                String stringField5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            pendingIntent = (PendingIntent) CommonUtils.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 2:
                            stringField2 = CommonUtils.readString(header, parcel);
                            break;
                        case 3:
                            stringField3 = CommonUtils.readString(header, parcel);
                            break;
                        case 4:
                            stringListField4 = CommonUtils.readStringList(header, parcel);
                            break;
                        case 5:
                            stringField5 = CommonUtils.readString(header, parcel);
                            break;
                        case 6:
                            intField6 = CommonUtils.readInt(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new SaveAccountLinkingTokenRequest(pendingIntent, stringField2, stringField3, stringListField4, stringField5, intField6);
            }
            case 16: {
                int end = CommonUtils.readObjectEnd(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) CommonUtils.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new SaveAccountLinkingTokenResult(pendingIntent);
            }
            case 17: {
                int end = CommonUtils.readObjectEnd(parcel);
                SignInPassword signInPassword = null;
                String stringField2 = null;
                int intField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        signInPassword = (SignInPassword) CommonUtils.readParcelable(parcel, header, SignInPassword.CREATOR);
                    } else if (fieldId == 2) {
                        stringField2 = CommonUtils.readString(header, parcel);
                    } else if (fieldId != 3) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        intField3 = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new SavePasswordRequest(signInPassword, stringField2, intField3);
            }
            case 18: {
                int end = CommonUtils.readObjectEnd(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) CommonUtils.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new SavePasswordResult(pendingIntent);
            }
            case 19: {
                int end = CommonUtils.readObjectEnd(parcel);
                // publicKeyCredential comes from field 9 but is the last constructor argument. Uri
                // is field 5.
                PublicKeyCredential publicKeyCredential = null;
                String stringField1 = null;
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                Uri uri = null;
                String stringField6 = null;
                String stringField7 = null;
                String stringField8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            stringField1 = CommonUtils.readString(header, parcel);
                            break;
                        case 2:
                            stringField2 = CommonUtils.readString(header, parcel);
                            break;
                        case 3:
                            stringField3 = CommonUtils.readString(header, parcel);
                            break;
                        case 4:
                            stringField4 = CommonUtils.readString(header, parcel);
                            break;
                        case 5:
                            uri = (Uri) CommonUtils.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            stringField6 = CommonUtils.readString(header, parcel);
                            break;
                        case 7:
                            stringField7 = CommonUtils.readString(header, parcel);
                            break;
                        case '\b':
                            stringField8 = CommonUtils.readString(header, parcel);
                            break;
                        case '\t':
                            publicKeyCredential = (PublicKeyCredential) CommonUtils.readParcelable(parcel, header, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new SignInCredential(stringField1, stringField2, stringField3, stringField4, uri, stringField6, stringField7, stringField8, publicKeyCredential);
            }
            case 20: {
                int end = CommonUtils.readObjectEnd(parcel);
                String stringField1 = null;
                String stringField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        stringField1 = CommonUtils.readString(header, parcel);
                    } else if (fieldId != 2) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        stringField2 = CommonUtils.readString(header, parcel);
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new SignInPassword(stringField1, stringField2);
            }
            case 21: {
                int end = CommonUtils.readObjectEnd(parcel);
                long longField1 = 0;
                long longField3 = 0;
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        longField1 = CommonUtils.readLong(header, parcel);
                    } else if (fieldId == 2) {
                        intField2 = CommonUtils.readInt(header, parcel);
                    } else if (fieldId != 3) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        longField3 = CommonUtils.readLong(header, parcel);
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new zzaf(longField1, intField2, longField3);
            }
            case 22: {
                int end = CommonUtils.readObjectEnd(parcel);
                // No field 1 is read for this type; if it is present, it is skipped like any
                // unknown id.
                String stringField2 = null;
                String stringField3 = null;
                zzpl parcelableField4 = null;
                String stringField7 = null;
                zzbh eventField8 = null;
                zzbh eventField10 = null;
                zzbh eventField12 = null;
                long longField5 = 0;
                long longField9 = 0;
                long longField11 = 0;
                boolean boolField6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringField2 = CommonUtils.readString(header, parcel);
                            break;
                        case 3:
                            stringField3 = CommonUtils.readString(header, parcel);
                            break;
                        case 4:
                            // Fields 8, 10 and 12 all use the zzbh creator, which is case 25 of
                            // this class when zzbh.CREATOR is an instance of it.
                            parcelableField4 = (zzpl) CommonUtils.readParcelable(parcel, header, zzpl.CREATOR);
                            break;
                        case 5:
                            longField5 = CommonUtils.readLong(header, parcel);
                            break;
                        case 6:
                            boolField6 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 7:
                            stringField7 = CommonUtils.readString(header, parcel);
                            break;
                        case 8:
                            eventField8 = (zzbh) CommonUtils.readParcelable(parcel, header, zzbh.CREATOR);
                            break;
                        case 9:
                            longField9 = CommonUtils.readLong(header, parcel);
                            break;
                        case 10:
                            eventField10 = (zzbh) CommonUtils.readParcelable(parcel, header, zzbh.CREATOR);
                            break;
                        case 11:
                            longField11 = CommonUtils.readLong(header, parcel);
                            break;
                        case 12:
                            eventField12 = (zzbh) CommonUtils.readParcelable(parcel, header, zzbh.CREATOR);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new zzah(stringField2, stringField3, parcelableField4, longField5, boolField6, stringField7, eventField8, longField9, eventField10, longField11, eventField12);
            }
            case 23: {
                int end = CommonUtils.readObjectEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        bundle = CommonUtils.readBundle(header, parcel);
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new zzao(bundle);
            }
            case 24: {
                int end = CommonUtils.readObjectEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // This type reads its Bundle from field 2, not field 1 as case 23 does. Field
                    // 1 here falls to skipField.
                    if (((char) header) != 2) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        bundle = CommonUtils.readBundle(header, parcel);
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new zzbf(bundle);
            }
            case 25: {
                int end = CommonUtils.readObjectEnd(parcel);
                long longField5 = 0;
                long longField6 = 0;
                String stringField2 = null;
                zzbf bundleWrapper = null;
                String stringField4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // This is the reader for the layout writeEventToParcel produces: id 2 string,
                    // 3 zzbf, 4 string, 5 long, 6 long. Both sides must change together.
                    if (fieldId == 2) {
                        stringField2 = CommonUtils.readString(header, parcel);
                    } else if (fieldId == 3) {
                        bundleWrapper = (zzbf) CommonUtils.readParcelable(parcel, header, zzbf.CREATOR);
                    } else if (fieldId == 4) {
                        stringField4 = CommonUtils.readString(header, parcel);
                    } else if (fieldId == 5) {
                        longField5 = CommonUtils.readLong(header, parcel);
                    } else if (fieldId != 6) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        longField6 = CommonUtils.readLong(header, parcel);
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new zzbh(stringField2, bundleWrapper, stringField4, longField5, longField6);
            }
            case 26: {
                int end = CommonUtils.readObjectEnd(parcel);
                int intField3 = 0;
                long longField2 = 0;
                String stringField1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        stringField1 = CommonUtils.readString(header, parcel);
                    } else if (fieldId == 2) {
                        longField2 = CommonUtils.readLong(header, parcel);
                    } else if (fieldId != 3) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        intField3 = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new zzoh(stringField1, longField2, intField3);
            }
            case 27: {
                int end = CommonUtils.readObjectEnd(parcel);
                long longField1 = 0;
                int intField5 = 0;
                long longField6 = 0;
                String stringField7 = null;
                String stringField3 = null;
                Bundle bundle = null;
                // Field 2 is a byte array that stays null when absent, never empty by default.
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            longField1 = CommonUtils.readLong(header, parcel);
                            break;
                        case 2:
                            bytes = CommonUtils.readByteArray(header, parcel);
                            break;
                        case 3:
                            stringField3 = CommonUtils.readString(header, parcel);
                            break;
                        case 4:
                            bundle = CommonUtils.readBundle(header, parcel);
                            break;
                        case 5:
                            intField5 = CommonUtils.readInt(header, parcel);
                            break;
                        case 6:
                            longField6 = CommonUtils.readLong(header, parcel);
                            break;
                        case 7:
                            stringField7 = CommonUtils.readString(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new zzom(longField1, bytes, stringField3, bundle, intField5, longField6, stringField7);
            }
            case 28: {
                int end = CommonUtils.readObjectEnd(parcel);
                ArrayList values = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        // The list is read untyped, so element types come from what readArrayList
                        // finds in the parcel.
                        values = CommonUtils.readArrayList(header, parcel);
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new zzoo(values);
            }
            // The default branch handles typeId 28's successor and any other value not listed
            // above. An unexpected id therefore parses as zzoq rather than failing.
            default: {
                int end = CommonUtils.readObjectEnd(parcel);
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        // The elements are zzom, which is the same layout case 27 reads.
                        items = CommonUtils.readTypedList(parcel, header, zzom.CREATOR);
                    }
                }
                CommonUtils.checkObjectEnd(end, parcel);
                return new zzoq(items);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // These cases must stay one-to-one with those in createFromParcel, including the default
        // mapping to zzoq. A mismatch would make an array and its elements of different types.
        switch (this.typeId) {
            case 0:
                return new DfpModel[size];
            case 1:
                return new EntryModel[size];
            case 2:
                return new JwVideoPlayerModel[size];
            case 3:
                return new PlayerModel[size];
            case 4:
                return new PlaylistModel[size];
            case 5:
                return new VideoPlaylistItemModel[size];
            case 6:
                return new VideoPlaylistModuleModel[size];
            case 7:
                return new VideoPlaylistModuleModelPaperDto[size];
            case 8:
                return new YouTubePlayerModel[size];
            case 9:
                return new ResultReceiver[size];
            case 10:
                return new AuthorizationRequest[size];
            case 11:
                return new AuthorizationResult[size];
            case 12:
                return new BeginSignInResult[size];
            case 13:
                return new GetPhoneNumberHintIntentRequest[size];
            case 14:
                return new GetSignInIntentRequest[size];
            case 15:
                return new SaveAccountLinkingTokenRequest[size];
            case 16:
                return new SaveAccountLinkingTokenResult[size];
            case 17:
                return new SavePasswordRequest[size];
            case 18:
                return new SavePasswordResult[size];
            case 19:
                return new SignInCredential[size];
            case 20:
                return new SignInPassword[size];
            case 21:
                return new zzaf[size];
            case 22:
                return new zzah[size];
            case 23:
                return new zzao[size];
            case 24:
                return new zzbf[size];
            case 25:
                return new zzbh[size];
            case 26:
                return new zzoh[size];
            case 27:
                return new zzom[size];
            case 28:
                return new zzoo[size];
            default:
                return new zzoq[size];
        }
    }

    /**
     * Writes zzbh in the tagged layout that case 25 reads back. Field ids 2 to 6 here must match
     * that reader exactly.
     */
    public static void writeEventToParcel(zzbh event, Parcel parcel, int flags) {
        // beginObject returns the start position, which endObject needs later to fill in the
        // object's length. Without that length, readObjectEnd on the reading side would get the
        // wrong end.
        int objectStart = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeString(parcel, 2, event.zza, false);
        // The flags value is passed through to the nested parcelable's own write.
        ParcelWriter.writeParcelable(parcel, 3, event.zzb, flags, false);
        ParcelWriter.writeString(parcel, 4, event.zzc, false);
        long firstLong = event.zzd;
        // Longs are written inline: a header with id 5 and size 8, then the 8-byte value. The size
        // must be 8 so the reader's readLong and skipField agree on the field length.
        ParcelWriter.writeFieldHeader(parcel, 5, 8);
        parcel.writeLong(firstLong);
        long secondLong = event.zze;
        // The second long is written the same way, with field id 6.
        ParcelWriter.writeFieldHeader(parcel, 6, 8);
        parcel.writeLong(secondLong);
        // This must come last, after every field, so the recorded length covers them all.
        ParcelWriter.endObject(objectStart, parcel);
    }
}
