/*
 * Rebuilds Parcel data into one of thirteen value types, chosen by the integer passed to the
 * constructor: kinds 0 to 11 each map to one type, and any other value maps to zzx.
 * createFromParcel reads an object header to find where the object ends. It then loops over tagged
 * fields, keeps the ids it knows in local variables, skips the rest, and calls the type's
 * constructor with those locals. newArray uses the same kind-to-type mapping, so arrays match the
 * objects produced. Some kinds decode nested objects through other types' CREATOR fields, so one
 * Parcel can be read recursively; the only state is the final kind field.
 */
package net.sydalor.android.ads2;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzc;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzee;
import com.google.android.gms.ads.internal.client.zzez;
import com.google.android.gms.ads.internal.client.zzfp;
import com.google.android.gms.ads.internal.client.zzfr;
import com.google.android.gms.ads.internal.client.zzft;
import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.client.zzt;
import com.google.android.gms.ads.internal.client.zzv;
import com.google.android.gms.ads.internal.client.zzx;

import net.sydalor.android.helpers2.CommonUtils;

import java.util.ArrayList;

/**
 * Creator shared by several ad parcel types; {@code kind} selects the type.
 * Each case reads tagged fields until the end of the object and skips unknown field ids.
 */
public final class AdParcelCreator implements Parcelable.Creator {
   /**
    * Set once at construction and read on every call to both methods, so one creator instance
    * always yields the same type and array type.
    */
   public final int kind;

   /**
    * The value is not range-checked: any kind outside 0 to 11, negative ones included, is accepted
    * and later selects the zzx branch in both methods.
    */
   public AdParcelCreator(int kind) {
      this.kind = kind;
   }

