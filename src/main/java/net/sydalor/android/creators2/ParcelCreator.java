package net.sydalor.android.creators2;

import android.accounts.Account;
import android.app.PendingIntent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.torvalix.app.core.common.model.video.JwVideoModel;
import com.torvalix.app.core.common.model.video.JwVideoPlayerModelLite;
import com.torvalix.app.core.common.model.video.VideoAdMetaData;
import com.torvalix.app.core.common.model.video.VideoModelType;
import com.torvalix.app.core.common.model.video.VideoOrientation;
import com.torvalix.app.core.common.model.video.VideoSettings;
import com.torvalix.app.core.common.model.video.YouTubeVideoPlayerModelLite;
import com.torvalix.app.core.common.model.video.YtVideoModel;
import com.torvalix.app.core.common.section.SectionTopStoryV2;
import com.torvalix.app.core.common.section.SectionTopicV2;
import com.torvalix.app.ui.sections.SectionTopStory;
import com.torvalix.app.ui.sections.SectionTopic;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zaaa;
import com.google.android.gms.common.internal.zab;
import com.google.android.gms.common.internal.zaw;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.common.internal.zzai;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.internal.auth.zzav;
import com.google.android.gms.internal.auth.zzax;
import com.google.android.gms.internal.auth.zzaz;
import com.google.android.gms.internal.auth.zzbb;
import com.google.android.gms.internal.auth.zzbw;
import com.google.android.material.badge.BadgeState$State;

import java.util.ArrayList;

import net.sydalor.android.safeparcel.ParcelUtils;

