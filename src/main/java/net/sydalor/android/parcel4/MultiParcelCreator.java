/*
 * Rebuilds one of many Parcelable classes from a Parcel, with the class picked by the integer
 * fixed when the creator is constructed; one instance therefore serves exactly one type. newArray
 * and createFromParcel switch on that same number, so a given number must name the same class in
 * both, and any number outside 0 to 28 falls to GeofencingRequest in both. Cases 0 to 2 hand the
 * parcel to readParcelable or to a constructor. Every other case reads a length-bounded object
 * whose fields carry ids, using CommonUtils for the object header, each typed value, skipping and
 * the closing position check. Fields absent from the parcel keep the defaults set before the loop,
 * and all values are then passed positionally to the target constructor.
 */
package net.sydalor.android.parcel4;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import androidx.databinding.ObservableParcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.internal.location.zzek;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.DeviceOrientation;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepClassifyEvent;
import com.google.android.gms.location.SleepSegmentEvent;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzad;
import com.google.android.gms.location.zzal;
import com.google.android.gms.location.zzas;
import com.google.android.gms.location.zzb;

import net.sydalor.android.helpers2.CommonUtils;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator interface, so newArray returns Object[] and
 * createFromParcel returns Object for every selected type; nothing in the signatures ties an
 * instance to one class, only the type field does.
 */
