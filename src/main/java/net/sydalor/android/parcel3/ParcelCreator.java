package net.sydalor.android.parcel3;

import android.app.PendingIntent;
import android.os.Bundle;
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
import com.google.android.gms.ads.internal.offline.buffering.zza;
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
import net.sydalor.android.helpers2.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ParcelCreator implements Parcelable.Creator {
   // Selects which type this creator reads and allocates.
   public final int kind;

   public ParcelCreator(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (kind) {
         case 0: {
            int end = CommonUtils.readObjectHeader(parcel);
            PendingIntent intent = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char) header != '\u0001') {
                  CommonUtils.skipField(header, parcel);
                  continue;
               }
               intent = (PendingIntent) CommonUtils.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
            CommonUtils.validateParcelPosition(end, parcel);
            return new PendingGetCredentialHandle(intent);
         }
         case 1: {
            int end = CommonUtils.readObjectHeader(parcel);
            PendingIntent intent = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char) header != '\u0001') {
                  CommonUtils.skipField(header, parcel);
                  continue;
               }
               intent = (PendingIntent) CommonUtils.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
            CommonUtils.validateParcelPosition(end, parcel);
            return new PendingImportCredentialsHandle(intent);
         }
         case 2: {
            int end = CommonUtils.readObjectHeader(parcel);
            String fifthString = "";
            byte[] firstBytes = null;
            byte[] secondBytes = null;
            String thirdString = null;
            String fourthString = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char) header;
               if (field != '\u0001') {
                  if (field != '\u0002') {
                     if (field != '\u0003') {
                        if (field != '\u0004') {
                           if (field != '\u0005') {
                              CommonUtils.skipField(header, parcel);
                              continue;
                           }
                           fifthString = CommonUtils.createString(header, parcel);
                           continue;
                        }
                        fourthString = CommonUtils.createString(header, parcel);
                        continue;
                     }
                     thirdString = CommonUtils.createString(header, parcel);
                     continue;
                  }
                  secondBytes = CommonUtils.createByteArray(header, parcel);
                  continue;
               }
               firstBytes = CommonUtils.createByteArray(header, parcel);
            }
            CommonUtils.validateParcelPosition(end, parcel);
            return new RegisterCreationOptionsRequest(firstBytes, secondBytes, thirdString, fourthString, fifthString);
         }
         case 3: {
            int end = CommonUtils.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
               CommonUtils.skipField(parcel.readInt(), parcel);
            }
            CommonUtils.validateParcelPosition(end, parcel);
            return new RegisterCreationOptionsResponse();
         }
         case 4: {
            int end = CommonUtils.readObjectHeader(parcel);
            byte[] firstBytes = null;
            byte[] secondBytes = null;
            String thirdString = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char) header;
               if (field != '\u0001') {
                  if (field != '\u0002') {
                     if (field != '\u0003') {
                        CommonUtils.skipField(header, parcel);
                        continue;
                     }
                     thirdString = CommonUtils.createString(header, parcel);
                     continue;
                  }
                  secondBytes = CommonUtils.createByteArray(header, parcel);
                  continue;
               }
               firstBytes = CommonUtils.createByteArray(header, parcel);
            }
            CommonUtils.validateParcelPosition(end, parcel);
            return new RegisterExportRequest(firstBytes, secondBytes, thirdString);
         }
         case 5: {
            int end = CommonUtils.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
               CommonUtils.skipField(parcel.readInt(), parcel);
            }
            CommonUtils.validateParcelPosition(end, parcel);
            return new RegisterExportResponse();
         }
         case 6: {
            int end = CommonUtils.readObjectHeader(parcel);
            List fifthList = Collections.EMPTY_LIST;
            String thirdString = "";
            String fourthString = "";
            String sixthString = "";
            String seventhString = "";
            byte[] firstBytes = null;
            byte[] secondBytes = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     firstBytes = CommonUtils.createByteArray(header, parcel);
                     continue;
                  case '\u0002':
                     secondBytes = CommonUtils.createByteArray(header, parcel);
                     continue;
                  case '\u0003':
                     thirdString = CommonUtils.createString(header, parcel);
                     continue;
                  case '\u0004':
                     fourthString = CommonUtils.createString(header, parcel);
                     continue;
                  case '\u0005':
                     fifthList = CommonUtils.createStringList(header, parcel);
                     continue;
                  case '\u0006':
                     sixthString = CommonUtils.createString(header, parcel);
                     continue;
                  case '\u0007':
                     seventhString = CommonUtils.createString(header, parcel);
                     continue;
                  default:
                     CommonUtils.skipField(header, parcel);
                     continue;
               }
            }
            CommonUtils.validateParcelPosition(end, parcel);
            return new RegistrationRequest(firstBytes, secondBytes, thirdString, fourthString, fifthList, sixthString, seventhString);
         }
         case 7: {
            int end = CommonUtils.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
               CommonUtils.skipField(parcel.readInt(), parcel);
            }
            CommonUtils.validateParcelPosition(end, parcel);
            return new RegistrationResponse();
         }
         case 8: {
            int end = CommonUtils.readObjectHeader(parcel);
            String firstString = null;
            String secondString = null;
            Bundle bundle = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char) header;
               if (field != '\u0001') {
                  if (field != '\u0002') {
                     if (field != '\u0003') {
                        CommonUtils.skipField(header, parcel);
                        continue;
                     }
                     bundle = CommonUtils.createBundle(header, parcel);
                     continue;
                  }
                  secondString = CommonUtils.createString(header, parcel);
                  continue;
               }
               firstString = CommonUtils.createString(header, parcel);
            }
            CommonUtils.validateParcelPosition(end, parcel);
            return new SignalCredentialStateRequest(firstString, secondString, bundle);
         }
         case 9: {
            int end = CommonUtils.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
               CommonUtils.skipField(parcel.readInt(), parcel);
            }
            CommonUtils.validateParcelPosition(end, parcel);
            return new SignalCredentialStateResponse();
         }
         case 10: {
            boolean value = parcel.readInt() == 1;
            return new ObservableBoolean(value);
         }
         case 11: {
            byte value = parcel.readByte();
            return new ObservableByte(value);
         }
         case 12: {
            char value = (char) parcel.readInt();
            return new ObservableChar(value);
         }
         case 13: {
            double value = parcel.readDouble();
            return new ObservableDouble(value);
         }
         case 14: {
            float value = parcel.readFloat();
            return new ObservableFloat(value);
         }
         case 15: {
            int value = parcel.readInt();
            return new ObservableInt(value);
         }
         case 16: {
            long value = parcel.readLong();
            return new ObservableLong(value);
         }
         case 17: {
            short value = (short) parcel.readInt();
            return new ObservableShort(value);
         }
         case 18:
            return new DrmInitData(parcel);
         case 19:
            return new StreamKey(parcel);
         case 20: {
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
            boolean firstFlag = parcel.readInt() != 0;
            ImmutableList values = CollectionUtils.toItemList(parcel.createStringArrayList());
            String eighthString = parcel.readString();
            String ninthString = parcel.readString();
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
            ArrayList<String> values = parcel.createStringArrayList();
            String seventhString = parcel.readString();
            String eighthString = parcel.readString();
            PageDisplayDate displayDate = PageDisplayDate.valueOf(parcel.readString());
            String ninthString = parcel.readString();
            return new PageDataPaperDTO(firstString, secondString, thirdString, fourthString, fifthString, sixthString, flag, values, seventhString, eighthString, displayDate, ninthString);
         }
         case 23:
            return PageType.valueOf(parcel.readString());
         case 24: {
            String firstString = parcel.readString();
            String secondString = parcel.readString();
            int imagePresent = parcel.readInt();
            ApImage image = (ApImage) (imagePresent == 0 ? null : ApImage.CREATOR.createFromParcel(parcel));
            GraphqlQueryType queryType = (GraphqlQueryType) (parcel.readInt() == 0 ? null
                  : GraphqlQueryType.CREATOR.createFromParcel(parcel));
            String thirdString = parcel.readString();
            boolean firstFlag = parcel.readInt() != 0;
            boolean secondFlag = parcel.readInt() != 0;
            boolean thirdFlag = parcel.readInt() != 0;
            boolean fourthFlag = parcel.readInt() != 0;
            ApImage secondImage = (ApImage) (parcel.readInt() != 0 ? ApImage.CREATOR.createFromParcel(parcel) : null);
            return new TitleData(firstString, secondString, image, queryType, thirdString, firstFlag, secondFlag, thirdFlag, fourthFlag, secondImage);
         }
         case 25: {
            int end = CommonUtils.readObjectHeader(parcel);
            String firstString = null;
            String secondString = null;
            String thirdString = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char) header;
               if (field != '\u0001') {
                  if (field != '\u0002') {
                     if (field != '\u0003') {
                        CommonUtils.skipField(header, parcel);
                        continue;
                     }
                     thirdString = CommonUtils.createString(header, parcel);
                     continue;
                  }
                  secondString = CommonUtils.createString(header, parcel);
                  continue;
               }
               firstString = CommonUtils.createString(header, parcel);
            }
            CommonUtils.validateParcelPosition(end, parcel);
            return new zza(firstString, secondString, thirdString);
         }
         case 26: {
            int end = CommonUtils.readObjectHeader(parcel);
            Bundle bundle = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char) header != '\u0001') {
                  CommonUtils.skipField(header, parcel);
                  continue;
               }
               bundle = CommonUtils.createBundle(header, parcel);
            }
            CommonUtils.validateParcelPosition(end, parcel);
            return new ClearRestoreCredentialRequest(bundle);
         }
         case 27: {
            int end = CommonUtils.readObjectHeader(parcel);
            Bundle bundle = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char) header != '\u0001') {
                  CommonUtils.skipField(header, parcel);
                  continue;
               }
               bundle = CommonUtils.createBundle(header, parcel);
            }
            CommonUtils.validateParcelPosition(end, parcel);
            return new CreateRestoreCredentialRequest(bundle);
         }
         case 28: {
            int end = CommonUtils.readObjectHeader(parcel);
            Bundle bundle = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char) header != '\u0001') {
                  CommonUtils.skipField(header, parcel);
                  continue;
               }
               bundle = CommonUtils.createBundle(header, parcel);
            }
            CommonUtils.validateParcelPosition(end, parcel);
            return new CreateRestoreCredentialResponse(bundle);
         }
         default: {
            int end = CommonUtils.readObjectHeader(parcel);
            Bundle bundle = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char) header != '\u0001') {
                  CommonUtils.skipField(header, parcel);
                  continue;
               }
               bundle = CommonUtils.createBundle(header, parcel);
            }
            CommonUtils.validateParcelPosition(end, parcel);
            return new GetRestoreCredentialRequest(bundle);
         }
      }
   }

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
            result = new zza[size];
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
            result = new GetRestoreCredentialRequest[size];
      }

      return result;
   }
}
