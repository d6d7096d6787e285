/*
 * Rebuilds parcelled objects and allocates typed arrays for thirty kinds of value, selected by one
 * integer fixed at construction. Both createFromParcel and newArray switch on that same kind, so
 * the array type for a kind always matches the type its read produces. Most kinds hand the parcel
 * to the type's own CREATOR. Kinds 20 to 24 read their fields in place and must consume them in
 * exactly the order the matching writer put them. Kind 25 reads nothing and throws, and any kind
 * outside 0 to 28 falls to GetRestoreCredentialRequest in both methods.
 */
package net.sydalor.android.parcel3;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableShort;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.StreamKey;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.page.PageData;
import com.torvalix.app.core.common.model.page.PageDataPaperDTO;
import com.torvalix.app.core.common.model.page.PageDisplayDate;
import com.torvalix.app.core.common.model.page.PageType;
import com.torvalix.app.core.common.model.page.TitleData;
import com.google.android.gms.auth.blockstore.restorecredential.ClearRestoreCredentialRequest;
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialRequest;
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse;
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialRequest;
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle;
import com.google.android.gms.identitycredentials.PendingImportCredentialsHandle;
import com.google.android.gms.identitycredentials.RegisterCreationOptionsRequest;
import com.google.android.gms.identitycredentials.RegisterCreationOptionsResponse;
import com.google.android.gms.identitycredentials.RegisterExportRequest;
import com.google.android.gms.identitycredentials.RegisterExportResponse;
import com.google.android.gms.identitycredentials.RegistrationRequest;
import com.google.android.gms.identitycredentials.RegistrationResponse;
import com.google.android.gms.identitycredentials.SignalCredentialStateRequest;
import com.google.android.gms.identitycredentials.SignalCredentialStateResponse;

import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.collections.CollectionUtils;

import java.util.ArrayList;

/**
 * Implements the raw Creator interface, so results are typed as Object and Object[] and callers
 * must cast to the type their kind selects.
 */
public final class ParcelCreator implements Parcelable.Creator {
   // Selects which type this creator reads and allocates.
   public final int kind;