public final class MultiParcelCreator
        implements Parcelable.Creator {

    /**
     * Chooses the class both methods work with: each of 0 to 28 names one class, and every other
     * value, negative ones included, reaches the default branches and produces GeofencingRequest.
     * It is final and set once, so it cannot change between a newArray call and a createFromParcel
     * call on the same instance.
     */
    public final int type;

    /**
     * Stores the number without a range check, so a mistyped value does not fail here; it quietly
     * selects GeofencingRequest in both methods.
     */
    public MultiParcelCreator(final int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(final int n) {
        // Must stay aligned with the switch in createFromParcel: each number has to give an array
        // of the class that method builds, for instance 10 gives LocationRequest[n] here and a
        // LocationRequest there. n goes straight to the array creation, so n = 0 yields an empty
        // array and a negative n throws NegativeArraySizeException.
        switch (this.type) {
            case 0: return new ObservableParcelable[n];
            // Cases 1 and 2 use fully qualified names because those classes are not imported; the
            // same two names appear in createFromParcel.
            case 1: return new com.lansano.otpublishers.headless.UI.DataModels.b[n];
            case 2: return new com.lansano.otpublishers.headless.UI.DataModels.e[n];
            case 3: return new AccountChangeEvent[n];
            case 4: return new AccountChangeEventsRequest[n];
            case 5: return new AccountChangeEventsResponse[n];
            case 6: return new TokenData[n];
            case 7: return new LastLocationRequest[n];
            case 8: return new LocationAvailability[n];
            case 9: return new zzad[n];
            case 10: return new LocationRequest[n];
            case 11: return new LocationSettingsRequest[n];
            case 12: return new LocationSettingsResult[n];
            case 13: return new LocationSettingsStates[n];
            case 14: return new zzal[n];
            case 15: return new SleepClassifyEvent[n];
            case 16: return new SleepSegmentEvent[n];
            case 17: return new SleepSegmentRequest[n];
            case 18: return new zzas[n];
            case 19: return new zzb[n];
            case 20: return new ActivityRecognitionResult[n];
            case 21: return new ActivityTransition[n];
            case 22: return new ActivityTransitionEvent[n];
            case 23: return new ActivityTransitionRequest[n];
            case 24: return new ActivityTransitionResult[n];
            case 25: return new CurrentLocationRequest[n];
            case 26: return new DetectedActivity[n];
            case 27: return new DeviceOrientation[n];
            case 28: return new DeviceOrientationRequest[n];
            // Reached for every number that no case lists, so a new type needs a case in both
            // switches ahead of this default, or its number keeps producing GeofencingRequest
            // arrays.
            default: return new GeofencingRequest[n];
        }
    }

    // Each case reads the fields of one parcel format by their ids; unknown ids are skipped.
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Each branch reads from the parcel's current position and leaves the position after the
        // object, so an enclosing reader can go on with the next value; the same type numbers as
        // in newArray select the branch.
        switch (this.type) {
            // Reads one nested Parcelable with this class's loader and wraps it; this branch has
            // no field loop or end bound, so readParcelable alone decides how far the position
            // moves.
            case 0: return new ObservableParcelable<>(parcel.readParcelable(MultiParcelCreator.class.getClassLoader()));
            // The whole parcel goes to the constructor at its current position; for cases 1 and 2
            // this code takes no end bound and runs no position check.
            case 1: return new com.lansano.otpublishers.headless.UI.DataModels.b(parcel);
            case 2: return new com.lansano.otpublishers.headless.UI.DataModels.e(parcel);
            case 3: {
                // The returned int serves as the exclusive end position of this object's data: the
                // loop below keeps reading headers while dataPosition is below it, so it has to be
                // read before any field.
                final int end = CommonUtils.readObjectHeader(parcel);
                // Each local starts at the value the object gets when its id does not occur in the
                // parcel; an object with empty data is built from these defaults alone.
                int field1 = 0;
                long field2 = 0L;
                String field3 = null;
                int field4 = 0;
                int field5 = 0;
                String field6 = null;
                // Fields may come in any order, and an id may repeat; a repeated id overwrites the
                // earlier value, since each branch simply assigns and nothing checks for
                // duplicates.
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    // The cast to char keeps the low 16 bits of the header as the field id, so a
                    // header of 0x00040003 selects id 3; the reader helpers still receive the full
                    // header, upper bits included.
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = CommonUtils.readLong(header, parcel);
                            break;
                        case 3:
                            field3 = CommonUtils.readString(header, parcel);
                            break;
                        case 4:
                            field4 = CommonUtils.readInt(header, parcel);
                            break;
                        case 5:
                            field5 = CommonUtils.readInt(header, parcel);
                            break;
                        case 6:
                            field6 = CommonUtils.readString(header, parcel);
                            break;
                        default:
                            // Every branch has to move the position past its own field; if this
                            // one did not, the next readInt would land inside the field's payload
                            // and take that data as a header.
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                // Runs only after the loop stops, so it sees the final position, which can lie
                // beyond end if the last field's reader went past it; it gets the same end that
                // bounded the loop.
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow id order 1 to 6; the constructor is positional, so swapping two
                // values of the same type, such as the ints of ids 4 and 5, would still compile
                // and build a wrong object.
                return new AccountChangeEvent(field1, field2, field3, field4, field5, field6);
            }
            case 4: {
                final int end = CommonUtils.readObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                String field3 = null;
                // Stays null when id 4 is absent, and the constructor then receives null.
                Account field4 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = CommonUtils.readInt(header, parcel);
                            break;
                        case 3:
                            field3 = CommonUtils.readString(header, parcel);
                            break;
                        case 4:
                            // Account.CREATOR builds the nested value; the helper's result is cast
                            // because it is not typed as Account.
                            field4 = (Account) CommonUtils.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow id order 1 to 4.
                return new AccountChangeEventsRequest(field1, field2, field3, field4);
            }
            case 5: {
                final int end = CommonUtils.readObjectHeader(parcel);
                int field1 = 0;
                // A raw ArrayList whose element type comes only from the creator passed at id 2;
                // it is null, not empty, when id 2 is missing.
                ArrayList field2 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readInt(header, parcel);
                            break;
                        case 2:
                            // Each element is produced by AccountChangeEvent.CREATOR, so this list
                            // depends on how that creator reads a single element.
                            field2 = CommonUtils.readTypedArrayList(parcel, header, AccountChangeEvent.CREATOR);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new AccountChangeEventsResponse(field1, field2);
            }
            case 6: {
                final int end = CommonUtils.readObjectHeader(parcel);
                int field1 = 0;
                String field2 = null;
                // A boxed Long rather than a long so that it can stay null; readLongOrNull is the
                // only nullable numeric read in this method, and a missing id 3 also leaves null.
                Long field3 = null;
                boolean field4 = false;
                boolean field5 = false;
                ArrayList field6 = null;
                String field7 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = CommonUtils.readString(header, parcel);
                            break;
                        case 3:
                            field3 = CommonUtils.readLongOrNull(header, parcel);
                            break;
                        case 4:
                            field4 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 5:
                            field5 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 6:
                            // Reads a list of strings; null when id 6 is absent.
                            field6 = CommonUtils.readStringArrayList(header, parcel);
                            break;
                        case 7:
                            field7 = CommonUtils.readString(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow id order 1 to 7.
                return new TokenData(field1, field2, field3, field4, field5, field6, field7);
            }
            case 7: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // When id 1 is absent the object gets Long.MAX_VALUE here, not 0.
                long field1 = Long.MAX_VALUE;
                int field2 = 0;
                boolean field3 = false;
                // Ids run 1, 2, 3 and 5: no branch handles id 4, so a field with that id reaches
                // skipField like any unknown id.
                zze field5 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readLong(header, parcel);
                            break;
                        case 2:
                            field2 = CommonUtils.readInt(header, parcel);
                            break;
                        case 3:
                            field3 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 5:
                            field5 = (zze) CommonUtils.readParcelable(parcel, header, zze.CREATOR);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // The four read values go in id order 1, 2, 3, 5.
                return new LastLocationRequest(field1, field2, field3, field5);
            }
            case 8: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // Defaults are 1, 1, 0 and 1000 for ids 1 to 4, null for the array and false for
                // id 6, each applied on its own when its id is missing.
                int field1 = 1;
                int field2 = 1;
                long field3 = 0L;
                int field4 = 1000;
                zzal[] field5 = null;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = CommonUtils.readInt(header, parcel);
                            break;
                        case 3:
                            field3 = CommonUtils.readLong(header, parcel);
                            break;
                        case 4:
                            field4 = CommonUtils.readInt(header, parcel);
                            break;
                        case 5:
                            // Reads an array whose elements come from zzal.CREATOR; case 14
                            // constructs the same class.
                            field5 = (zzal[]) CommonUtils.readTypedArray(parcel, header, zzal.CREATOR);
                            break;
                        case 6:
                            field6 = CommonUtils.readBoolean(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // The value of id 4 is passed first, ahead of ids 1, 2, 3, 5 and 6; a parcel
                // holding only id 4 = 0 gives LocationAvailability(0, 1, 1, 0L, null, false). Keep
                // this order when adding fields.
                return new LocationAvailability(field4, field1, field2, field3, field5, field6);
            }
            case 9: {
                final int end = CommonUtils.readObjectHeader(parcel);
                boolean field1 = false;
                zze field2 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 2:
                            // Nested zze value built by zze.CREATOR; null remains when id 2 is
                            // absent.
                            field2 = (zze) CommonUtils.readParcelable(parcel, header, zze.CREATOR);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow id order 1 and 2.
                return new zzad(field1, field2);
            }
            case 10: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // Defaults for absent ids: 102 for id 1, 3600000 and 600000 for ids 2 and 3,
                // Long.MAX_VALUE for ids 5 and 10, Integer.MAX_VALUE for id 6, -1 for id 11, and
                // zero, false or null for the rest.
                int field1 = 102;
                long field2 = 3600000L;
                long field3 = 600000L;
                long field5 = Long.MAX_VALUE;
                int field6 = Integer.MAX_VALUE;
                float field7 = 0.0F;
                long field8 = 0L;
                boolean field9 = false;
                long field10 = Long.MAX_VALUE;
                long field11 = -1L;
                int field12 = 0;
                int field13 = 0;
                boolean field15 = false;
                // Unlike case 19, the default here is a fresh empty WorkSource, so the constructor
                // gets a non-null WorkSource when id 16 is absent.
                WorkSource field16 = new WorkSource();
                zze field17 = null;
                // There are no branches for ids 4 and 14, so fields with those ids are skipped.
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = CommonUtils.readLong(header, parcel);
                            break;
                        case 3:
                            field3 = CommonUtils.readLong(header, parcel);
                            break;
                        case 5:
                            field5 = CommonUtils.readLong(header, parcel);
                            break;
                        case 6:
                            field6 = CommonUtils.readInt(header, parcel);
                            break;
                        case 7:
                            field7 = CommonUtils.readFloat(header, parcel);
                            break;
                        case 8:
                            field8 = CommonUtils.readLong(header, parcel);
                            break;
                        case 9:
                            field9 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 10:
                            field10 = CommonUtils.readLong(header, parcel);
                            break;
                        case 11:
                            field11 = CommonUtils.readLong(header, parcel);
                            break;
                        case 12:
                            field12 = CommonUtils.readInt(header, parcel);
                            break;
                        case 13:
                            field13 = CommonUtils.readInt(header, parcel);
                            break;
                        case 15:
                            field15 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 16:
                            field16 = (WorkSource) CommonUtils.readParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 17:
                            field17 = (zze) CommonUtils.readParcelable(parcel, header, zze.CREATOR);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Argument order differs from id order: 1, 2, 3, 8, 5, 10, 6, 7, 9, 11, 12, 13,
                // 15, 16, 17. Ids 8, 5 and 10 all hold longs, so a misordering among them would
                // still compile.
                return new LocationRequest(field1, field2, field3, field8, field5, field10, field6, field7, field9, field11, field12, field13, field15, field16, field17);
            }
            case 11: {
                final int end = CommonUtils.readObjectHeader(parcel);
                ArrayList field1 = null;
                boolean field2 = false;
                boolean field3 = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Each element comes from LocationRequest.CREATOR; the list stays null
                            // when id 1 is missing.
                            field1 = CommonUtils.readTypedArrayList(parcel, header, LocationRequest.CREATOR);
                            break;
                        case 2:
                            field2 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 3:
                            field3 = CommonUtils.readBoolean(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow id order 1 to 3.
                return new LocationSettingsRequest(field1, field2, field3);
            }
            case 12: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // Both start null and stay null when their id is missing; only the local names
                // differ from the other cases, and decoding works the same way.
                Status status = null;
                LocationSettingsStates locationSettingsStates = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            status = (Status) CommonUtils.readParcelable(parcel, header, Status.CREATOR);
                            break;
                        case 2:
                            locationSettingsStates = (LocationSettingsStates) CommonUtils.readParcelable(parcel, header, LocationSettingsStates.CREATOR);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new LocationSettingsResult(status, locationSettingsStates);
            }
            case 13: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // Six flags, each false unless its id is present; the constructor takes them in id
                // order 1 to 6.
                boolean field1 = false;
                boolean field2 = false;
                boolean field3 = false;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 2:
                            field2 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 3:
                            field3 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 4:
                            field4 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 5:
                            field5 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 6:
                            field6 = CommonUtils.readBoolean(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new LocationSettingsStates(field1, field2, field3, field4, field5, field6);
            }
            case 14: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // Ids 1 and 2 default to 1 and ids 3 and 4 to -1, so an object with no fields
                // becomes zzal(1, 1, -1L, -1L).
                int field1 = 1;
                int field2 = 1;
                long field3 = -1L;
                long field4 = -1L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = CommonUtils.readInt(header, parcel);
                            break;
                        case 3:
                            field3 = CommonUtils.readLong(header, parcel);
                            break;
                        case 4:
                            field4 = CommonUtils.readLong(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow id order 1 to 4.
                return new zzal(field1, field2, field3, field4);
            }
            case 15: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // Nine fields: eight ints and a boolean at id 8, each defaulting to 0 or false.
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                int field5 = 0;
                int field6 = 0;
                int field7 = 0;
                boolean field8 = false;
                int field9 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = CommonUtils.readInt(header, parcel);
                            break;
                        case 3:
                            field3 = CommonUtils.readInt(header, parcel);
                            break;
                        case 4:
                            field4 = CommonUtils.readInt(header, parcel);
                            break;
                        case 5:
                            field5 = CommonUtils.readInt(header, parcel);
                            break;
                        case 6:
                            field6 = CommonUtils.readInt(header, parcel);
                            break;
                        case 7:
                            field7 = CommonUtils.readInt(header, parcel);
                            break;
                        case 8:
                            field8 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 9:
                            field9 = CommonUtils.readInt(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow id order 1 to 9, so the single boolean sits eighth, between the
                // ints of ids 7 and 9.
                return new SleepClassifyEvent(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            case 16: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // Two longs at ids 1 and 2 come before three ints at ids 3 to 5, all defaulting to
                // zero.
                long field1 = 0L;
                long field2 = 0L;
                int field3 = 0;
                int field4 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readLong(header, parcel);
                            break;
                        case 2:
                            field2 = CommonUtils.readLong(header, parcel);
                            break;
                        case 3:
                            field3 = CommonUtils.readInt(header, parcel);
                            break;
                        case 4:
                            field4 = CommonUtils.readInt(header, parcel);
                            break;
                        case 5:
                            field5 = CommonUtils.readInt(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow id order 1 to 5.
                return new SleepSegmentEvent(field1, field2, field3, field4, field5);
            }
            case 17: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // A raw list whose elements come from zzas.CREATOR, the class case 18 constructs;
                // null when id 1 is missing.
                ArrayList field1 = null;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readTypedArrayList(parcel, header, zzas.CREATOR);
                            break;
                        case 2:
                            field2 = CommonUtils.readInt(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow id order 1 and 2.
                return new SleepSegmentRequest(field1, field2);
            }
            case 18: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // Four ints at ids 1 to 4, each 0 when absent.
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = CommonUtils.readInt(header, parcel);
                            break;
                        case 3:
                            field3 = CommonUtils.readInt(header, parcel);
                            break;
                        case 4:
                            field4 = CommonUtils.readInt(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow id order 1 to 4.
                return new zzas(field1, field2, field3, field4);
            }
            case 19: {
                final int end = CommonUtils.readObjectHeader(parcel);
                long field1 = 0L;
                boolean field2 = false;
                // WorkSource defaults to null here, while cases 10 and 25 default it to an empty
                // WorkSource.
                WorkSource field3 = null;
                String field4 = null;
                int[] field5 = null;
                boolean field6 = false;
                String field7 = null;
                long field8 = 0L;
                String field9 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readLong(header, parcel);
                            break;
                        case 2:
                            field2 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 3:
                            field3 = (WorkSource) CommonUtils.readParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 4:
                            field4 = CommonUtils.readString(header, parcel);
                            break;
                        case 5:
                            // Reads an int array; null when id 5 is absent.
                            field5 = CommonUtils.readIntArray(header, parcel);
                            break;
                        case 6:
                            field6 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 7:
                            field7 = CommonUtils.readString(header, parcel);
                            break;
                        case 8:
                            field8 = CommonUtils.readLong(header, parcel);
                            break;
                        case 9:
                            field9 = CommonUtils.readString(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Nine arguments in id order 1 to 9.
                return new zzb(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            case 20: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // A raw list at id 1, two longs, an int and a Bundle, with null or zero for any
                // missing id.
                ArrayList field1 = null;
                long field2 = 0L;
                long field3 = 0L;
                int field4 = 0;
                Bundle field5 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Each element comes from DetectedActivity.CREATOR, the class case 26
                            // constructs.
                            field1 = CommonUtils.readTypedArrayList(parcel, header, DetectedActivity.CREATOR);
                            break;
                        case 2:
                            field2 = CommonUtils.readLong(header, parcel);
                            break;
                        case 3:
                            field3 = CommonUtils.readLong(header, parcel);
                            break;
                        case 4:
                            field4 = CommonUtils.readInt(header, parcel);
                            break;
                        case 5:
                            // Reads a Bundle; null when id 5 is absent.
                            field5 = CommonUtils.readBundle(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow id order 1 to 5.
                return new ActivityRecognitionResult(field1, field2, field3, field4, field5);
            }
            case 21: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // Two ints at ids 1 and 2, each 0 when absent.
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = CommonUtils.readInt(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow id order 1 and 2.
                return new ActivityTransition(field1, field2);
            }
            case 22: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // Two ints and a long at ids 1 to 3, all zero when absent.
                int field1 = 0;
                int field2 = 0;
                long field3 = 0L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = CommonUtils.readInt(header, parcel);
                            break;
                        case 3:
                            field3 = CommonUtils.readLong(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow id order 1 to 3.
                return new ActivityTransitionEvent(field1, field2, field3);
            }
            case 23: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // Two raw lists built by different creators, one at id 1 and one at id 3, with a
                // string after each; any of the four is null when its id is absent.
                ArrayList field1 = null;
                String field2 = null;
                ArrayList field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readTypedArrayList(parcel, header, ActivityTransition.CREATOR);
                            break;
                        case 2:
                            field2 = CommonUtils.readString(header, parcel);
                            break;
                        case 3:
                            // Elements here come from ClientIdentity.CREATOR, not from
                            // ActivityTransition.CREATOR as at id 1.
                            field3 = CommonUtils.readTypedArrayList(parcel, header, ClientIdentity.CREATOR);
                            break;
                        case 4:
                            field4 = CommonUtils.readString(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow id order 1 to 4.
                return new ActivityTransitionRequest(field1, field2, field3, field4);
            }
            case 24: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // A raw list at id 1 and a Bundle at id 2, both null when absent.
                ArrayList field1 = null;
                Bundle field2 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Each element comes from ActivityTransitionEvent.CREATOR, the class
                            // case 22 constructs.
                            field1 = CommonUtils.readTypedArrayList(parcel, header, ActivityTransitionEvent.CREATOR);
                            break;
                        case 2:
                            field2 = CommonUtils.readBundle(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow id order 1 and 2.
                return new ActivityTransitionResult(field1, field2);
            }
            case 25: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // Defaults: Long.MAX_VALUE for ids 1 and 4, 102 for id 3, an empty WorkSource for
                // id 6, and zero, false or null otherwise.
                long field1 = Long.MAX_VALUE;
                int field2 = 0;
                int field3 = 102;
                long field4 = Long.MAX_VALUE;
                boolean field5 = false;
                WorkSource field6 = new WorkSource();
                int field7 = 0;
                // No branch handles id 8, so that field is skipped.
                zze field9 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readLong(header, parcel);
                            break;
                        case 2:
                            field2 = CommonUtils.readInt(header, parcel);
                            break;
                        case 3:
                            field3 = CommonUtils.readInt(header, parcel);
                            break;
                        case 4:
                            field4 = CommonUtils.readLong(header, parcel);
                            break;
                        case 5:
                            field5 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 6:
                            field6 = (WorkSource) CommonUtils.readParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 7:
                            field7 = CommonUtils.readInt(header, parcel);
                            break;
                        case 9:
                            field9 = (zze) CommonUtils.readParcelable(parcel, header, zze.CREATOR);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Argument order is ids 1, 2, 3, 4, 5, 7, 6, 9: the int of id 7 precedes the
                // WorkSource of id 6.
                return new CurrentLocationRequest(field1, field2, field3, field4, field5, field7, field6, field9);
            }
            case 26: {
                final int end = CommonUtils.readObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = CommonUtils.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = CommonUtils.readInt(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new DetectedActivity(field1, field2);
            }
            case 27: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // Locals cover ids 1 and 4 to 9; ids 2 and 3 have no branch and are skipped.
                float[] floatArray = null;
                float x = 0.0f;
                float y = 0.0f;
                long timeMillis = 0L;
                byte b7 = 0;
                float pitch = 0.0f;
                float heading = 0.0f;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            // Takes the payload size from the header; the skip below treats it as
                            // a byte count, and the position after this call is where the payload
                            // starts.
                            final int headerSize = CommonUtils.readHeaderSize(header, parcel);
                            final int dataPosition = parcel.dataPosition();
                            // A size of zero means no array was written: the field stays null, and
                            // with no payload there is nothing to skip. The break leaves the inner
                            // switch, not the loop.
                            if (headerSize == 0) {
                                floatArray = null;
                                break;
                            }
                            // createFloatArray reads the array from the payload start and moves
                            // the position by however much it consumed.
                            floatArray = parcel.createFloatArray();
                            // The position is then reset from the header size, so the next header
                            // is read at the field's declared end: with the payload starting at 40
                            // and a size of 16, reading resumes at 56 whatever createFloatArray
                            // used.
                            parcel.setDataPosition(dataPosition + headerSize);
                            break;
                        }
                        case 4:
                            x = CommonUtils.readFloat(header, parcel);
                            break;
                        case 5:
                            y = CommonUtils.readFloat(header, parcel);
                            break;
                        case 6:
                            timeMillis = CommonUtils.readLong(header, parcel);
                            break;
                        case 7:
                            // The value is read with a plain readInt, so the helper is given the
                            // expected size 4 with the header first.
                            CommonUtils.checkSizeHeader(parcel, header, 4);
                            // The cast keeps only the low 8 bits as a signed byte: 5 stays 5, 200
                            // becomes -56 and 0x1FF becomes -1.
                            b7 = (byte) parcel.readInt();
                            break;
                        case 8:
                            pitch = CommonUtils.readFloat(header, parcel);
                            break;
                        case 9:
                            heading = CommonUtils.readFloat(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow the order of the locals, that is ids 1 and 4 to 9.
                return new DeviceOrientation(floatArray, x, y, timeMillis, b7, pitch, heading);
            }
            case 28: {
                final int end = CommonUtils.readObjectHeader(parcel);
                // Only ids 2 and 6 are read; every other id, 1 included, goes to skipField, and
                // the parcel's values for them are dropped.
                long field2 = 0L;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = CommonUtils.readLong(header, parcel);
                            break;
                        case 6:
                            field6 = CommonUtils.readBoolean(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow id order 2 and 6.
                return new DeviceOrientationRequest(field2, field6);
            }
            default: {
                // Runs for every type number no case lists, so any value outside 0 to 28 decodes
                // as this layout.
                final int end = CommonUtils.readObjectHeader(parcel);
                ArrayList field1 = null;
                int field2 = 0;
                // No branch handles id 3, so that field is skipped.
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Each element comes from zzek.CREATOR; the list is null when id 1 is
                            // missing.
                            field1 = CommonUtils.readTypedArrayList(parcel, header, zzek.CREATOR);
                            break;
                        case 2:
                            field2 = CommonUtils.readInt(header, parcel);
                            break;
                        case 4:
                            field4 = CommonUtils.readString(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // The three read values go in id order 1, 2, 4.
                return new GeofencingRequest(field1, field2, field4);
            }
        }
    }
}