/**
 * One creator serves many Parcelable classes; the int passed to the constructor picks the class,
 * and createFromParcel and newArray must use the same numbering or arrays and objects will not
 * match.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which Parcelable class this creator builds.
    public final int type;

    /**
     * Values 0 to 28 select a specific class; any other value, including negatives, falls to the
     * default branch in both methods and builds zzj.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Two wire formats are handled here. Cases built with ParcelUtils read a header-delimited
        // block of tagged fields, so field order and unknown fields are tolerated; the plain cases
        // read values positionally and must match the writer's order exactly.
        switch (this.type) {
            case 0: {
                // Fields are read by id until the object's end position.
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                // Fields absent from the parcel keep these defaults, so a writer that omits a
                // field yields 0 or null here.
                int field1 = 0;
                String field2 = null;
                int field3 = 0;
                // The header gives the end position of this object; reading stops there so the
                // parcel is left at the start of whatever follows.
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    // The low 16 bits of the tag int hold the field id; the full int is still
                    // passed to the readers because it also carries the field's size.
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                // Unknown ids are skipped rather than rejected, so a writer that
                                // adds fields does not break this reader.
                                ParcelUtils.skipField(readInt, parcel);
                            } else {
                                field3 = ParcelUtils.readInt(readInt, parcel);
                            }
                        } else {
                            field2 = ParcelUtils.readString(readInt, parcel);
                        }
                    } else {
                        field1 = ParcelUtils.readInt(readInt, parcel);
                    }
                }
                // Fails if reading ran past the object's end, which means the data did not match
                // the header.
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new zzav(field1, field2, field3);
            }
            case 1: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                int field1 = 0;
                String field2 = null;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelUtils.skipField(readInt, parcel);
                        } else {
                            field2 = ParcelUtils.readString(readInt, parcel);
                        }
                    } else {
                        field1 = ParcelUtils.readInt(readInt, parcel);
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new zzax(field1, field2);
            }
            case 2: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                String field2 = null;
                byte[] bytes = null;
                int field1 = 0;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelUtils.skipField(readInt, parcel);
                            } else {
                                bytes = ParcelUtils.readByteArray(readInt, parcel);
                            }
                        } else {
                            field2 = ParcelUtils.readString(readInt, parcel);
                        }
                    } else {
                        field1 = ParcelUtils.readInt(readInt, parcel);
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new zzaz(field1, field2, bytes);
            }
            case 3: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                String field2 = null;
                int field1 = 0;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelUtils.skipField(readInt, parcel);
                            } else {
                                // The nested Parcelable is read with its own CREATOR, so its class
                                // does not need to be resolved by name.
                                pendingIntent = (PendingIntent) ParcelUtils.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                            }
                        } else {
                            field2 = ParcelUtils.readString(readInt, parcel);
                        }
                    } else {
                        field1 = ParcelUtils.readInt(readInt, parcel);
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new zzbb(field1, field2, pendingIntent);
            }
            case 4: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                String field2 = null;
                int field1 = 0;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelUtils.skipField(readInt, parcel);
                        } else {
                            field2 = ParcelUtils.readString(readInt, parcel);
                        }
                    } else {
                        field1 = ParcelUtils.readInt(readInt, parcel);
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new zzbw(field1, field2);
            }
            case 5:
                // This class reads its own fields in its constructor.
                return new BadgeState$State(parcel);
            case 6: {
                // The player model is written inline without a null marker, so it is always
                // present and always read first.
                JwVideoPlayerModelLite playerModel = JwVideoPlayerModelLite.CREATOR.createFromParcel(parcel);
                // Arguments are evaluated left to right, which is the wire order; reordering them
                // changes what is read. Each "readInt() == 0 ? null" is a presence flag: 0 means
                // null and nothing more follows, otherwise the value comes next. A nullable
                // Boolean therefore takes two ints, for example 1 then 0 reads as Boolean.FALSE.
                // VideoOrientation.valueOf throws if the string is null or not a constant name.
                return new JwVideoModel(playerModel, parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel), parcel.createStringArrayList(), parcel.readString(), parcel.readInt() == 0 ? null : VideoSettings.CREATOR.createFromParcel(parcel), parcel.readString(), VideoOrientation.valueOf(parcel.readString()), (VideoModelType) parcel.readParcelable(JwVideoModel.class.getClassLoader()), parcel.readString());
            }
            case 7:
                // The last value is a nullable Double: a presence int, then the double only when
                // the flag is nonzero.
                return new JwVideoPlayerModelLite(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()));
            case 8:
                return new VideoAdMetaData(parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.createStringArrayList());
            case 9:
                // Three nullable Booleans in a row each take a flag int plus a value int when
                // present, so up to six ints are read between the two string pairs.
                return new VideoSettings(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : VideoAdMetaData.CREATOR.createFromParcel(parcel));
            case 10:
                return new YouTubeVideoPlayerModelLite(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()));
            case 11:
                // Same positional layout style as case 6, but with no string list between the
                // image and the settings, so the two formats are not interchangeable.
                return new YtVideoModel(YouTubeVideoPlayerModelLite.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : VideoSettings.CREATOR.createFromParcel(parcel), (VideoModelType) parcel.readParcelable(YtVideoModel.class.getClassLoader()), parcel.readString());
            case 12: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                int field1 = 0;
                int field3 = 0;
                ParcelFileDescriptor fileDescriptor = null;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelUtils.skipField(readInt, parcel);
                            } else {
                                field3 = ParcelUtils.readInt(readInt, parcel);
                            }
                        } else {
                            fileDescriptor = (ParcelFileDescriptor) ParcelUtils.readParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
                        }
                    } else {
                        field1 = ParcelUtils.readInt(readInt, parcel);
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new BitmapTeleporter(field1, fileDescriptor, field3);
            }
            case 13: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                Bundle bundle = null;
                // Missing array fields stay null rather than empty.
                CursorWindow[] cursorWindows = null;
                String[] strings = null;
                int field1000 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 1000) {
                                        ParcelUtils.skipField(readInt, parcel);
                                    } else {
                                        field1000 = ParcelUtils.readInt(readInt, parcel);
                                    }
                                } else {
                                    bundle = ParcelUtils.readBundle(readInt, parcel);
                                }
                            } else {
                                field3 = ParcelUtils.readInt(readInt, parcel);
                            }
                        } else {
                            cursorWindows = (CursorWindow[]) ParcelUtils.readTypedArray(parcel, readInt, CursorWindow.CREATOR);
                        }
                    } else {
                        strings = ParcelUtils.readStringArray(readInt, parcel);
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                // The id 1000 field goes first in the constructor even though it has the highest
                // id; the tags decide where each value lands, not their order in the parcel.
                DataHolder dataHolder = new DataHolder(field1000, strings, cursorWindows, field3, bundle);
                // Called after construction, before the holder is handed out; skipping it returns
                // a DataHolder that has not been through this step.
                dataHolder.zaa();
                return dataHolder;
            }
            case 14:
                // The boolean is written as an int; any nonzero value reads as true.
                return new SectionTopStory(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 15: {
                String string1 = parcel.readString();
                String string2 = parcel.readString();
                String string3 = parcel.readString();
                // The count comes straight from the parcel and sizes the list up front; a negative
                // count throws in the ArrayList constructor.
                int topicCount = parcel.readInt();
                ArrayList<SectionTopic> topics = new ArrayList<>(topicCount);
                // The loop uses != rather than <, so it relies on the count being nonnegative,
                // which the constructor above already enforces.
                for (int index = 0; index != topicCount; index++) {
                    topics.add(SectionTopic.CREATOR.createFromParcel(parcel));
                }
                // Read with a class loader, so the writer must use writeParcelable, which stores a
                // class name before the data.
                GraphqlQueryType queryType = (GraphqlQueryType) parcel.readParcelable(SectionTopic.class.getClassLoader());
                String string4 = parcel.readString();
                String string5 = parcel.readString();
                String string6 = parcel.readString();
                int storyCount = parcel.readInt();
                ArrayList<SectionTopStory> stories = new ArrayList<>(storyCount);
                for (int index = 0; index != storyCount; index++) {
                    stories.add(SectionTopStory.CREATOR.createFromParcel(parcel));
                }
                return new SectionTopic(string1, string2, string3, topics, queryType, string4, string5, string6, stories);
            }
            case 16: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                Uri uri = null;
                int field1 = 0;
                int field4 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelUtils.skipField(readInt, parcel);
                                } else {
                                    field4 = ParcelUtils.readInt(readInt, parcel);
                                }
                            } else {
                                field3 = ParcelUtils.readInt(readInt, parcel);
                            }
                        } else {
                            uri = (Uri) ParcelUtils.readParcelable(parcel, readInt, Uri.CREATOR);
                        }
                    } else {
                        field1 = ParcelUtils.readInt(readInt, parcel);
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new WebImage(field1, uri, field3, field4);
            }
            case 17:
                return new SectionTopStoryV2(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 18: {
                String string1 = parcel.readString();
                String string2 = parcel.readString();
                String string3 = parcel.readString();
                int topicCount = parcel.readInt();
                // Same count rules as case 15: a negative count throws before any element is read.
                ArrayList<SectionTopicV2> topics = new ArrayList<>(topicCount);
                for (int index = 0; index != topicCount; index++) {
                    topics.add(SectionTopicV2.CREATOR.createFromParcel(parcel));
                }
                // Unlike case 15, the query type is read directly through its CREATOR with no
                // class name or null marker, so the writer must write it inline and it can never
                // be null.
                GraphqlQueryType queryType = GraphqlQueryType.CREATOR.createFromParcel(parcel);
                String string4 = parcel.readString();
                String string5 = parcel.readString();
                String string6 = parcel.readString();
                int storyCount = parcel.readInt();
                ArrayList<SectionTopStoryV2> stories = new ArrayList<>(storyCount);
                for (int index = 0; index != storyCount; index++) {
                    stories.add(SectionTopStoryV2.CREATOR.createFromParcel(parcel));
                }
                return new SectionTopicV2(string1, string2, string3, topics, queryType, string4, string5, string6, stories);
            }
            case 19: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                String field2 = null;
                int field1 = 0;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelUtils.skipField(readInt, parcel);
                        } else {
                            field2 = ParcelUtils.readString(readInt, parcel);
                        }
                    } else {
                        field1 = ParcelUtils.readInt(readInt, parcel);
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new ClientIdentity(field1, field2);
            }
            case 20: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                Scope[] scopes = null;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelUtils.skipField(readInt, parcel);
                                } else {
                                    scopes = (Scope[]) ParcelUtils.readTypedArray(parcel, readInt, Scope.CREATOR);
                                }
                            } else {
                                field3 = ParcelUtils.readInt(readInt, parcel);
                            }
                        } else {
                            field2 = ParcelUtils.readInt(readInt, parcel);
                        }
                    } else {
                        field1 = ParcelUtils.readInt(readInt, parcel);
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new zaaa(field1, field2, field3, scopes);
            }
            case 21: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                int field1 = 0;
                // Stays null when field 2 is absent, and that null goes to TelemetryData
                // unchanged.
                ArrayList invocations = null;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelUtils.skipField(readInt, parcel);
                        } else {
                            invocations = ParcelUtils.readTypedArrayList(parcel, readInt, MethodInvocation.CREATOR);
                        }
                    } else {
                        field1 = ParcelUtils.readInt(readInt, parcel);
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new TelemetryData(field1, invocations);
            }
            case 22: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                String field2 = null;
                boolean field5 = false;
                long field3 = 0;
                int field4 = 0;
                int field1 = 0;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        ParcelUtils.skipField(readInt, parcel);
                                    } else {
                                        field5 = ParcelUtils.readBoolean(readInt, parcel);
                                    }
                                } else {
                                    field4 = ParcelUtils.readInt(readInt, parcel);
                                }
                            } else {
                                field3 = ParcelUtils.readLong(readInt, parcel);
                            }
                        } else {
                            field2 = ParcelUtils.readString(readInt, parcel);
                        }
                    } else {
                        field1 = ParcelUtils.readInt(readInt, parcel);
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new zab(field1, field2, field3, field4, field5);
            }
            case 23: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                long field4 = 0;
                long field5 = 0;
                String field6 = null;
                String field7 = null;
                // Field 9 defaults to -1 rather than 0 when missing, so a reader cannot treat 0
                // and "absent" alike for this field.
                int field9 = -1;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field8 = 0;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    // A switch replaces the nested ifs here only because there are nine ids;
                    // unknown ids are still skipped.
                    switch (fieldId) {
                        case 1:
                            field1 = ParcelUtils.readInt(readInt, parcel);
                            break;
                        case 2:
                            field2 = ParcelUtils.readInt(readInt, parcel);
                            break;
                        case 3:
                            field3 = ParcelUtils.readInt(readInt, parcel);
                            break;
                        case 4:
                            field4 = ParcelUtils.readLong(readInt, parcel);
                            break;
                        case 5:
                            field5 = ParcelUtils.readLong(readInt, parcel);
                            break;
                        case 6:
                            field6 = ParcelUtils.readString(readInt, parcel);
                            break;
                        case 7:
                            field7 = ParcelUtils.readString(readInt, parcel);
                            break;
                        case 8:
                            field8 = ParcelUtils.readInt(readInt, parcel);
                            break;
                        case 9:
                            field9 = ParcelUtils.readInt(readInt, parcel);
                            break;
                        default:
                            ParcelUtils.skipField(readInt, parcel);
                            break;
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new MethodInvocation(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            case 24: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                int field1 = 0;
                int field3 = 0;
                GoogleSignInAccount googleSignInAccount = null;
                Account account = null;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelUtils.skipField(readInt, parcel);
                                } else {
                                    googleSignInAccount = (GoogleSignInAccount) ParcelUtils.readParcelable(parcel, readInt, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                field3 = ParcelUtils.readInt(readInt, parcel);
                            }
                        } else {
                            account = (Account) ParcelUtils.readParcelable(parcel, readInt, Account.CREATOR);
                        }
                    } else {
                        field1 = ParcelUtils.readInt(readInt, parcel);
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new zaw(field1, account, field3, googleSignInAccount);
            }
            case 25: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                IBinder iBinder = null;
                ConnectionResult connectionResult = null;
                int field1 = 0;
                boolean field4 = false;
                boolean field5 = false;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        ParcelUtils.skipField(readInt, parcel);
                                    } else {
                                        field5 = ParcelUtils.readBoolean(readInt, parcel);
                                    }
                                } else {
                                    field4 = ParcelUtils.readBoolean(readInt, parcel);
                                }
                            } else {
                                connectionResult = (ConnectionResult) ParcelUtils.readParcelable(parcel, readInt, ConnectionResult.CREATOR);
                            }
                        } else {
                            // The binder is read as a raw strong binder and passed on as is.
                            iBinder = ParcelUtils.readBinder(readInt, parcel);
                        }
                    } else {
                        field1 = ParcelUtils.readInt(readInt, parcel);
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new zay(field1, iBinder, connectionResult, field4, field5);
            }
            case 26: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                int field1 = 0;
                boolean field3 = false;
                int field4 = 0;
                int field5 = 0;
                boolean field2 = false;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        ParcelUtils.skipField(readInt, parcel);
                                    } else {
                                        field5 = ParcelUtils.readInt(readInt, parcel);
                                    }
                                } else {
                                    field4 = ParcelUtils.readInt(readInt, parcel);
                                }
                            } else {
                                field3 = ParcelUtils.readBoolean(readInt, parcel);
                            }
                        } else {
                            field2 = ParcelUtils.readBoolean(readInt, parcel);
                        }
                    } else {
                        field1 = ParcelUtils.readInt(readInt, parcel);
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new RootTelemetryConfiguration(field1, field2, field3, field4, field5);
            }
            case 27: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                int field1 = 0;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        ParcelUtils.skipField(readInt, parcel);
                    } else {
                        field1 = ParcelUtils.readInt(readInt, parcel);
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new zzai(field1);
            }
            case 28:
                // BinderWrapper reads itself from the parcel; the second argument is passed as
                // null.
                return new BinderWrapper(parcel, null);
            // Every type number without its own case ends up here, so adding a class needs a new
            // case in both methods or it will be parsed as zzj.
            default: {
                int readObjectHeader = ParcelUtils.readObjectHeader(parcel);
                Bundle bundle = null;
                int field3 = 0;
                Feature[] features = null;
                ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelUtils.skipField(readInt, parcel);
                                } else {
                                    connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration) ParcelUtils.readParcelable(parcel, readInt, ConnectionTelemetryConfiguration.CREATOR);
                                }
                            } else {
                                field3 = ParcelUtils.readInt(readInt, parcel);
                            }
                        } else {
                            features = (Feature[]) ParcelUtils.readTypedArray(parcel, readInt, Feature.CREATOR);
                        }
                    } else {
                        // Field 1 is a Bundle here, not an int as in most other tagged cases, so
                        // ids mean different things per class.
                        bundle = ParcelUtils.readBundle(readInt, parcel);
                    }
                }
                ParcelUtils.validateParcelPosition(readObjectHeader, parcel);
                return new zzj(bundle, features, field3, connectionTelemetryConfiguration);
            }
        }
    }

    /**
     * Must return an array of the exact class createFromParcel builds for the same type, since
     * typed array reads store those objects into it.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Keep this switch in step with createFromParcel: the same type number must name the same
        // class in both.
        switch (this.type) {
            case 0:
                return new zzav[size];
            case 1:
                return new zzax[size];
            case 2:
                return new zzaz[size];
            case 3:
                return new zzbb[size];
            case 4:
                return new zzbw[size];
            case 5:
                return new BadgeState$State[size];
            case 6:
                return new JwVideoModel[size];
            case 7:
                return new JwVideoPlayerModelLite[size];
            case 8:
                return new VideoAdMetaData[size];
            case 9:
                return new VideoSettings[size];
            case 10:
                return new YouTubeVideoPlayerModelLite[size];
            case 11:
                return new YtVideoModel[size];
            case 12:
                return new BitmapTeleporter[size];
            case 13:
                return new DataHolder[size];
            case 14:
                return new SectionTopStory[size];
            case 15:
                return new SectionTopic[size];
            case 16:
                return new WebImage[size];
            case 17:
                return new SectionTopStoryV2[size];
            case 18:
                return new SectionTopicV2[size];
            case 19:
                return new ClientIdentity[size];
            case 20:
                return new zaaa[size];
            case 21:
                return new TelemetryData[size];
            case 22:
                return new zab[size];
            case 23:
                return new MethodInvocation[size];
            case 24:
                return new zaw[size];
            case 25:
                return new zay[size];
            case 26:
                return new RootTelemetryConfiguration[size];
            case 27:
                return new zzai[size];
            case 28:
                return new BinderWrapper[size];
            default:
                // Matches the default branch of createFromParcel, including any type number above
                // 28 or below 0.
                return new zzj[size];
        }
    }
}