   /**
    * Accepts any int without a range check; for example kind 42 or -1 silently selects the default
    * branch in both methods.
    */
   public ParcelCreator(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Each branch reads from the parcel's current position and advances it past what it
      // consumed, so the kind must match what was actually written there or every later read is
      // out of step.
      switch (kind) {
         case 0: {
            // Kinds 0 to 19 delegate to each library type's own CREATOR, which reads that type's
            // fields itself.
            return PendingGetCredentialHandle.CREATOR.createFromParcel(parcel);
         }
         case 1: {
            return PendingImportCredentialsHandle.CREATOR.createFromParcel(parcel);
         }
         case 2: {
            return RegisterCreationOptionsRequest.CREATOR.createFromParcel(parcel);
         }
         case 3: {
            return RegisterCreationOptionsResponse.CREATOR.createFromParcel(parcel);
         }
         case 4: {
            return RegisterExportRequest.CREATOR.createFromParcel(parcel);
         }
         case 5: {
            return RegisterExportResponse.CREATOR.createFromParcel(parcel);
         }
         case 6: {
            return RegistrationRequest.CREATOR.createFromParcel(parcel);
         }
         case 7: {
            return RegistrationResponse.CREATOR.createFromParcel(parcel);
         }
         case 8: {
            return SignalCredentialStateRequest.CREATOR.createFromParcel(parcel);
         }
         case 9: {
            return SignalCredentialStateResponse.CREATOR.createFromParcel(parcel);
         }
         case 10: {
            return ObservableBoolean.CREATOR.createFromParcel(parcel);
         }
         case 11: {
            return ObservableByte.CREATOR.createFromParcel(parcel);
         }
         case 12: {
            return ObservableChar.CREATOR.createFromParcel(parcel);
         }
         case 13: {
            return ObservableDouble.CREATOR.createFromParcel(parcel);
         }
         case 14: {
            return ObservableFloat.CREATOR.createFromParcel(parcel);
         }
         case 15: {
            return ObservableInt.CREATOR.createFromParcel(parcel);
         }
         case 16: {
            return ObservableLong.CREATOR.createFromParcel(parcel);
         }
         case 17: {
            return ObservableShort.CREATOR.createFromParcel(parcel);
         }
         case 18:
            return DrmInitData.CREATOR.createFromParcel(parcel);
         case 19:
            return StreamKey.CREATOR.createFromParcel(parcel);
         case 20: {
            // Six strings are taken in write order; a string written as null reads back as null
            // and is passed to the constructor unchanged.
            String firstString = parcel.readString();
            String secondString = parcel.readString();
            String thirdString = parcel.readString();
            String fourthString = parcel.readString();
            String fifthString = parcel.readString();
            String sixthString = parcel.readString();
            return new GtmModule(firstString, secondString, thirdString, fourthString, fifthString, sixthString);
         }
         case 21: {
            String firstString = parcel.readString();
            String secondString = parcel.readString();
            String thirdString = parcel.readString();
            String fourthString = parcel.readString();
            String fifthString = parcel.readString();
            String sixthString = parcel.readString();
            String seventhString = parcel.readString();
            // Booleans travel as ints: 0 gives false and any other value, such as 1 or -1, gives
            // true.
            boolean firstFlag = parcel.readInt() != 0;
            // The list read here may be null if a null list was written; whatever is read is
            // converted by CollectionUtils.toItemList before it reaches the constructor.
            ImmutableList values = CollectionUtils.toItemList(parcel.createStringArrayList());
            String eighthString = parcel.readString();
            String ninthString = parcel.readString();
            // The date value is stored as a name string and resolved through
            // PageDisplayDate.valueOf, so the written name must be one that valueOf accepts or the
            // whole read fails here.
            PageDisplayDate displayDate = PageDisplayDate.valueOf(parcel.readString());
            String tenthString = parcel.readString();
            boolean secondFlag = parcel.readInt() != 0;
            return new PageData(firstString, secondString, thirdString, fourthString, fifthString, sixthString, seventhString, firstFlag, values, eighthString, ninthString, displayDate, tenthString, secondFlag);
         }
         case 22: {
            String firstString = parcel.readString();
            String secondString = parcel.readString();
            String thirdString = parcel.readString();
            String fourthString = parcel.readString();
            String fifthString = parcel.readString();
            String sixthString = parcel.readString();
            boolean flag = parcel.readInt() != 0;
            // Unlike kind 21, there is one string fewer before the flag, the string list is passed
            // on as the raw ArrayList, and no second flag follows the last string.
            ArrayList<String> values = parcel.createStringArrayList();
            String seventhString = parcel.readString();
            String eighthString = parcel.readString();
            PageDisplayDate displayDate = PageDisplayDate.valueOf(parcel.readString());
            String ninthString = parcel.readString();
            return new PageDataPaperDTO(firstString, secondString, thirdString, fourthString, fifthString, sixthString, flag, values, seventhString, eighthString, displayDate, ninthString);
         }
         case 23:
            // Only a single name string is read, and it is resolved through PageType.valueOf.
            return PageType.valueOf(parcel.readString());
         case 24: {
            String firstString = parcel.readString();
            String secondString = parcel.readString();
            // An int marker precedes each optional object: 0 means nothing follows and the field
            // becomes null, any other value means the object's own fields come next. For example,
            // marker 0 here means the very next readInt is already the query-type marker.
            int imagePresent = parcel.readInt();
            ApImage image = (imagePresent == 0 ? null : ApImage.CREATOR.createFromParcel(parcel));
            // Same marker rule as the image above: 0 yields null, otherwise a GraphqlQueryType is
            // read from the following bytes.
            GraphqlQueryType queryType = (parcel.readInt() == 0 ? null
                  : GraphqlQueryType.CREATOR.createFromParcel(parcel));
            String thirdString = parcel.readString();
            // Four flags follow in a fixed order, each read as an int where only 0 means false.
            boolean firstFlag = parcel.readInt() != 0;
            boolean secondFlag = parcel.readInt() != 0;
            boolean thirdFlag = parcel.readInt() != 0;
            boolean fourthFlag = parcel.readInt() != 0;
            // The test is written as != 0 but keeps the same meaning as the first image: nonzero
            // reads an ApImage, 0 yields null.
            ApImage secondImage = (parcel.readInt() != 0 ? ApImage.CREATOR.createFromParcel(parcel) : null);
            return new TitleData(firstString, secondString, image, queryType, thirdString, firstFlag, secondFlag, thirdFlag, fourthFlag, secondImage);
         }
         // Reads nothing from the parcel and always throws BadParcelableException, so unpacking a
         // value of this kind fails at this point.
         case 25: {
            // zza is not in the served library.
            throw new BadParcelableException("zza");
         }
         case 26: {
            // Kinds 26 to 28 delegate to the restore-credential types' own CREATORs.
            return ClearRestoreCredentialRequest.CREATOR.createFromParcel(parcel);
         }
         case 27: {
            return CreateRestoreCredentialRequest.CREATOR.createFromParcel(parcel);
         }
         case 28: {
            return CreateRestoreCredentialResponse.CREATOR.createFromParcel(parcel);
         }
         default: {
            // Catches every kind not listed above, including negatives and values above 28.
            return GetRestoreCredentialRequest.CREATOR.createFromParcel(parcel);
         }
      }
   }