   /**
    * Reads from the parcel's current position and leaves the position after the object. A field
    * that never appears keeps its Java default (null, 0 or false) when passed to the constructor.
    * If an id appears twice, the later value wins, because each read overwrites the local.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch(this.kind) {
      case 0: {
         // The returned offset marks where this object's data ends; the loop below compares the
         // parcel position against it, and no field after it is read.
         int end = CommonUtils.readObjectHeader(parcel);
         String string1 = null;
         String string2 = null;

         // Each pass calls parcel.readInt(), which moves the position forward by four bytes, so
         // the loop always makes progress and stops once the position reaches end.
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header as the field id, while the
            // full header goes to the helper; for example, a header of 0x00080002 casts to 2 and
            // selects the second branch.
            switch((char)header) {
               case 1:
                  string1 = CommonUtils.readString(header, parcel);
                  break;
               case 2:
                  string2 = CommonUtils.readString(header, parcel);
                  break;
               default:
                  // Ids this case does not know go to skipField instead of failing, so data
                  // carrying extra fields still decodes into the same object.
                  CommonUtils.skipField(header, parcel);
            }
         }

         // Called after the loop stops and before construction, so the object is only built once
         // the position has been passed to validateParcelPosition with end.
         CommonUtils.validateParcelPosition(end, parcel);
         // Constructor arguments follow field-id order, 1 then 2.
         return new zzc(string1, string2);
      }
      case 1: {
         // Only field id 2 is consumed here; id 1 and every other id are skipped, so int2 stays 0
         // unless id 2 is present.
         int end = CommonUtils.readObjectHeader(parcel);
         int int2 = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if((char)header != 2) {
               CommonUtils.skipField(header, parcel);
            } else {
               int2 = CommonUtils.readInt(header, parcel);
            }
         }

         CommonUtils.validateParcelPosition(end, parcel);
         return new zzee(int2);
      }
      case 2: {
         int end = CommonUtils.readObjectHeader(parcel);
         String string2 = null;
         String string3 = null;
         zze nested4 = null;
         IBinder binder5 = null;
         // Declared out of id order, but the constructor call below still passes it first, as
         // field 1.
         int int1 = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
               case 1:
                  int1 = CommonUtils.readInt(header, parcel);
                  break;
               case 2:
                  string2 = CommonUtils.readString(header, parcel);
                  break;
               case 3:
                  string3 = CommonUtils.readString(header, parcel);
                  break;
               case 4:
                  // Field 4 is decoded with zze.CREATOR, the same type this case builds, so a zze
                  // can hold another zze; how deep the nesting goes depends only on the data.
                  nested4 = CommonUtils.readParcelable(parcel, header, zze.CREATOR);
                  break;
               case 5:
                  // Field 5 is read as a binder object rather than as a value, so it stays null
                  // when the field is absent.
                  binder5 = CommonUtils.readBinder(header, parcel);
                  break;
               default:
                  CommonUtils.skipField(header, parcel);
            }
         }

         CommonUtils.validateParcelPosition(end, parcel);
         // Arguments follow ids 1 to 5, whatever order the fields arrived in the parcel.
         return new zze(int1, string2, string3, nested4, binder5);
      }
      case 3: {
         int end = CommonUtils.readObjectHeader(parcel);
         String string3 = null;
         int int1 = 0;
         int int2 = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Two int fields and one string field; ids 1 and 2 both use readInt, so swapping their
            // case labels would silently swap the constructor's first two arguments.
            switch((char)header) {
               case 1:
                  int1 = CommonUtils.readInt(header, parcel);
                  break;
               case 2:
                  int2 = CommonUtils.readInt(header, parcel);
                  break;
               case 3:
                  string3 = CommonUtils.readString(header, parcel);
                  break;
               default:
                  CommonUtils.skipField(header, parcel);
            }
         }

         CommonUtils.validateParcelPosition(end, parcel);
         // Arguments follow ids 1, 2, 3.
         return new zzez(int1, int2, string3);
      }
      case 4: {
         int end = CommonUtils.readObjectHeader(parcel);
         int int2 = 0;
         int int4 = 0;
         boolean bool5 = false;
         String string1 = null;
         zzm nested3 = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
               case 1:
                  string1 = CommonUtils.readString(header, parcel);
                  break;
               case 2:
                  int2 = CommonUtils.readInt(header, parcel);
                  break;
               case 3:
                  // Field 3 holds a nested zzm, the type kind 8 produces; it is decoded through
                  // zzm.CREATOR, not through this creator instance, so the nested read does not
                  // depend on this instance's kind.
                  nested3 = CommonUtils.readParcelable(parcel, header, zzm.CREATOR);
                  break;
               case 4:
                  int4 = CommonUtils.readInt(header, parcel);
                  break;
               case 5:
                  bool5 = CommonUtils.readBoolean(header, parcel);
                  break;
               default:
                  CommonUtils.skipField(header, parcel);
            }
         }

         CommonUtils.validateParcelPosition(end, parcel);
         // Arguments follow ids 1 to 5: string, int, nested zzm, int, boolean.
         return new zzfp(string1, int2, nested3, int4, bool5);
      }
      case 5: {
         int end = CommonUtils.readObjectHeader(parcel);
         int int1 = 0;
         int int2 = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Same pair-of-ints shape as kind 3 without the string; ids other than 1 and 2 are
            // skipped.
            switch((char)header) {
               case 1:
                  int1 = CommonUtils.readInt(header, parcel);
                  break;
               case 2:
                  int2 = CommonUtils.readInt(header, parcel);
                  break;
               default:
                  CommonUtils.skipField(header, parcel);
            }
         }

         CommonUtils.validateParcelPosition(end, parcel);
         // Arguments follow ids 1 then 2.
         return new zzfr(int1, int2);
      }
      case 6: {
         int end = CommonUtils.readObjectHeader(parcel);
         String string15 = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only field id 15 is consumed; ids 1 to 14 and any others are skipped, so a parcel
            // without id 15 yields a zzft built with null.
            if((char)header != 15) {
               CommonUtils.skipField(header, parcel);
            } else {
               string15 = CommonUtils.readString(header, parcel);
            }
         }

         CommonUtils.validateParcelPosition(end, parcel);
         return new zzft(string15);
      }
      case 7: {
         int end = CommonUtils.readObjectHeader(parcel);
         boolean bool2 = false;
         boolean bool3 = false;
         boolean bool4 = false;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids start at 2 here; an id 1, if present, is skipped like any unknown id.
            switch((char)header) {
               case 2:
                  bool2 = CommonUtils.readBoolean(header, parcel);
                  break;
               case 3:
                  bool3 = CommonUtils.readBoolean(header, parcel);
                  break;
               case 4:
                  bool4 = CommonUtils.readBoolean(header, parcel);
                  break;
               default:
                  CommonUtils.skipField(header, parcel);
            }
         }

         CommonUtils.validateParcelPosition(end, parcel);
         // The three flags are passed in id order 2, 3, 4 and default to false when absent.
         return new zzfw(bool2, bool3, bool4);
      }
      case 8: {
         int end = CommonUtils.readObjectHeader(parcel);
         // Each local is named by type and field id, and the constructor at the end takes them in
         // id order 1 to 28. Adding a field therefore needs a local, a case label and a
         // constructor argument in the matching position.
         int int1 = 0;
         int int4 = 0;
         boolean bool6 = false;
         int int7 = 0;
         boolean bool8 = false;
         boolean bool18 = false;
         int int20 = 0;
         int int23 = 0;
         int int25 = 0;
         int int28 = 0;
         // long locals use 0L so absent long fields reach the constructor as zero, like the int
         // fields.
         long long2 = 0L;
         long long26 = 0L;
         long long27 = 0L;
         Bundle bundle3 = null;
         ArrayList list5 = null;
         String string9 = null;
         zzft nested10 = null;
         Location location11 = null;
         String string12 = null;
         Bundle bundle13 = null;
         Bundle bundle14 = null;
         ArrayList list15 = null;
         String string16 = null;
         String string17 = null;
         zzc nested19 = null;
         String string21 = null;
         ArrayList list22 = null;
         String string24 = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
               case 1:
                  int1 = CommonUtils.readInt(header, parcel);
                  break;
               case 2:
                  long2 = CommonUtils.readLong(header, parcel);
                  break;
               case 3:
                  bundle3 = CommonUtils.readBundle(header, parcel);
                  break;
               case 4:
                  int4 = CommonUtils.readInt(header, parcel);
                  break;
               case 5:
                  // Fields 5, 15 and 22 are read as string lists; absent ones stay null rather
                  // than becoming empty lists.
                  list5 = CommonUtils.readStringArrayList(header, parcel);
                  break;
               case 6:
                  bool6 = CommonUtils.readBoolean(header, parcel);
                  break;
               case 7:
                  int7 = CommonUtils.readInt(header, parcel);
                  break;
               case 8:
                  bool8 = CommonUtils.readBoolean(header, parcel);
                  break;
               case 9:
                  string9 = CommonUtils.readString(header, parcel);
                  break;
               case 10:
                  // Field 10 nests a zzft, the type kind 6 produces, decoded through its own
                  // CREATOR.
                  nested10 = CommonUtils.readParcelable(parcel, header, zzft.CREATOR);
                  break;
               case 11:
                  // Field 11 is decoded with the platform Location.CREATOR, so a nested Location
                  // is rebuilt like any other Parcelable.
                  location11 = CommonUtils.readParcelable(parcel, header, Location.CREATOR);
                  break;
               case 12:
                  string12 = CommonUtils.readString(header, parcel);
                  break;
               case 13:
                  bundle13 = CommonUtils.readBundle(header, parcel);
                  break;
               case 14:
                  bundle14 = CommonUtils.readBundle(header, parcel);
                  break;
               case 15:
                  list15 = CommonUtils.readStringArrayList(header, parcel);
                  break;
               case 16:
                  string16 = CommonUtils.readString(header, parcel);
                  break;
               case 17:
                  string17 = CommonUtils.readString(header, parcel);
                  break;
               case 18:
                  bool18 = CommonUtils.readBoolean(header, parcel);
                  break;
               case 19:
                  // Field 19 nests a zzc, the type kind 0 produces.
                  nested19 = CommonUtils.readParcelable(parcel, header, zzc.CREATOR);
                  break;
               case 20:
                  int20 = CommonUtils.readInt(header, parcel);
                  break;
               case 21:
                  string21 = CommonUtils.readString(header, parcel);
                  break;
               case 22:
                  list22 = CommonUtils.readStringArrayList(header, parcel);
                  break;
               case 23:
                  int23 = CommonUtils.readInt(header, parcel);
                  break;
               case 24:
                  string24 = CommonUtils.readString(header, parcel);
                  break;
               case 25:
                  int25 = CommonUtils.readInt(header, parcel);
                  break;
               case 26:
                  long26 = CommonUtils.readLong(header, parcel);
                  break;
               case 27:
                  long27 = CommonUtils.readLong(header, parcel);
                  break;
               case 28:
                  int28 = CommonUtils.readInt(header, parcel);
                  break;
               default:
                  CommonUtils.skipField(header, parcel);
            }
         }

         CommonUtils.validateParcelPosition(end, parcel);
         // For example, an object that carries only ids 1 and 2 yields a zzm with int1 and long2
         // set and every other argument 0, false or null.
         return new zzm(int1, long2, bundle3, int4, list5, bool6, int7, bool8, string9, nested10, location11, string12, bundle13, bundle14, list15, string16, string17, bool18, nested19, int20, string21, list22, int23, string24, int25, long26, long27, int28);
      }
      case 9: {
         int end = CommonUtils.readObjectHeader(parcel);
         // There is no case for id 1; this kind's ids run from 2 to 17, and an id 1 goes to
         // skipField.
         int int3 = 0;
         int int4 = 0;
         boolean bool5 = false;
         int int6 = 0;
         int int7 = 0;
         boolean bool9 = false;
         boolean bool10 = false;
         boolean bool11 = false;
         boolean bool12 = false;
         boolean bool13 = false;
         boolean bool14 = false;
         boolean bool15 = false;
         boolean bool16 = false;
         boolean bool17 = false;
         String string2 = null;
         zzr[] nestedArray8 = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
               case 2:
                  string2 = CommonUtils.readString(header, parcel);
                  break;
               case 3:
                  int3 = CommonUtils.readInt(header, parcel);
                  break;
               case 4:
                  int4 = CommonUtils.readInt(header, parcel);
                  break;
               case 5:
                  bool5 = CommonUtils.readBoolean(header, parcel);
                  break;
               case 6:
                  int6 = CommonUtils.readInt(header, parcel);
                  break;
               case 7:
                  int7 = CommonUtils.readInt(header, parcel);
                  break;
               case 8:
                  // Field 8 is an array decoded with zzr.CREATOR, the same type this case builds,
                  // so array entries can nest further zzr arrays.
                  nestedArray8 = CommonUtils.readTypedArray(parcel, header, zzr.CREATOR);
                  break;
               case 9:
                  bool9 = CommonUtils.readBoolean(header, parcel);
                  break;
               case 10:
                  bool10 = CommonUtils.readBoolean(header, parcel);
                  break;
               case 11:
                  bool11 = CommonUtils.readBoolean(header, parcel);
                  break;
               case 12:
                  bool12 = CommonUtils.readBoolean(header, parcel);
                  break;
               case 13:
                  bool13 = CommonUtils.readBoolean(header, parcel);
                  break;
               case 14:
                  bool14 = CommonUtils.readBoolean(header, parcel);
                  break;
               case 15:
                  bool15 = CommonUtils.readBoolean(header, parcel);
                  break;
               case 16:
                  bool16 = CommonUtils.readBoolean(header, parcel);
                  break;
               case 17:
                  bool17 = CommonUtils.readBoolean(header, parcel);
                  break;
               default:
                  CommonUtils.skipField(header, parcel);
            }
         }

         CommonUtils.validateParcelPosition(end, parcel);
         // The constructor takes the sixteen values in id order 2 to 17, with the nested array
         // seventh, matching field id 8.
         return new zzr(string2, int3, int4, bool5, int6, int7, nestedArray8, bool9, bool10, bool11, bool12, bool13, bool14, bool15, bool16, bool17);
      }
      case 10: {
         int end = CommonUtils.readObjectHeader(parcel);
         long long4 = 0L;
         String string3 = null;
         int int1 = 0;
         int int2 = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids 1 to 4 map to int, int, string, long.
            switch((char)header) {
               case 1:
                  int1 = CommonUtils.readInt(header, parcel);
                  break;
               case 2:
                  int2 = CommonUtils.readInt(header, parcel);
                  break;
               case 3:
                  string3 = CommonUtils.readString(header, parcel);
                  break;
               case 4:
                  long4 = CommonUtils.readLong(header, parcel);
                  break;
               default:
                  CommonUtils.skipField(header, parcel);
            }
         }

         CommonUtils.validateParcelPosition(end, parcel);
         // Arguments follow ids 1 to 4.
         return new zzt(int1, int2, string3, long4);
      }
      case 11: {
         int end = CommonUtils.readObjectHeader(parcel);
         String string1 = null;
         zze nested3 = null;
         Bundle bundle4 = null;
         String string5 = null;
         String string6 = null;
         String string7 = null;
         String string8 = null;
         long long2 = 0L;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
               case 1:
                  string1 = CommonUtils.readString(header, parcel);
                  break;
               case 2:
                  long2 = CommonUtils.readLong(header, parcel);
                  break;
               case 3:
                  // Field 3 nests a zze, the type kind 2 produces.
                  nested3 = CommonUtils.readParcelable(parcel, header, zze.CREATOR);
                  break;
               case 4:
                  // Field 4 is read as a Bundle; absent means null, not an empty Bundle.
                  bundle4 = CommonUtils.readBundle(header, parcel);
                  break;
               case 5:
                  string5 = CommonUtils.readString(header, parcel);
                  break;
               case 6:
                  string6 = CommonUtils.readString(header, parcel);
                  break;
               case 7:
                  string7 = CommonUtils.readString(header, parcel);
                  break;
               case 8:
                  string8 = CommonUtils.readString(header, parcel);
                  break;
               default:
                  CommonUtils.skipField(header, parcel);
            }
         }

         CommonUtils.validateParcelPosition(end, parcel);
         // Arguments follow ids 1 to 8; field 2 is a long and fields 5 to 8 are strings.
         return new zzv(string1, long2, nested3, bundle4, string5, string6, string7, string8);
      }
      // Reached for every kind other than 0 to 11. Like case 1 it reads only field id 2, but it
      // builds a zzx.
      default: {
         int end = CommonUtils.readObjectHeader(parcel);
         int int2 = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if((char)header != 2) {
               CommonUtils.skipField(header, parcel);
            } else {
               int2 = CommonUtils.readInt(header, parcel);
            }
         }

         CommonUtils.validateParcelPosition(end, parcel);
         // The parcel must hold zzx data here; data for another type is not rejected by id, since
         // unknown ids are just skipped.
         return new zzx(int2);
      }
      }
   }

   /**
    * Allocates an array of the concrete type for the current kind, using the same mapping as
    * createFromParcel; elements start as null. For example, kind 8 with size 3 gives a zzm array
    * of three nulls. A negative size throws NegativeArraySizeException.
    */
   @Override
   public final Object[] newArray(int size) {
      Object[] array;
      // Case labels here must stay in step with createFromParcel; otherwise arrays would hold a
      // different type than the objects this creator returns.
      switch(this.kind) {
      case 0:
         array = new zzc[size];
         break;
      case 1:
         array = new zzee[size];
         break;
      case 2:
         array = new zze[size];
         break;
      case 3:
         array = new zzez[size];
         break;
      case 4:
         array = new zzfp[size];
         break;
      case 5:
         array = new zzfr[size];
         break;
      case 6:
         array = new zzft[size];
         break;
      case 7:
         array = new zzfw[size];
         break;
      case 8:
         array = new zzm[size];
         break;
      case 9:
         array = new zzr[size];
         break;
      case 10:
         array = new zzt[size];
         break;
      case 11:
         array = new zzv[size];
         break;
      default:
         // Matches the default branch of createFromParcel, so out-of-range kinds get zzx arrays.
         array = new zzx[size];
      }

      // Declared as Object[] for the raw Creator interface, but the runtime class is the specific
      // array type, so casting it to that array type succeeds.
      return array;
   }
}
