package net.sydalor.android.parcelcreators;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.internal.location.zzeg;
import com.google.android.gms.internal.location.zzei;
import com.google.android.gms.internal.location.zzek;
import com.google.android.gms.internal.location.zzem;
import com.google.android.gms.internal.location.zzh;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.location.LocationRequest;
import com.google.android.play.core.hsdp.protocol.PrewarmRequest;
import com.google.android.play.core.hsdp.protocol.ReportRequest;
import com.google.firebase.perf.metrics.Trace;
import com.jwplayer.pub.api.configuration.DrmConfig;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.configuration.ads.AdRules;
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.VmapAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.dai.ImaDaiAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.ima.ImaVmapAdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;

import net.sydalor.android.adconfig.AdConfigHandler;
import net.sydalor.android.adparsing.AdRulesParser;
import net.sydalor.android.ads4.DispatchHolder;
import net.sydalor.android.adsettings.AdRulesSettings;
import net.sydalor.android.helpers2.CommonUtils;
import net.sydalor.android.playerconfig.CachedResource;
import net.sydalor.android.playerconfig.PlayerSettings;
import net.sydalor.android.config.RelatedConfigSettings;
import net.sydalor.android.parsing.DispatchParser;
import net.sydalor.android.providers.JsonParserProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and builds arrays for.
    public final int type;

    public MultiTypeParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int end = CommonUtils.readObjectHeader(parcel);
                RootTelemetryConfiguration rootTelemetryConfiguration = null;
                int[] firstArray = null;
                int[] secondArray = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            rootTelemetryConfiguration = (RootTelemetryConfiguration) CommonUtils.readParcelable(parcel, header,
                                    RootTelemetryConfiguration.CREATOR);
                            continue;
                        case '\u0002':
                            firstFlag = CommonUtils.readBoolean(header, parcel);
                            continue;
                        case '\u0003':
                            secondFlag = CommonUtils.readBoolean(header, parcel);
                            continue;
                        case '\u0004':
                            firstArray = CommonUtils.readIntArray(header, parcel);
                            continue;
                        case '\u0005':
                            intValue = CommonUtils.readInt(header, parcel);
                            continue;
                        case '\u0006':
                            secondArray = CommonUtils.readIntArray(header, parcel);
                            continue;
                        default:
                            CommonUtils.skipField(header, parcel);
                            continue;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, firstFlag, secondFlag, firstArray,
                        intValue, secondArray);
            }
            case 1:
                return new Trace(parcel, true, null);
            case 2: {
                byte[] data = new byte[parcel.readInt()];
                parcel.readByteArray(data);
                CachedResource cachedResource = new CachedResource();
                cachedResource.name = parcel.readString();
                cachedResource.data = data;
                return new DrmConfig(cachedResource, (byte) 0);
            }
            case 3: {
                DispatchHolder dispatchHolder = JsonParserProvider.getDispatchHolder();
                String string = parcel.readString();
                ArrayList playlist = parcel.createTypedArrayList(PlaylistItem.CREATOR);
                PlayerConfig playerConfig;
                try {
                    playerConfig = dispatchHolder.parsePlayerConfig(new JSONObject(string));
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    playerConfig = null;
                }
                PlayerSettings playerSettings = new PlayerSettings(playerConfig);
                playerSettings.playlist = playlist;
                return playerSettings.toPlayerConfig();
            }
            case 4: {
                String string = parcel.readString();
                RelatedConfigSettings relatedConfigSettings = new RelatedConfigSettings();
                RelatedConfig relatedConfig = new RelatedConfig(relatedConfigSettings, (byte) 0);
                try {
                    relatedConfig = DispatchParser.parseRelatedConfig(null, new JSONObject(string));
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
                return relatedConfig;
            }
            case 5: {
                String string = parcel.readString();
                AdRulesSettings adRulesSettings = new AdRulesSettings();
                AdRules adRules = new AdRules(adRulesSettings, (byte) 0);
                if (string == null) {
                    adRules = null;
                } else {
                    try {
                        adRules = AdRulesParser.parseAdRules(new JSONObject(string));
                    } catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                    }
                }
                return adRules;
            }
            case 6: {
                AdConfigHandler handler = JsonParserProvider.getHandler();
                String string = parcel.readString();
                VastAdvertisingConfig advertisingConfig;
                try {
                    advertisingConfig = (VastAdvertisingConfig) handler.fromJson(string);
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    advertisingConfig = null;
                }
                return advertisingConfig;
            }
            case 7: {
                AdConfigHandler handler = JsonParserProvider.getHandler();
                String string = parcel.readString();
                VmapAdvertisingConfig advertisingConfig;
                try {
                    advertisingConfig = (VmapAdvertisingConfig) handler.fromJson(string);
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    advertisingConfig = null;
                }
                return advertisingConfig;
            }
            case 8: {
                AdConfigHandler handler = JsonParserProvider.getHandler();
                String string = parcel.readString();
                ImaDaiAdvertisingConfig advertisingConfig;
                try {
                    advertisingConfig = (ImaDaiAdvertisingConfig) handler.fromJson(string);
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    advertisingConfig = null;
                }
                return advertisingConfig;
            }
            case 9: {
                int end = CommonUtils.readObjectHeader(parcel);
                boolean available = false;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            CommonUtils.skipField(header, parcel);
                            continue;
                        }
                        intValue = CommonUtils.readInt(header, parcel);
                        continue;
                    }
                    available = CommonUtils.readBoolean(header, parcel);
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new ModuleAvailabilityResponse(available, intValue);
            }
            case 10: {
                int end = CommonUtils.readObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        CommonUtils.skipField(header, parcel);
                        continue;
                    }
                    pendingIntent = (PendingIntent) CommonUtils.readParcelable(parcel, header, PendingIntent.CREATOR);
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new ModuleInstallIntentResponse(pendingIntent);
            }
            case 11: {
                int end = CommonUtils.readObjectHeader(parcel);
                int intValue = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            CommonUtils.skipField(header, parcel);
                            continue;
                        }
                        flag = CommonUtils.readBoolean(header, parcel);
                        continue;
                    }
                    intValue = CommonUtils.readInt(header, parcel);
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new ModuleInstallResponse(intValue, flag);
            }
            case 12: {
                int end = CommonUtils.readObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                Long firstLong = null;
                Long secondLong = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        CommonUtils.skipField(header, parcel);
                                        continue;
                                    }
                                    thirdInt = CommonUtils.readInt(header, parcel);
                                    continue;
                                }
                                secondLong = CommonUtils.readLongOrNull(header, parcel);
                                continue;
                            }
                            firstLong = CommonUtils.readLongOrNull(header, parcel);
                            continue;
                        }
                        secondInt = CommonUtils.readInt(header, parcel);
                        continue;
                    }
                    firstInt = CommonUtils.readInt(header, parcel);
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new ModuleInstallStatusUpdate(firstInt, secondInt, firstLong, secondLong, thirdInt);
            }
            case 13: {
                AdConfigHandler handler = JsonParserProvider.getHandler();
                String string = parcel.readString();
                ImaAdvertisingConfig advertisingConfig;
                try {
                    advertisingConfig = (ImaAdvertisingConfig) handler.fromJson(string);
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    advertisingConfig = null;
                }
                return advertisingConfig;
            }
            case 14: {
                AdConfigHandler handler = JsonParserProvider.getHandler();
                String string = parcel.readString();
                ImaVmapAdvertisingConfig advertisingConfig;
                try {
                    advertisingConfig = (ImaVmapAdvertisingConfig) handler.fromJson(string);
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    advertisingConfig = null;
                }
                return advertisingConfig;
            }
            case 15: {
                int end = CommonUtils.readObjectHeader(parcel);
                ArrayList arrayList = null;
                String string = null;
                boolean flag = false;
                String string2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    CommonUtils.skipField(header, parcel);
                                    continue;
                                }
                                string = CommonUtils.readString(header, parcel);
                                continue;
                            }
                            string2 = CommonUtils.readString(header, parcel);
                            continue;
                        }
                        flag = CommonUtils.readBoolean(header, parcel);
                        continue;
                    }
                    arrayList = CommonUtils.readTypedArrayList(parcel, header, Feature.CREATOR);
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new ApiFeatureRequest(arrayList, flag, string2, string);
            }
            case 16: {
                int end = CommonUtils.readObjectHeader(parcel);
                IBinder iBinder = null;
                IBinder iBinder2 = null;
                PendingIntent pendingIntent = null;
                String string = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0006') {
                                        CommonUtils.skipField(header, parcel);
                                        continue;
                                    }
                                    string = CommonUtils.readString(header, parcel);
                                    continue;
                                }
                                pendingIntent = (PendingIntent) CommonUtils.readParcelable(parcel, header,
                                        PendingIntent.CREATOR);
                                continue;
                            }
                            iBinder2 = CommonUtils.readBinder(header, parcel);
                            continue;
                        }
                        iBinder = CommonUtils.readBinder(header, parcel);
                        continue;
                    }
                    intValue = CommonUtils.readInt(header, parcel);
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zzee(intValue, iBinder, iBinder2, pendingIntent, string);
            }
            case 17: {
                int end = CommonUtils.readObjectHeader(parcel);
                long longValue = Long.MAX_VALUE;
                LocationRequest locationRequest = null;
                ArrayList arrayList = null;
                String string = null;
                boolean bl1 = false;
                boolean bl2 = false;
                boolean bl3 = false;
                boolean bl4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0005') {
                            if (fieldId != '\b') {
                                if (fieldId != '\t') {
                                    switch (fieldId) {
                                        case '\u000b':
                                            bl3 = CommonUtils.readBoolean(header, parcel);
                                            continue;
                                        case '\f':
                                            bl4 = CommonUtils.readBoolean(header, parcel);
                                            continue;
                                        case '\r':
                                            string = CommonUtils.readString(header, parcel);
                                            continue;
                                        case '\u000e':
                                            longValue = CommonUtils.readLong(header, parcel);
                                            continue;
                                        default:
                                            CommonUtils.skipField(header, parcel);
                                            continue;
                                    }
                                }
                                bl2 = CommonUtils.readBoolean(header, parcel);
                                continue;
                            }
                            bl1 = CommonUtils.readBoolean(header, parcel);
                            continue;
                        }
                        arrayList = CommonUtils.readTypedArrayList(parcel, header, ClientIdentity.CREATOR);
                        continue;
                    }
                    locationRequest = (LocationRequest) CommonUtils.readParcelable(parcel, header, LocationRequest.CREATOR);
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zzeg(locationRequest, arrayList, bl1, bl2, bl3, bl4, string, longValue);
            }
            case 18: {
                int end = CommonUtils.readObjectHeader(parcel);
                zzeg zzeg2 = null;
                IBinder iBinder = null;
                IBinder iBinder2 = null;
                PendingIntent pendingIntent = null;
                IBinder iBinder3 = null;
                String string = null;
                int intValue = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            intValue = CommonUtils.readInt(header, parcel);
                            continue;
                        case '\u0002':
                            zzeg2 = (zzeg) CommonUtils.readParcelable(parcel, header, zzeg.CREATOR);
                            continue;
                        case '\u0003':
                            iBinder = CommonUtils.readBinder(header, parcel);
                            continue;
                        case '\u0004':
                            pendingIntent = (PendingIntent) CommonUtils.readParcelable(parcel, header,
                                    PendingIntent.CREATOR);
                            continue;
                        case '\u0005':
                            iBinder2 = CommonUtils.readBinder(header, parcel);
                            continue;
                        case '\u0006':
                            iBinder3 = CommonUtils.readBinder(header, parcel);
                            continue;
                        case '\b':
                            string = CommonUtils.readString(header, parcel);
                            continue;
                        default:
                            CommonUtils.skipField(header, parcel);
                            continue;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zzei(intValue, zzeg2, iBinder, iBinder2, pendingIntent, iBinder3, string);
            }
            case 19: {
                int end = CommonUtils.readObjectHeader(parcel);
                int lastInt = -1;
                int firstInt = 0;
                short shortValue = 0;
                int secondInt = 0;
                long longValue = 0L;
                float floatValue = 0.0F;
                double firstDouble = 0.0;
                double secondDouble = 0.0;
                String string = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            string = CommonUtils.readString(header, parcel);
                            continue;
                        case '\u0002':
                            longValue = CommonUtils.readLong(header, parcel);
                            continue;
                        case '\u0003':
                            CommonUtils.checkSizeHeader(parcel, header, 4);
                            shortValue = (short) parcel.readInt();
                            continue;
                        case '\u0004':
                            CommonUtils.checkSizeHeader(parcel, header, 8);
                            firstDouble = parcel.readDouble();
                            continue;
                        case '\u0005':
                            CommonUtils.checkSizeHeader(parcel, header, 8);
                            secondDouble = parcel.readDouble();
                            continue;
                        case '\u0006':
                            floatValue = CommonUtils.readFloat(header, parcel);
                            continue;
                        case '\u0007':
                            firstInt = CommonUtils.readInt(header, parcel);
                            continue;
                        case '\b':
                            secondInt = CommonUtils.readInt(header, parcel);
                            continue;
                        case '\t':
                            lastInt = CommonUtils.readInt(header, parcel);
                            continue;
                        default:
                            CommonUtils.skipField(header, parcel);
                            continue;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zzek(string, firstInt, shortValue, firstDouble, secondDouble, floatValue, longValue, secondInt,
                        lastInt);
            }
            case 20: {
                int end = CommonUtils.readObjectHeader(parcel);
                String string = "";
                ArrayList arrayList = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                CommonUtils.skipField(header, parcel);
                                continue;
                            }
                            string = CommonUtils.readString(header, parcel);
                            continue;
                        }
                        pendingIntent = (PendingIntent) CommonUtils.readParcelable(parcel, header, PendingIntent.CREATOR);
                        continue;
                    }
                    arrayList = CommonUtils.readStringArrayList(header, parcel);
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zzem(arrayList, pendingIntent, string);
            }
            case 21: {
                int end = CommonUtils.readObjectHeader(parcel);
                String string = null;
                String string2 = null;
                String string3 = null;
                ArrayList arrayList = null;
                zze zze2 = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0003') {
                            if (fieldId != '\u0004') {
                                if (fieldId != '\u0006') {
                                    if (fieldId != '\u0007') {
                                        if (fieldId != '\b') {
                                            CommonUtils.skipField(header, parcel);
                                            continue;
                                        }
                                        arrayList = CommonUtils.readTypedArrayList(parcel, header, Feature.CREATOR);
                                        continue;
                                    }
                                    zze2 = (zze) CommonUtils.readParcelable(parcel, header, zze.CREATOR);
                                    continue;
                                }
                                string3 = CommonUtils.readString(header, parcel);
                                continue;
                            }
                            string2 = CommonUtils.readString(header, parcel);
                            continue;
                        }
                        string = CommonUtils.readString(header, parcel);
                        continue;
                    }
                    intValue = CommonUtils.readInt(header, parcel);
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zze(intValue, string, string2, string3, arrayList, zze2);
            }
            case 22: {
                int end = CommonUtils.readObjectHeader(parcel);
                zzh zzh2 = null;
                IBinder iBinder = null;
                IBinder iBinder2 = null;
                int intValue = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    CommonUtils.skipField(header, parcel);
                                    continue;
                                }
                                iBinder2 = CommonUtils.readBinder(header, parcel);
                                continue;
                            }
                            iBinder = CommonUtils.readBinder(header, parcel);
                            continue;
                        }
                        zzh2 = (zzh) CommonUtils.readParcelable(parcel, header, zzh.CREATOR);
                        continue;
                    }
                    intValue = CommonUtils.readInt(header, parcel);
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zzj(intValue, zzh2, iBinder, iBinder2);
            }
            case 23: {
                int end = CommonUtils.readObjectHeader(parcel);
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        CommonUtils.skipField(header, parcel);
                        continue;
                    }
                    status = (Status) CommonUtils.readParcelable(parcel, header, Status.CREATOR);
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zzl(status);
            }
            case 24: {
                int end = CommonUtils.readObjectHeader(parcel);
                int firstInt = 0;
                String string = null;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                CommonUtils.skipField(header, parcel);
                                continue;
                            }
                            secondInt = CommonUtils.readInt(header, parcel);
                            continue;
                        }
                        string = CommonUtils.readString(header, parcel);
                        continue;
                    }
                    firstInt = CommonUtils.readInt(header, parcel);
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new FavaDiagnosticsEntity(firstInt, string, secondInt);
            }
            case 25:
                return new PrewarmRequest(parcel, null);
            case 26:
                return new ReportRequest(parcel, null);
            case 27: {
                int end = CommonUtils.readObjectHeader(parcel);
                StringToIntConverter stringToIntConverter = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            CommonUtils.skipField(header, parcel);
                            continue;
                        }
                        stringToIntConverter = (StringToIntConverter) CommonUtils.readParcelable(parcel, header,
                                StringToIntConverter.CREATOR);
                        continue;
                    }
                    intValue = CommonUtils.readInt(header, parcel);
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zaa(intValue, stringToIntConverter);
            }
            case 28: {
                int end = CommonUtils.readObjectHeader(parcel);
                ArrayList arrayList = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            CommonUtils.skipField(header, parcel);
                            continue;
                        }
                        arrayList = CommonUtils.readTypedArrayList(parcel, header, zac.CREATOR);
                        continue;
                    }
                    intValue = CommonUtils.readInt(header, parcel);
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new StringToIntConverter(intValue, arrayList);
            }
            default: {
                int end = CommonUtils.readObjectHeader(parcel);
                int firstInt = 0;
                String string = null;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                CommonUtils.skipField(header, parcel);
                                continue;
                            }
                            secondInt = CommonUtils.readInt(header, parcel);
                            continue;
                        }
                        string = CommonUtils.readString(header, parcel);
                        continue;
                    }
                    firstInt = CommonUtils.readInt(header, parcel);
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zac(firstInt, string, secondInt);
            }
        }
    }

    @Override
    public final Object[] newArray(int n2) {
        switch (this.type) {
            case 0:
                return new ConnectionTelemetryConfiguration[n2];
            case 1:
                return new Trace[n2];
            case 2:
                return new DrmConfig[n2];
            case 3:
                return new PlayerConfig[n2];
            case 4:
                return new RelatedConfig[n2];
            case 5:
                return new AdRules[n2];
            case 6:
                return new VastAdvertisingConfig[n2];
            case 7:
                return new VmapAdvertisingConfig[n2];
            case 8:
                return new ImaDaiAdvertisingConfig[n2];
            case 9:
                return new ModuleAvailabilityResponse[n2];
            case 10:
                return new ModuleInstallIntentResponse[n2];
            case 11:
                return new ModuleInstallResponse[n2];
            case 12:
                return new ModuleInstallStatusUpdate[n2];
            case 13:
                return new ImaAdvertisingConfig[n2];
            case 14:
                return new ImaVmapAdvertisingConfig[n2];
            case 15:
                return new ApiFeatureRequest[n2];
            case 16:
                return new zzee[n2];
            case 17:
                return new zzeg[n2];
            case 18:
                return new zzei[n2];
            case 19:
                return new zzek[n2];
            case 20:
                return new zzem[n2];
            case 21:
                return new zze[n2];
            case 22:
                return new zzj[n2];
            case 23:
                return new zzl[n2];
            case 24:
                return new FavaDiagnosticsEntity[n2];
            case 25:
                return new PrewarmRequest[n2];
            case 26:
                return new ReportRequest[n2];
            case 27:
                return new zaa[n2];
            case 28:
                return new StringToIntConverter[n2];
            default:
                return new zac[n2];
        }
    }
}