   /**
    * Allocates an array of the kind's type with every slot null; a negative size makes the
    * allocation throw NegativeArraySizeException.
    */
   @Override
   public final Object[] newArray(int size) {
      Object[] result;
      switch (kind) {
         case 0:
            result = new PendingGetCredentialHandle[size];
            break;
         case 1:
            result = new PendingImportCredentialsHandle[size];
            break;
         case 2:
            result = new RegisterCreationOptionsRequest[size];
            break;
         case 3:
            result = new RegisterCreationOptionsResponse[size];
            break;
         case 4:
            result = new RegisterExportRequest[size];
            break;
         case 5:
            result = new RegisterExportResponse[size];
            break;
         case 6:
            result = new RegistrationRequest[size];
            break;
         case 7:
            result = new RegistrationResponse[size];
            break;
         case 8:
            result = new SignalCredentialStateRequest[size];
            break;
         case 9:
            result = new SignalCredentialStateResponse[size];
            break;
         case 10:
            result = new ObservableBoolean[size];
            break;
         case 11:
            result = new ObservableByte[size];
            break;
         case 12:
            result = new ObservableChar[size];
            break;
         case 13:
            result = new ObservableDouble[size];
            break;
         case 14:
            result = new ObservableFloat[size];
            break;
         case 15:
            result = new ObservableInt[size];
            break;
         case 16:
            result = new ObservableLong[size];
            break;
         case 17:
            result = new ObservableShort[size];
            break;
         case 18:
            result = new DrmInitData[size];
            break;
         case 19:
            result = new StreamKey[size];
            break;
         case 20:
            result = new GtmModule[size];
            break;
         case 21:
            result = new PageData[size];
            break;
         case 22:
            result = new PageDataPaperDTO[size];
            break;
         case 23:
            result = new PageType[size];
            break;
         case 24:
            result = new TitleData[size];
            break;
         case 25:
            // Kind 25 has no concrete type here, so it gets a plain Parcelable array even though
            // createFromParcel never yields an element for it.
            result = new Parcelable[size];
            break;
         case 26:
            result = new ClearRestoreCredentialRequest[size];
            break;
         case 27:
            result = new CreateRestoreCredentialRequest[size];
            break;
         case 28:
            result = new CreateRestoreCredentialResponse[size];
            break;
         default:
            // Mirrors the default in createFromParcel, keeping element type and array type paired
            // for every unlisted kind.
            result = new GetRestoreCredentialRequest[size];
      }

      return result;
   }
}
