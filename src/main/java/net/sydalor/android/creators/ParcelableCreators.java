package net.sydalor.android.creators;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationRequirement;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzak;
import com.google.android.gms.fido.fido2.api.common.zzaw;
import com.google.android.gms.fido.fido2.api.common.zzbc;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.fido.fido2.api.common.zzh;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;

import java.util.ArrayList;

import net.sydalor.android.binary.BinaryData;
import net.sydalor.android.binary.ByteArrays;
import net.sydalor.android.helpers2.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ParcelableCreators implements Parcelable.Creator {

    /** Selects which parcelable type this creator reads and allocates. */
    public final int type;

    public ParcelableCreators(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        BinaryData binaryData;
        BinaryData binaryData2;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new ShareVideo(parcel);
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ShareVideoContent(parcel);
            case 2:
                int end = CommonUtils.readObjectHeader(parcel);
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag5 = false;
                int intValue = 0;
                boolean flag8 = false;
                boolean flag9 = false;
                boolean flag10 = false;
                float floatValue = 0.0f;
                String text = null;

                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0002':
                            flag2 = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        case '\u0003':
                            flag3 = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        case '\u0004':
                            text = CommonUtils.readString(readInt, parcel);
                            break;
                        case '\u0005':
                            flag5 = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        case '\u0006':
                            floatValue = CommonUtils.readFloat(readInt, parcel);
                            break;
                        case '\u0007':
                            intValue = CommonUtils.readInt(readInt, parcel);
                            break;
                        case '\b':
                            flag8 = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        case '\t':
                            flag9 = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        case '\n':
                            flag10 = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        default:
                            CommonUtils.skipField(readInt, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zzl(flag2, flag3, text, flag5, floatValue, intValue, flag8, flag9, flag10);
            case 3:
                int end2 = CommonUtils.readObjectHeader(parcel);
                String signInString2 = null;
                String signInString3 = null;
                String signInString4 = null;
                String signInString5 = null;
                Uri uri = null;
                String signInString7 = null;
                String signInString9 = null;
                ArrayList scopes = null;
                String signInString11 = null;
                String signInString12 = null;
                long signInLong = 0;

                while (parcel.dataPosition() < end2) {
                    int readInt2 = parcel.readInt();
                    switch ((char) readInt2) {
                        case '\u0002':
                            signInString2 = CommonUtils.readString(readInt2, parcel);
                            break;
                        case '\u0003':
                            signInString3 = CommonUtils.readString(readInt2, parcel);
                            break;
                        case '\u0004':
                            signInString4 = CommonUtils.readString(readInt2, parcel);
                            break;
                        case '\u0005':
                            signInString5 = CommonUtils.readString(readInt2, parcel);
                            break;
                        case '\u0006':
                            uri = (Uri) CommonUtils.readParcelable(parcel, readInt2, Uri.CREATOR);
                            break;
                        case '\u0007':
                            signInString7 = CommonUtils.readString(readInt2, parcel);
                            break;
                        case '\b':
                            signInLong = CommonUtils.readLong(readInt2, parcel);
                            break;
                        case '\t':
                            signInString9 = CommonUtils.readString(readInt2, parcel);
                            break;
                        case '\n':
                            scopes = CommonUtils.readTypedArrayList(parcel, readInt2, Scope.CREATOR);
                            break;
                        case '\u000b':
                            signInString11 = CommonUtils.readString(readInt2, parcel);
                            break;
                        case '\f':
                            signInString12 = CommonUtils.readString(readInt2, parcel);
                            break;
                        default:
                            CommonUtils.skipField(readInt2, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end2, parcel);
                return new GoogleSignInAccount(signInString2, signInString3, signInString4, signInString5, uri, signInString7, signInLong, signInString9, scopes, signInString11, signInString12);
            case 4:
                int end3 = CommonUtils.readObjectHeader(parcel);
                Account account = null;
                ArrayList optionsScopes = null;
                String optionsString7 = null;
                boolean optionsFlag4 = false;
                boolean optionsFlag5 = false;
                boolean optionsFlag6 = false;
                String optionsString8 = null;
                ArrayList optionsExtensions = null;
                String optionsString10 = null;
                int optionsInt = 0;

                while (parcel.dataPosition() < end3) {
                    int readInt3 = parcel.readInt();
                    switch ((char) readInt3) {
                        case '\u0001':
                            optionsInt = CommonUtils.readInt(readInt3, parcel);
                            break;
                        case '\u0002':
                            optionsScopes = CommonUtils.readTypedArrayList(parcel, readInt3, Scope.CREATOR);
                            break;
                        case '\u0003':
                            account = (Account) CommonUtils.readParcelable(parcel, readInt3, Account.CREATOR);
                            break;
                        case '\u0004':
                            optionsFlag4 = CommonUtils.readBoolean(readInt3, parcel);
                            break;
                        case '\u0005':
                            optionsFlag5 = CommonUtils.readBoolean(readInt3, parcel);
                            break;
                        case '\u0006':
                            optionsFlag6 = CommonUtils.readBoolean(readInt3, parcel);
                            break;
                        case '\u0007':
                            optionsString7 = CommonUtils.readString(readInt3, parcel);
                            break;
                        case '\b':
                            optionsString8 = CommonUtils.readString(readInt3, parcel);
                            break;
                        case '\t':
                            optionsExtensions = CommonUtils.readTypedArrayList(parcel, readInt3, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case '\n':
                            optionsString10 = CommonUtils.readString(readInt3, parcel);
                            break;
                        default:
                            CommonUtils.skipField(readInt3, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end3, parcel);
                return new GoogleSignInOptions(optionsInt, optionsScopes, account, optionsFlag4, optionsFlag5, optionsFlag6, optionsString7, optionsString8, optionsExtensions, optionsString10);
            case 5:
                int end4 = CommonUtils.readObjectHeader(parcel);
                String accountString4 = "";
                String accountString8 = "";
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < end4) {
                    int readInt4 = parcel.readInt();
                    char c = (char) readInt4;
                    if (c == 4) {
                        accountString4 = CommonUtils.readString(readInt4, parcel);
                    } else if (c == 7) {
                        googleSignInAccount = (GoogleSignInAccount) CommonUtils.readParcelable(parcel, readInt4, GoogleSignInAccount.CREATOR);
                    } else if (c != '\b') {
                        CommonUtils.skipField(readInt4, parcel);
                    } else {
                        accountString8 = CommonUtils.readString(readInt4, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end4, parcel);
                return new SignInAccount(accountString4, googleSignInAccount, accountString8);
            case 6:
                int end5 = CommonUtils.readObjectHeader(parcel);
                boolean flagValue = false;
                while (parcel.dataPosition() < end5) {
                    int readInt5 = parcel.readInt();
                    if ((char) readInt5 != 1) {
                        CommonUtils.skipField(readInt5, parcel);
                    } else {
                        flagValue = CommonUtils.readBoolean(readInt5, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end5, parcel);
                return new zzz(flagValue);
            case 7:
                int end6 = CommonUtils.readObjectHeader(parcel);
                long longValue = 0;
                while (parcel.dataPosition() < end6) {
                    int readInt6 = parcel.readInt();
                    if ((char) readInt6 != 1) {
                        CommonUtils.skipField(readInt6, parcel);
                    } else {
                        longValue = CommonUtils.readLong(readInt6, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end6, parcel);
                return new zzab(longValue);
            case 8:
                int end7 = CommonUtils.readObjectHeader(parcel);
                boolean flagValue2 = false;
                while (parcel.dataPosition() < end7) {
                    int readInt7 = parcel.readInt();
                    if ((char) readInt7 != 1) {
                        CommonUtils.skipField(readInt7, parcel);
                    } else {
                        flagValue2 = CommonUtils.readBoolean(readInt7, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end7, parcel);
                return new zzad(flagValue2);
            case 9:
                int end8 = CommonUtils.readObjectHeader(parcel);
                boolean paymentFlag = false;
                while (parcel.dataPosition() < end8) {
                    int readInt8 = parcel.readInt();
                    if ((char) readInt8 != 1) {
                        CommonUtils.skipField(readInt8, parcel);
                    } else {
                        paymentFlag = CommonUtils.readBoolean(readInt8, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end8, parcel);
                return new GoogleThirdPartyPaymentExtension(paymentFlag);
            case 10:
                int end9 = CommonUtils.readObjectHeader(parcel);
                String stringValue = null;
                while (parcel.dataPosition() < end9) {
                    int readInt9 = parcel.readInt();
                    if ((char) readInt9 != 1) {
                        CommonUtils.skipField(readInt9, parcel);
                    } else {
                        stringValue = CommonUtils.readString(readInt9, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end9, parcel);
                return new zzag(stringValue);
            case 11:
                int end10 = CommonUtils.readObjectHeader(parcel);
                byte[] thirdBytes = null;
                byte[] secondBytes = null;
                byte[] firstBytes = null;
                BinaryData binaryData3 = null;
                int intValue2 = 0;
                while (parcel.dataPosition() < end10) {
                    int readInt10 = parcel.readInt();
                    char c2 = (char) readInt10;
                    if (c2 == 1) {
                        firstBytes = CommonUtils.readByteArray(readInt10, parcel);
                    } else if (c2 == 2) {
                        secondBytes = CommonUtils.readByteArray(readInt10, parcel);
                    } else if (c2 == 3) {
                        thirdBytes = CommonUtils.readByteArray(readInt10, parcel);
                    } else if (c2 != 4) {
                        CommonUtils.skipField(readInt10, parcel);
                    } else {
                        intValue2 = CommonUtils.readInt(readInt10, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end10, parcel);
                if (firstBytes == null) {
                    binaryData2 = null;
                } else {
                    binaryData2 = ByteArrays.toBinaryData(firstBytes.length, firstBytes);
                }
                if (secondBytes == null) {
                    binaryData = null;
                } else {
                    binaryData = ByteArrays.toBinaryData(secondBytes.length, secondBytes);
                }
                if (thirdBytes != null) {
                    binaryData3 = ByteArrays.toBinaryData(thirdBytes.length, thirdBytes);
                }
                return new zzai(binaryData2, binaryData, binaryData3, intValue2);
            case 12:
                int end11 = CommonUtils.readObjectHeader(parcel);
                byte[][] byteArrays = null;
                while (parcel.dataPosition() < end11) {
                    int readInt11 = parcel.readInt();
                    if ((char) readInt11 != 1) {
                        CommonUtils.skipField(readInt11, parcel);
                    } else {
                        byteArrays = CommonUtils.readByteArrays(readInt11, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end11, parcel);
                return new zzak(byteArrays);
            case 13:
                int end12 = CommonUtils.readObjectHeader(parcel);
                ArrayList parametersList = null;
                AuthenticatorSelectionCriteria selectionCriteria = null;
                PublicKeyCredentialRpEntity rpEntity = null;
                Integer creationInteger = null;
                TokenBinding tokenBinding = null;
                String creationString11 = null;
                byte[] creationBytes = null;
                Double creationDouble = null;
                AuthenticationExtensions creationExtensions = null;
                ArrayList descriptorsList = null;
                String creationString13 = null;
                ResultReceiver resultReceiver = null;
                PublicKeyCredentialUserEntity userEntity = null;
                while (parcel.dataPosition() < end12) {
                    int readInt12 = parcel.readInt();
                    switch ((char) readInt12) {
                        case '\u0002':
                            rpEntity = (PublicKeyCredentialRpEntity) CommonUtils.readParcelable(parcel, readInt12, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case '\u0003':
                            userEntity = (PublicKeyCredentialUserEntity) CommonUtils.readParcelable(parcel, readInt12, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case '\u0004':
                            creationBytes = CommonUtils.readByteArray(readInt12, parcel);
                            break;
                        case '\u0005':
                            parametersList = CommonUtils.readTypedArrayList(parcel, readInt12, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case '\u0006':
                            creationDouble = CommonUtils.readDoubleOrNull(readInt12, parcel);
                            break;
                        case '\u0007':
                            descriptorsList = CommonUtils.readTypedArrayList(parcel, readInt12, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case '\b':
                            selectionCriteria = (AuthenticatorSelectionCriteria) CommonUtils.readParcelable(parcel, readInt12, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case '\t':
                            creationInteger = CommonUtils.readIntegerOrNull(readInt12, parcel);
                            break;
                        case '\n':
                            tokenBinding = (TokenBinding) CommonUtils.readParcelable(parcel, readInt12, TokenBinding.CREATOR);
                            break;
                        case '\u000b':
                            creationString11 = CommonUtils.readString(readInt12, parcel);
                            break;
                        case '\f':
                            creationExtensions = (AuthenticationExtensions) CommonUtils.readParcelable(parcel, readInt12, AuthenticationExtensions.CREATOR);
                            break;
                        case '\r':
                            creationString13 = CommonUtils.readString(readInt12, parcel);
                            break;
                        case '\u000e':
                            resultReceiver = (ResultReceiver) CommonUtils.readParcelable(parcel, readInt12, ResultReceiver.CREATOR);
                            break;
                        default:
                            CommonUtils.skipField(readInt12, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end12, parcel);
                return new PublicKeyCredentialCreationOptions(rpEntity, userEntity, creationBytes, parametersList, creationDouble, descriptorsList, selectionCriteria, creationInteger, tokenBinding, creationString11, creationExtensions, creationString13, resultReceiver);
            case 14:
                int end13 = CommonUtils.readObjectHeader(parcel);
                AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs = null;
                AuthenticatorErrorResponse authenticatorErrorResponse = null;
                AuthenticatorAssertionResponse authenticatorAssertionResponse = null;
                AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
                byte[] credentialBytes = null;
                String credentialString8 = null;
                String credentialString2 = null;
                String credentialString1 = null;
                String credentialString9 = null;

                while (parcel.dataPosition() < end13) {
                    int readInt13 = parcel.readInt();
                    switch ((char) readInt13) {
                        case '\u0001':
                            credentialString1 = CommonUtils.readString(readInt13, parcel);
                            break;
                        case '\u0002':
                            credentialString2 = CommonUtils.readString(readInt13, parcel);
                            break;
                        case '\u0003':
                            credentialBytes = CommonUtils.readByteArray(readInt13, parcel);
                            break;
                        case '\u0004':
                            authenticatorAttestationResponse = (AuthenticatorAttestationResponse) CommonUtils.readParcelable(parcel, readInt13, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case '\u0005':
                            authenticatorAssertionResponse = (AuthenticatorAssertionResponse) CommonUtils.readParcelable(parcel, readInt13, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        case '\u0006':
                            authenticatorErrorResponse = (AuthenticatorErrorResponse) CommonUtils.readParcelable(parcel, readInt13, AuthenticatorErrorResponse.CREATOR);
                            break;
                        case '\u0007':
                            authenticationExtensionsClientOutputs = (AuthenticationExtensionsClientOutputs) CommonUtils.readParcelable(parcel, readInt13, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        case '\b':
                            credentialString8 = CommonUtils.readString(readInt13, parcel);
                            break;
                        case '\t':
                            credentialString9 = CommonUtils.readString(readInt13, parcel);
                            break;
                        default:
                            CommonUtils.skipField(readInt13, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end13, parcel);
                return new PublicKeyCredential(credentialString1, credentialString2, credentialBytes, authenticatorAttestationResponse, authenticatorAssertionResponse, authenticatorErrorResponse, authenticationExtensionsClientOutputs, credentialString8, credentialString9);
            case 15:
                int end14 = CommonUtils.readObjectHeader(parcel);
                String descriptorString = null;
                byte[] descriptorBytes = null;
                ArrayList transports = null;

                while (parcel.dataPosition() < end14) {
                    int readInt14 = parcel.readInt();
                    char c3 = (char) readInt14;
                    if (c3 == 2) {
                        descriptorString = CommonUtils.readString(readInt14, parcel);
                    } else if (c3 == 3) {
                        descriptorBytes = CommonUtils.readByteArray(readInt14, parcel);
                    } else if (c3 != 4) {
                        CommonUtils.skipField(readInt14, parcel);
                    } else {
                        transports = CommonUtils.readTypedArrayList(parcel, readInt14, Transport.CREATOR);
                    }
                }
                CommonUtils.validateParcelPosition(end14, parcel);
                return new PublicKeyCredentialDescriptor(descriptorString, descriptorBytes, transports);
            case 16:
                int end15 = CommonUtils.readObjectHeader(parcel);
                Integer parametersInteger = null;
                String parametersString = null;

                while (parcel.dataPosition() < end15) {
                    int readInt15 = parcel.readInt();
                    char c4 = (char) readInt15;
                    if (c4 == 2) {
                        parametersString = CommonUtils.readString(readInt15, parcel);
                    } else if (c4 != 3) {
                        CommonUtils.skipField(readInt15, parcel);
                    } else {
                        parametersInteger = CommonUtils.readIntegerOrNull(readInt15, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end15, parcel);
                return new PublicKeyCredentialParameters(parametersString, parametersInteger);
            case 17:
                int end16 = CommonUtils.readObjectHeader(parcel);
                Integer requestInteger = null;
                Double requestDouble = null;
                TokenBinding requestTokenBinding = null;
                String requestString4 = null;
                AuthenticationExtensions requestExtensions = null;
                byte[] requestBytes = null;
                ResultReceiver requestReceiver = null;
                ArrayList requestDescriptors = null;
                String requestString8 = null;
                Long requestLong = null;
                String requestString11 = null;

                while (parcel.dataPosition() < end16) {
                    int readInt16 = parcel.readInt();
                    switch ((char) readInt16) {
                        case '\u0002':
                            requestBytes = CommonUtils.readByteArray(readInt16, parcel);
                            break;
                        case '\u0003':
                            requestDouble = CommonUtils.readDoubleOrNull(readInt16, parcel);
                            break;
                        case '\u0004':
                            requestString4 = CommonUtils.readString(readInt16, parcel);
                            break;
                        case '\u0005':
                            requestDescriptors = CommonUtils.readTypedArrayList(parcel, readInt16, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case '\u0006':
                            requestInteger = CommonUtils.readIntegerOrNull(readInt16, parcel);
                            break;
                        case '\u0007':
                            requestTokenBinding = (TokenBinding) CommonUtils.readParcelable(parcel, readInt16, TokenBinding.CREATOR);
                            break;
                        case '\b':
                            requestString8 = CommonUtils.readString(readInt16, parcel);
                            break;
                        case '\t':
                            requestExtensions = (AuthenticationExtensions) CommonUtils.readParcelable(parcel, readInt16, AuthenticationExtensions.CREATOR);
                            break;
                        case '\n':
                            requestLong = CommonUtils.readLongOrNull(readInt16, parcel);
                            break;
                        case '\u000b':
                            requestString11 = CommonUtils.readString(readInt16, parcel);
                            break;
                        case '\f':
                            requestReceiver = (ResultReceiver) CommonUtils.readParcelable(parcel, readInt16, ResultReceiver.CREATOR);
                            break;
                        default:
                            CommonUtils.skipField(readInt16, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end16, parcel);
                return new PublicKeyCredentialRequestOptions(requestBytes, requestDouble, requestString4, requestDescriptors, requestInteger, requestTokenBinding, requestString8, requestExtensions, requestLong, requestString11, requestReceiver);
            case 18:
                int end17 = CommonUtils.readObjectHeader(parcel);
                String rpString2 = null;
                String rpString3 = null;
                String rpString4 = null;

                while (parcel.dataPosition() < end17) {
                    int readInt17 = parcel.readInt();
                    char c5 = (char) readInt17;
                    if (c5 == 2) {
                        rpString2 = CommonUtils.readString(readInt17, parcel);
                    } else if (c5 == 3) {
                        rpString3 = CommonUtils.readString(readInt17, parcel);
                    } else if (c5 != 4) {
                        CommonUtils.skipField(readInt17, parcel);
                    } else {
                        rpString4 = CommonUtils.readString(readInt17, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end17, parcel);
                return new PublicKeyCredentialRpEntity(rpString2, rpString3, rpString4);
            case 19:
                int end18 = CommonUtils.readObjectHeader(parcel);
                String userString5 = null;
                String userString4 = null;
                String userString3 = null;
                byte[] userBytes = null;

                while (parcel.dataPosition() < end18) {
                    int readInt18 = parcel.readInt();
                    char c6 = (char) readInt18;
                    if (c6 == 2) {
                        userBytes = CommonUtils.readByteArray(readInt18, parcel);
                    } else if (c6 == 3) {
                        userString3 = CommonUtils.readString(readInt18, parcel);
                    } else if (c6 == 4) {
                        userString4 = CommonUtils.readString(readInt18, parcel);
                    } else if (c6 != 5) {
                        CommonUtils.skipField(readInt18, parcel);
                    } else {
                        userString5 = CommonUtils.readString(readInt18, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end18, parcel);
                return new PublicKeyCredentialUserEntity(userBytes, userString3, userString4, userString5);
            case 20:
                int end19 = CommonUtils.readObjectHeader(parcel);
                String stringValue2 = null;
                while (parcel.dataPosition() < end19) {
                    int readInt19 = parcel.readInt();
                    if ((char) readInt19 != 1) {
                        CommonUtils.skipField(readInt19, parcel);
                    } else {
                        stringValue2 = CommonUtils.readString(readInt19, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end19, parcel);
                return new zzaw(stringValue2);
            case 21:
                int end20 = CommonUtils.readObjectHeader(parcel);
                String tokenString2 = null;
                String tokenString3 = null;
                while (parcel.dataPosition() < end20) {
                    int readInt20 = parcel.readInt();
                    char c7 = (char) readInt20;
                    if (c7 == 2) {
                        tokenString2 = CommonUtils.readString(readInt20, parcel);
                    } else if (c7 != 3) {
                        CommonUtils.skipField(readInt20, parcel);
                    } else {
                        tokenString3 = CommonUtils.readString(readInt20, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end20, parcel);
                return new TokenBinding(tokenString2, tokenString3);
            case 22:
                int end21 = CommonUtils.readObjectHeader(parcel);
                boolean uvmFlag = false;
                while (parcel.dataPosition() < end21) {
                    int readInt21 = parcel.readInt();
                    if ((char) readInt21 != 1) {
                        CommonUtils.skipField(readInt21, parcel);
                    } else {
                        uvmFlag = CommonUtils.readBoolean(readInt21, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end21, parcel);
                return new UserVerificationMethodExtension(uvmFlag);
            case 23:
                String requirementString = parcel.readString();
                try {
                    return UserVerificationRequirement.fromString(requirementString);
                } catch (zzbc e) {
                    throw new RuntimeException(e);
                }
            case 24:
                int end22 = CommonUtils.readObjectHeader(parcel);
                ArrayList uvmEntryList = null;
                while (parcel.dataPosition() < end22) {
                    int intReader2 = parcel.readInt();
                    if ((char) intReader2 != 1) {
                        CommonUtils.skipField(intReader2, parcel);
                    } else {
                        uvmEntryList = CommonUtils.readTypedArrayList(parcel, intReader2, UvmEntry.CREATOR);
                    }
                }
                CommonUtils.validateParcelPosition(end22, parcel);
                return new UvmEntries(uvmEntryList);
            case 25:
                int end23 = CommonUtils.readObjectHeader(parcel);
                short entryShort2 = 0;
                short entryShort3 = 0;
                int entryInt = 0;
                while (parcel.dataPosition() < end23) {
                    int readInt22 = parcel.readInt();
                    char c8 = (char) readInt22;
                    if (c8 == 1) {
                        entryInt = CommonUtils.readInt(readInt22, parcel);
                    } else if (c8 == 2) {
                        CommonUtils.checkSizeHeader(parcel, readInt22, 4);
                        entryShort2 = (short) parcel.readInt();
                    } else if (c8 != 3) {
                        CommonUtils.skipField(readInt22, parcel);
                    } else {
                        CommonUtils.checkSizeHeader(parcel, readInt22, 4);
                        entryShort3 = (short) parcel.readInt();
                    }
                }
                CommonUtils.validateParcelPosition(end23, parcel);
                return new UvmEntry(entryInt, entryShort2, entryShort3);
            case 26:
                int end24 = CommonUtils.readObjectHeader(parcel);
                zzh extraOutputs = null;
                UvmEntries uvmEntries = null;
                zzf byteOutputs = null;
                AuthenticationExtensionsCredPropsOutputs authenticationExtensionsCredPropsOutputs = null;
                String outputsString = null;
                while (parcel.dataPosition() < end24) {
                    int readInt23 = parcel.readInt();
                    char c9 = (char) readInt23;
                    if (c9 == 1) {
                        uvmEntries = (UvmEntries) CommonUtils.readParcelable(parcel, readInt23, UvmEntries.CREATOR);
                    } else if (c9 == 2) {
                        byteOutputs = (zzf) CommonUtils.readParcelable(parcel, readInt23, zzf.CREATOR);
                    } else if (c9 == 3) {
                        authenticationExtensionsCredPropsOutputs = (AuthenticationExtensionsCredPropsOutputs) CommonUtils.readParcelable(parcel, readInt23, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                    } else if (c9 == 4) {
                        extraOutputs = (zzh) CommonUtils.readParcelable(parcel, readInt23, zzh.CREATOR);
                    } else if (c9 != 5) {
                        CommonUtils.skipField(readInt23, parcel);
                    } else {
                        outputsString = CommonUtils.readString(readInt23, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end24, parcel);
                return new AuthenticationExtensionsClientOutputs(uvmEntries, byteOutputs, authenticationExtensionsCredPropsOutputs, extraOutputs, outputsString);
            case 27:
                int end25 = CommonUtils.readObjectHeader(parcel);
                zzaw textExtension = null;
                zzai binaryExtension = null;
                zzak byteArraysExtension = null;
                GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension = null;
                zzag stringExtension = null;
                zzu auxiliaryExtension = null;
                zzad flagExtension = null;
                zzab longExtension = null;
                zzz booleanExtension = null;
                UserVerificationMethodExtension userVerificationMethodExtension = null;
                zzs secondaryExtension = null;
                FidoAppIdExtension appIdExtension = null;
                while (parcel.dataPosition() < end25) {
                    int readInt26 = parcel.readInt();
                    switch ((char) readInt26) {
                        case '\u0002':
                            appIdExtension = (FidoAppIdExtension) CommonUtils.readParcelable(parcel, readInt26, FidoAppIdExtension.CREATOR);
                            break;
                        case '\u0003':
                            secondaryExtension = (zzs) CommonUtils.readParcelable(parcel, readInt26, zzs.CREATOR);
                            break;
                        case '\u0004':
                            userVerificationMethodExtension = (UserVerificationMethodExtension) CommonUtils.readParcelable(parcel, readInt26, UserVerificationMethodExtension.CREATOR);
                            break;
                        case '\u0005':
                            booleanExtension = (zzz) CommonUtils.readParcelable(parcel, readInt26, zzz.CREATOR);
                            break;
                        case '\u0006':
                            longExtension = (zzab) CommonUtils.readParcelable(parcel, readInt26, zzab.CREATOR);
                            break;
                        case '\u0007':
                            flagExtension = (zzad) CommonUtils.readParcelable(parcel, readInt26, zzad.CREATOR);
                            break;
                        case '\b':
                            auxiliaryExtension = (zzu) CommonUtils.readParcelable(parcel, readInt26, zzu.CREATOR);
                            break;
                        case '\t':
                            stringExtension = (zzag) CommonUtils.readParcelable(parcel, readInt26, zzag.CREATOR);
                            break;
                        case '\n':
                            googleThirdPartyPaymentExtension = (GoogleThirdPartyPaymentExtension) CommonUtils.readParcelable(parcel, readInt26, GoogleThirdPartyPaymentExtension.CREATOR);
                            break;
                        case '\u000b':
                            byteArraysExtension = (zzak) CommonUtils.readParcelable(parcel, readInt26, zzak.CREATOR);
                            break;
                        case '\f':
                            textExtension = (zzaw) CommonUtils.readParcelable(parcel, readInt26, zzaw.CREATOR);
                            break;
                        case '\r':
                            binaryExtension = (zzai) CommonUtils.readParcelable(parcel, readInt26, zzai.CREATOR);
                            break;
                        default:
                            CommonUtils.skipField(readInt26, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end25, parcel);
                return new AuthenticationExtensions(appIdExtension, secondaryExtension, userVerificationMethodExtension, booleanExtension, longExtension, flagExtension, auxiliaryExtension, stringExtension, googleThirdPartyPaymentExtension, byteArraysExtension, textExtension, binaryExtension);
            case 28:
                int end26 = CommonUtils.readObjectHeader(parcel);
                boolean credPropsFlag = false;
                while (parcel.dataPosition() < end26) {
                    int readInt24 = parcel.readInt();
                    if ((char) readInt24 != 1) {
                        CommonUtils.skipField(readInt24, parcel);
                    } else {
                        credPropsFlag = CommonUtils.readBoolean(readInt24, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end26, parcel);
                return new AuthenticationExtensionsCredPropsOutputs(credPropsFlag);
            default:
                int end27 = CommonUtils.readObjectHeader(parcel);
                BinaryData binaryData5 = null;
                byte[] leadingBytes = null;
                byte[] trailingBytes = null;

                while (parcel.dataPosition() < end27) {
                    int readInt25 = parcel.readInt();
                    char c10 = (char) readInt25;
                    if (c10 == 1) {
                        leadingBytes = CommonUtils.readByteArray(readInt25, parcel);
                    } else if (c10 != 2) {
                        CommonUtils.skipField(readInt25, parcel);
                    } else {
                        trailingBytes = CommonUtils.readByteArray(readInt25, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end27, parcel);
                if (leadingBytes == null) {
                    binaryData = null;
                } else {
                    binaryData = ByteArrays.toBinaryData(leadingBytes.length, leadingBytes);
                }
                if (trailingBytes != null) {
                    binaryData5 = ByteArrays.toBinaryData(trailingBytes.length, trailingBytes);
                }
                return new zzf(binaryData, binaryData5);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ShareVideo[i];
            case 1:
                return new ShareVideoContent[i];
            case 2:
                return new zzl[i];
            case 3:
                return new GoogleSignInAccount[i];
            case 4:
                return new GoogleSignInOptions[i];
            case 5:
                return new SignInAccount[i];
            case 6:
                return new zzz[i];
            case 7:
                return new zzab[i];
            case 8:
                return new zzad[i];
            case 9:
                return new GoogleThirdPartyPaymentExtension[i];
            case 10:
                return new zzag[i];
            case 11:
                return new zzai[i];
            case 12:
                return new zzak[i];
            case 13:
                return new PublicKeyCredentialCreationOptions[i];
            case 14:
                return new PublicKeyCredential[i];
            case 15:
                return new PublicKeyCredentialDescriptor[i];
            case 16:
                return new PublicKeyCredentialParameters[i];
            case 17:
                return new PublicKeyCredentialRequestOptions[i];
            case 18:
                return new PublicKeyCredentialRpEntity[i];
            case 19:
                return new PublicKeyCredentialUserEntity[i];
            case 20:
                return new zzaw[i];
            case 21:
                return new TokenBinding[i];
            case 22:
                return new UserVerificationMethodExtension[i];
            case 23:
                return new UserVerificationRequirement[i];
            case 24:
                return new UvmEntries[i];
            case 25:
                return new UvmEntry[i];
            case 26:
                return new AuthenticationExtensionsClientOutputs[i];
            case 27:
                return new AuthenticationExtensions[i];
            case 28:
                return new AuthenticationExtensionsCredPropsOutputs[i];
            default:
                return new zzf[i];
        }
    }
}
