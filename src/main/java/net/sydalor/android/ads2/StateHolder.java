package net.sydalor.android.ads2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.heartbeatinfo.HeartBeatInfo$HeartBeat;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.welredor.queryengine.queries.QueryWorker$QueryProcessStrategy;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import mnn.Android.R;

import net.sydalor.android.adlog.AdsLogger;
import net.sydalor.android.ads4.DispatchHolder;
import net.sydalor.android.ads4.EventPoster;
import net.sydalor.android.adshield.TextProperty;
import net.sydalor.android.appcore.CoreApp;
import net.sydalor.android.command.NamedCommand;
import net.sydalor.android.consent.ConsentFormHolder;
import net.sydalor.android.crdt.CRDTState;
import net.sydalor.android.crdt.StateCombiner;
import net.sydalor.android.crdt.TreeMerge;
import net.sydalor.android.crdt.ValueKind;
import net.sydalor.android.executors.TaskExecutor;
import net.sydalor.android.graphics.ColorUtils;
import com.google.firebase.heartbeatinfo.HeartBeatController;
import net.sydalor.android.heartbeat.HeartBeatInfoImpl;
import net.sydalor.android.heartbeat.HeartBeatStore;
import net.sydalor.android.heartbeat.StoreUpdate;
import dagger.internal.DoubleCheck;
import net.sydalor.android.install.InstallationToken;
import net.sydalor.android.json.JsonHelper;
import net.sydalor.android.logs.LogHelper;
import net.sydalor.android.maps.MapMerger;
import net.sydalor.android.merge.PropertyMerger;
import net.sydalor.android.meta.PackageMetadata;
import net.sydalor.android.bridge.TaggedDispatcher;
import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.holder2.AdPodPlanner;
import net.sydalor.android.platform.UserAgentSource;
import net.sydalor.android.profiles.ProfileFlags;
import net.sydalor.android.proto.CachedFactory;
import com.google.firebase.components.ComponentFactory;
import net.sydalor.android.proto.ConsentGate;
import net.sydalor.android.proto.ConsentLoader;
import net.sydalor.android.proto.ConsentStore;
import net.sydalor.android.proto.LazyFactory;
import net.sydalor.android.proto.MainExecutor;
import net.sydalor.android.proto.MainThread;
import net.sydalor.android.proto.Require;
import net.sydalor.android.proto.Resuming;
import net.sydalor.android.proto.SessionFactory;
import net.sydalor.android.proto.ValueFactory;
import net.sydalor.android.purposes.PurposeParser;
import net.sydalor.android.queryengine.EvalContext;
import net.sydalor.android.queryengine.PredicateFunction;
import net.sydalor.android.query.QueryBatchResult;
import net.sydalor.android.queryengine.QueryResult;
import net.sydalor.android.queryengine.QueryState;
import net.sydalor.android.queryengine.Transition;
import net.sydalor.android.reader.ArticleFilter;
import net.sydalor.android.res.ColorResources;
import net.sydalor.android.rpc.DirectExecutor;
import net.sydalor.android.rpc.MessengerClient;
import net.sydalor.android.rpc.RpcClient;
import net.sydalor.android.rpc.RpcContinuations;
import net.sydalor.android.rpc.RpcRequest;
import net.sydalor.android.sequences.SequenceOps;
import net.sydalor.android.services.ServiceVersions;
import net.sydalor.android.tasks.ConfigTask;
import net.sydalor.android.tasks.TaskAwaiter;
import net.sydalor.android.themes.CompanionParser;
import net.sydalor.android.helpers2.CommonUtils;
import net.sydalor.android.util.Equality;
import net.sydalor.android.tagged.DrawableResolver;
import net.sydalor.android.widget.TextConcat;
import net.sydalor.android.tagged.ThemeColors;
import net.sydalor.android.tagged.TintFilterHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StateHolder implements OTCallback, ComponentFactory {

    public static boolean containsInt( int value, int[] ints ) {
        for ( int i : ints ) {
            if ( i == value ) {
                return true;
            }
        }
        return false;
    }

    public Object dataSource;
    public Object settings;
    public Object resolver;
    public Object store;
    public Object handler;
    public Object holder;

    public StateHolder( Object dataSource, Object settings, Object resolver, Object store, Object handler, Object holder ) {
        this.dataSource = dataSource;
        this.settings = settings;
        this.resolver = resolver;
        this.store = store;
        this.handler = handler;
        this.holder = holder;
    }

    public static ColorStateList buildTintStateList( int i, Context context ) {
        int accent = ThemeColors.resolveColor( R.attr.colorControlHighlight, context );
        int[][] states = new int[][]{
                ThemeColors.DISABLED_STATE_SET,
                ThemeColors.PRESSED_STATE_SET,
                ThemeColors.FOCUSED_STATE_SET,
                ThemeColors.ENABLED_STATE_SET,
        };
        int[] colors = new int[]{
                ThemeColors.resolveDefaultColor( R.attr.colorButtonNormal, context ),
                ColorUtils.blend( accent, i ),
                ColorUtils.blend( accent, i ),
                i,
        };
        return new ColorStateList( states, colors );
    }

    public static LayerDrawable buildRatingStars( DrawableResolver drawableResolver, Context context, int i ) {
        int size = context.getResources().getDimensionPixelSize( i );
        Drawable emptyStar = drawableResolver.resolveDrawable( R.drawable.abc_star_black_48dp, context );
        Drawable halfStar = drawableResolver.resolveDrawable( R.drawable.abc_star_half_black_48dp, context );
        BitmapDrawable emptyBitmap;
        BitmapDrawable fillBitmap;
        if ( emptyStar instanceof BitmapDrawable
                && emptyStar.getIntrinsicWidth() == size
                && emptyStar.getIntrinsicHeight() == size ) {
            emptyBitmap = (BitmapDrawable) emptyStar;
            fillBitmap = new BitmapDrawable( emptyBitmap.getBitmap() );
        } else {
            Bitmap bitmap = Bitmap.createBitmap( size, size, Bitmap.Config.ARGB_8888 );
            Canvas canvas = new Canvas( bitmap );
            emptyStar.setBounds( 0, 0, size, size );
            emptyStar.draw( canvas );
            emptyBitmap = new BitmapDrawable( bitmap );
            fillBitmap = new BitmapDrawable( bitmap );
        }
        fillBitmap.setTileModeX( Shader.TileMode.REPEAT );
        BitmapDrawable halfBitmap;
        if ( halfStar instanceof BitmapDrawable
                && halfStar.getIntrinsicWidth() == size
                && halfStar.getIntrinsicHeight() == size ) {
            halfBitmap = (BitmapDrawable) halfStar;
        } else {
            Bitmap bitmap = Bitmap.createBitmap( size, size, Bitmap.Config.ARGB_8888 );
            Canvas canvas = new Canvas( bitmap );
            halfStar.setBounds( 0, 0, size, size );
            halfStar.draw( canvas );
            halfBitmap = new BitmapDrawable( bitmap );
        }
        LayerDrawable layerDrawable = new LayerDrawable( new Drawable[]{ emptyBitmap, halfBitmap, fillBitmap } );
        layerDrawable.setId( 0, android.R.id.background );
        layerDrawable.setId( 1, android.R.id.secondaryProgress );
        layerDrawable.setId( 2, android.R.id.progress );
        return layerDrawable;
    }

    public static final QueryState interpretQuery( StateHolder holder, NamedCommand command, EvalContext context, Map map, String queryId, QueryState state ) {
        Transition query = (Transition) ( (Map) holder.dataSource ).get( queryId );
        if ( query == null ) {
            throw new IllegalStateException( TextConcat.concat( "No query found with id: ", queryId ) );
        }
        CRDTState sources = query.source.evaluator().evaluate( command, context );
        if ( sources == null ) {
            sources = CRDTState.EMPTY;
        }
        CRDTState merged = TreeMerge.mergeLeaves( ValueKind.MIN_REDUCER, state.crdt, sources, StateCombiner.CONCAT );
        CRDTState clientEvent = (CRDTState) map.get( queryId );
        CRDTState extern = clientEvent != null
                ? TreeMerge.mergeLeaves( ValueKind.MIN_REDUCER, merged, clientEvent, StateCombiner.CONCAT )
                : merged;
        String prevChecksum = state.checksum;
        Map prevActivations = state.activations;
        QueryResult result = (QueryResult) query.transition.invoke( context, query.target.evaluator().transform( extern, context ) );
        return new QueryState( prevChecksum, merged, result, prevActivations );
    }

    public static Map flattenEntries( Map map ) {
        Map builder = MapsKt.createMapBuilder();
        for ( Map.Entry entry : (Set<Map.Entry>) map.entrySet() ) {
            builder.put(
                    (String) entry.getKey(),
                    SequenceOps.toMap(
                            SequenceOps.map(
                                    SequenceOps.filter(
                                            MapsKt.asSequence( (Map) entry.getValue() ),
                                            PredicateFunction.ENTRY_BOOLEAN_VALUE
                                    ),
                                    PredicateFunction.ENTRY_KEY_FALLBACK
                            )
                    )
            );
        }
        return MapsKt.build( builder );
    }

    @Override
    public void onFailure( OTResponse oTResponse ) {
        com.lansano.otpublishers.headless.Internal.Network.h requestData = (com.lansano.otpublishers.headless.Internal.Network.h) this.holder;
        String url = requestData.b_3;
        com.lansano.otpublishers.headless.Internal.Network.a networkService = (com.lansano.otpublishers.headless.Internal.Network.a) this.settings;
        String requestKey = (String) this.resolver;
        TaggedDispatcher dispatcher = (TaggedDispatcher) this.store;
        OTPublishersHeadlessSDK sdk = (OTPublishersHeadlessSDK) this.handler;
        LogHelper.logDebug( 4, "Requesting OTT data from : ", url, "NetworkRequestHandler" );
        OTLogger.d( "NetworkRequestHandler", 4, " OTT data Download : Download OTT data started" );
        networkService.b( url ).enqueue( new UserSession( requestData, requestKey, dispatcher, sdk ) );
    }

    @Override
    public void onSuccess( OTResponse oTResponse ) {
        ( (OTCallback) this.dataSource ).onSuccess( oTResponse );
    }

    public static void applyTint( Drawable drawable, int i, PorterDuff.Mode mode ) {
        drawable = drawable.mutate();
        if ( mode == null ) {
            mode = TintFilterHelper.DEFAULT_MODE;
        }
        drawable.setColorFilter( TintFilterHelper.getColorFilter( i, mode ) );
    }

    @Override
    public ConsentFormHolder provide() {
        Application application = (Application) ( (ValueFactory) this.dataSource ).provide();
        Resuming resuming = (Resuming) ( (CachedFactory) this.settings ).provide();
        Handler handler = MainThread.HANDLER;
        Require.notNull( handler );
        MainExecutor mainExecutor = MainThread.EXECUTOR;
        Require.notNull( mainExecutor );
        ConsentStore consentStore = (ConsentStore) ( (ValueFactory) this.resolver ).provide();
        UserSession session = ( (SessionFactory) (ValueFactory) this.store ).provide();
        ConsentLoader loader = (ConsentLoader) ( (LazyFactory) this.handler ).provide();
        ConsentGate gate = (ConsentGate) ( (ValueFactory) this.holder ).provide();
        return new ConsentFormHolder( application, resuming, handler, mainExecutor, consentStore, session, loader, gate );
    }

    public static void logNoAdsFallback( Context context, String str ) {
        Bundle eventParams = new Bundle();
        eventParams.putString( "action", "no_ads_fallback" );
        eventParams.putString( "flow", str );
        AdsConfigHolder adsConfigHolder = AdsConfigHolder.INSTANCE;
        AdsLogger logger = adsConfigHolder.logger;
        String afmaVersion = adsConfigHolder.settings.afmaVersion;
        logger.getClass();
        AdsLogger.logEvent( context, afmaVersion, eventParams, new EventPoster( logger, 15, context, false ) );
    }

    public com.lansano.otpublishers.headless.UI.UIProperty.k loadConsentUi() throws JSONException {
        Context context = ( (com.lansano.otpublishers.headless.UI.UIProperty.d) this.holder ).a_4;
        JSONObject otUXParamsJSONObject = new JSONObject();
        boolean multiProfile = false;
        String otUXParamsJSON = context.getSharedPreferences( "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0 )
                .getString( "OTT_UX_PARAMS_JSON", "" );
        if ( !com.lansano.otpublishers.headless.Internal.a.q( otUXParamsJSON ) ) {
            otUXParamsJSONObject = new JSONObject( otUXParamsJSON );
        }
        JSONObject prePromptObj = null;
        JSONObject uiConfig;
        if ( otUXParamsJSONObject.has( "UIConfig" ) ) {
            uiConfig = otUXParamsJSONObject.getJSONObject( "UIConfig" );
        } else {
            uiConfig = null;
        }
        JSONObject permissionTheme = null;
        if ( uiConfig != null && uiConfig.has( "permissionConsentTheme" ) ) {
            permissionTheme = uiConfig.getJSONObject( "permissionConsentTheme" );
        }
        com.lansano.otpublishers.headless.UI.UIProperty.k permissionProps;
        if ( permissionTheme != null ) {
            permissionProps = new com.lansano.otpublishers.headless.UI.UIProperty.k( 0 );
            if ( permissionTheme.has( "backgroundColor" ) ) {
                permissionProps.pageHeader = permissionTheme.getString( "backgroundColor" );
            }
            if ( permissionTheme.has( "consentSummaryTheme" ) ) {
                JSONObject summaryTheme = permissionTheme.getJSONObject( "consentSummaryTheme" );
                if ( summaryTheme.has( "title" ) ) {
                    JSONObject titleObj = summaryTheme.getJSONObject( "title" );
                    new JSONObject();
                    String otUXParamsJSON2 = context.getSharedPreferences( "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0 )
                            .getString( "OTT_UX_PARAMS_JSON", "" );
                    // parsed only to validate the stored UX params
                    if ( !com.lansano.otpublishers.headless.Internal.a.q( otUXParamsJSON2 ) ) {
                        new JSONObject( otUXParamsJSON2 );
                    }
                    TextProperty titleProp = new TextProperty( 1 );
                    titleProp.fontProperty = com.lansano.otpublishers.headless.UI.UIProperty.c.c( titleObj );
                    if ( titleObj.has( "textAlignment" ) ) {
                        titleProp.textAlignment = titleObj.getString( "textAlignment" );
                    }
                    if ( titleObj.has( "textColor" ) ) {
                        titleProp.textColor = titleObj.getString( "textColor" );
                    }
                    permissionProps.f = titleProp;
                }
                if ( summaryTheme.has( "description" ) ) {
                    JSONObject descObj = summaryTheme.getJSONObject( "description" );
                    new JSONObject();
                    String otUXParamsJSON3 = context.getSharedPreferences( "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0 )
                            .getString( "OTT_UX_PARAMS_JSON", "" );
                    if ( !com.lansano.otpublishers.headless.Internal.a.q( otUXParamsJSON3 ) ) {
                        new JSONObject( otUXParamsJSON3 );
                    }
                    TextProperty descProp = new TextProperty( 1 );
                    descProp.fontProperty = com.lansano.otpublishers.headless.UI.UIProperty.c.c( descObj );
                    if ( descObj.has( "textAlignment" ) ) {
                        descProp.textAlignment = descObj.getString( "textAlignment" );
                    }
                    if ( descObj.has( "textColor" ) ) {
                        descProp.textColor = descObj.getString( "textColor" );
                    }
                    permissionProps.g = descProp;
                }
            }
            if ( permissionTheme.has( "buttons" ) ) {
                JSONObject buttons = permissionTheme.getJSONObject( "buttons" );
                if ( buttons.has( "giveConsent" ) ) {
                    JSONObject giveObj = buttons.getJSONObject( "giveConsent" );
                    new JSONObject();
                    String otUXParamsJSON4 = context.getSharedPreferences( "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0 )
                            .getString( "OTT_UX_PARAMS_JSON", "" );
                    if ( !com.lansano.otpublishers.headless.Internal.a.q( otUXParamsJSON4 ) ) {
                        new JSONObject( otUXParamsJSON4 );
                    }
                    permissionProps.h = com.lansano.otpublishers.headless.UI.UIProperty.c.a( giveObj );
                }
                if ( buttons.has( "cancelConsent" ) ) {
                    JSONObject cancelObj = buttons.getJSONObject( "cancelConsent" );
                    new JSONObject();
                    String otUXParamsJSON5 = context.getSharedPreferences( "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0 )
                            .getString( "OTT_UX_PARAMS_JSON", "" );
                    if ( !com.lansano.otpublishers.headless.Internal.a.q( otUXParamsJSON5 ) ) {
                        new JSONObject( otUXParamsJSON5 );
                    }
                    permissionProps.i = com.lansano.otpublishers.headless.UI.UIProperty.c.a( cancelObj );
                }
            }
        } else {
            permissionProps = null;
        }
        com.lansano.otpublishers.headless.Internal.Helper.h contextHelper = (com.lansano.otpublishers.headless.Internal.Helper.h) this.handler;
        Context context2 = contextHelper.b_3;
        JSONObject config = (JSONObject) new com.lansano.otpublishers.headless.UI.UIProperty.j( context2, 0 ).d_3;
        new JSONObject();
        new JSONObject();
        SharedPreferences sharedPreferences6 = context2.getSharedPreferences( "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0 );
        boolean profileFlag = ProfileFlags.multiProfileEnabled;
        SharedPreferences profilePrefs = null;
        SharedPreferences userPrefs = null;
        if ( profileFlag ) {
            SharedPreferences defaultPrefs = ( profileFlag
                    ? new com.lansano.otpublishers.headless.Internal.Preferences.d( context2, ".OT_CMP_DEFAULT_USER", 0 )
                    : new com.lansano.otpublishers.headless.Internal.Preferences.d( context2, "OTT_DEFAULT_USER", 0 ) ).l();
            if ( com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE" ) ) {
                String profileId = sharedPreferences6.getString( "OT_ACTIVE_PROFILE_ID", "" );
                OTLogger.d( "OTCMP", 3, "activeprofileId = " + profileId );
                profilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a( context2, sharedPreferences6, profileId, 0 );
                multiProfile = true;
            }
        }
        // without an active profile found above, the default user preferences are checked again
        if ( !multiProfile ) {
            SharedPreferences defaultPrefs = ( ProfileFlags.multiProfileEnabled
                    ? new com.lansano.otpublishers.headless.Internal.Preferences.d( context2, ".OT_CMP_DEFAULT_USER", 0 )
                    : new com.lansano.otpublishers.headless.Internal.Preferences.d( context2, "OTT_DEFAULT_USER", 0 ) ).l();
            if ( com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE" ) ) {
                String profileId = sharedPreferences6.getString( "OT_ACTIVE_PROFILE_ID", "" );
                userPrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a( context2, sharedPreferences6, profileId, 1 );
                multiProfile = true;
            }
        }
        if ( ProfileFlags.multiProfileEnabled && multiProfile ) {
            sharedPreferences6 = profilePrefs;
        } else if ( multiProfile ) {
            sharedPreferences6 = userPrefs;
        }
        String prefData = ArticleFilter.readPreference( sharedPreferences6, sharedPreferences6 );
        String liStatusData = sharedPreferences6.getString( "OT_CMP_LI_STATUS_MAP", null );
        if ( prefData != null && prefData.length() != 0 ) {
            new JSONObject( prefData );
        }
        if ( liStatusData != null && liStatusData.length() != 0 ) {
            new JSONObject( liStatusData );
        }
        String ageGateData = sharedPreferences6.getString( "OT_CMP_PROMPTS_DATA", null );
        JSONObject ageGateObj = null;
        if ( ageGateData != null && ageGateData.length() != 0 ) {
            try {
                ageGateObj = new JSONObject( ageGateData );
            } catch ( JSONException e ) {
                com.lansano.otpublishers.headless.Internal.Helper.a.w( "Error parsing prompts data: ", e.getMessage(), "OTCMP" );
                ageGateObj = null;
            }
        }
        if ( ageGateObj != null && ageGateObj.has( "ageGate" ) ) {
            JSONObject ageGateConfig = ageGateObj.getJSONObject( "ageGate" );
            ageGateConfig.put( "show", true );
            prePromptObj = new JSONObject();
            if ( !com.lansano.otpublishers.headless.Internal.a.q( ageGateConfig.optString( "logoUrl" ) ) ) {
                ageGateConfig.put( "showLogo", true );
            }
            prePromptObj.put( "prePrompt", ageGateConfig );
        } else if ( config.has( "prompts" ) ) {
            JSONObject prompts = config.getJSONObject( "prompts" );
            if ( prompts.has( "ageGate" ) ) {
                prePromptObj = prompts.optJSONObject( "ageGate" );
            }
        }
        com.lansano.otpublishers.headless.UI.UIProperty.k prePromptProps = new com.lansano.otpublishers.headless.UI.UIProperty.k( 0 );
        if ( prePromptObj != null && prePromptObj.has( "prePrompt" ) ) {
            JSONObject prePrompt = prePromptObj.optJSONObject( "prePrompt" );
            if ( prePrompt != null ) {
                if ( prePrompt.has( "show" ) ) {
                    prePromptProps.show = prePrompt.optString( "show" );
                }
                if ( prePrompt.has( "showLogo" ) ) {
                    prePromptProps.e_3 = prePrompt.optBoolean( "showLogo" );
                }
                if ( prePrompt.has( "logoUrl" ) ) {
                    prePromptProps.optionsTitle = prePrompt.optString( "logoUrl" );
                }
                if ( prePrompt.has( "titleText" ) ) {
                    TextProperty titleProp = new TextProperty( 1 );
                    if ( prePrompt.has( "titleText" ) ) {
                        titleProp.text = prePrompt.getString( "titleText" );
                    }
                    prePromptProps.f = titleProp;
                }
                if ( prePrompt.has( "descriptionText" ) ) {
                    TextProperty descProp = new TextProperty( 1 );
                    if ( prePrompt.has( "descriptionText" ) ) {
                        descProp.text = prePrompt.getString( "descriptionText" );
                    }
                    prePromptProps.g = descProp;
                }
                if ( prePrompt.has( "primaryButtonText" ) ) {
                    prePromptProps.h = com.lansano.otpublishers.headless.Internal.Helper.h.a(
                            "primaryButtonText", prePrompt );
                }
                if ( prePrompt.has( "secondaryButtonText" ) ) {
                    prePromptProps.i = com.lansano.otpublishers.headless.Internal.Helper.h.a(
                            "secondaryButtonText", prePrompt );
                }
            }
        }
        com.lansano.otpublishers.headless.UI.UIProperty.k result;
        if ( permissionProps == null ) {
            result = prePromptProps;
        } else {
            permissionProps.optionsTitle = (String) prePromptProps.optionsTitle;
            permissionProps.e_3 = prePromptProps.e_3;
            String permissionBackground = (String) permissionProps.pageHeader;
            if ( permissionBackground != null
                    && !com.lansano.otpublishers.headless.Internal.a.q( permissionBackground ) ) {
                permissionProps.pageHeader = permissionBackground;
            }
            TextProperty mergedTitle = (TextProperty) permissionProps.f;
            TextProperty promptTitle = (TextProperty) prePromptProps.f;
            PropertyMerger.mergeLightSettings( mergedTitle, promptTitle );
            permissionProps.f = mergedTitle;
            TextProperty mergedDesc = (TextProperty) permissionProps.g;
            TextProperty promptDesc = (TextProperty) prePromptProps.g;
            PropertyMerger.mergeLightSettings( mergedDesc, promptDesc );
            permissionProps.g = mergedDesc;
            com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty mergedGive = (com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty) permissionProps.h;
            com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty promptGive = (com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty) prePromptProps.h;
            PropertyMerger.mergeButtonProperties( mergedGive, promptGive );
            permissionProps.h = mergedGive;
            com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty mergedCancel = (com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty) permissionProps.i;
            com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty promptCancel = (com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty) prePromptProps.i;
            PropertyMerger.mergeButtonProperties( mergedCancel, promptCancel );
            permissionProps.i = mergedCancel;
            result = permissionProps;
        }
        return result;
    }

    public com.lansano.otpublishers.headless.UI.UIProperty.k buildPurposesUi( com.lansano.otpublishers.headless.Internal.Helper.g purposesHelper, int themeMode ) throws JSONException {
        JSONObject config = ( (com.lansano.otpublishers.headless.UI.UIProperty.j) this.settings ).m();
        String uiData = purposesHelper.a_4.l().getString( "OT_UC_PURPOSES_UI_SERVER_DATA", "" );
        String purposeData = purposesHelper.a_4.l().getString( "OT_UC_PURPOSES_PURPOSE_SERVER_DATA", "" );
        JSONArray purposes = new JSONArray();
        JSONObject saveButtonConfig = null;
        JSONObject purposesObj = new JSONObject();
        try {
            purposesObj = new JSONObject( uiData );
            String topicsLabel = purposesObj.optJSONObject( "general" ).optString( "topicsLabel", "topics" );
            JSONObject purposeJson = new JSONObject( purposeData );
            JSONArray topics = null;
            for ( int index = 0; index < purposeJson.length(); index++ ) {
                topics = purposesHelper.d( purposes, topicsLabel, purposeJson, topics, index );
                OTLogger.d( "UCPurposesDataHandler", 3, "UCP purpose array :" + purposes );
            }
            purposesObj.put( "purposes", purposes );
            OTLogger.d( "UCPurposesDataHandler", 3, "UCP Object :" + purposesObj );
        } catch ( JSONException e ) {
            com.lansano.otpublishers.headless.Internal.Helper.a.x( "Error in constructing Purposes data :", e, 6,
                    "UCPurposesDataHandler" );
        }
        com.lansano.otpublishers.headless.UI.UIProperty.k props = new com.lansano.otpublishers.headless.UI.UIProperty.k( 1 );
        if ( purposesObj.has( "general" ) ) {
            JSONObject general = purposesObj.getJSONObject( "general" );
            if ( general.has( "show" ) ) {
                props.show = general.getString( "show" );
            }
            String options = general.optString( "options", "" );
            props.optionsTitle = com.lansano.otpublishers.headless.Internal.a.q( options ) ? "Options" : options;
            if ( general.has( "pageHeader" ) ) {
                props.pageHeader = com.lansano.otpublishers.headless.Internal.a.q( general.getString( "pageHeader" ) )
                        ? "Consent Purposes" : general.getString( "pageHeader" );
            }
        }
        if ( config.has( "general" ) ) {
            JSONObject general = config.getJSONObject( "general" );
            if ( general.has( "showOTLogo" ) ) {
                props.e_3 = general.getBoolean( "showOTLogo" );
            }
        }
        JSONObject summary = config.getJSONObject( "summary" );
        TextProperty titleProp = CommonUtils.parseTextProperty( themeMode, "title", summary );
        if ( purposesObj.has( "title" ) ) {
            JSONObject titleObj = purposesObj.getJSONObject( "title" );
            if ( titleObj.has( "text" ) ) {
                titleProp.text = titleObj.getString( "text" );
            }
            if ( titleObj.has( "show" ) ) {
                titleProp.show = titleObj.getString( "show" );
            }
        }
        props.f = titleProp;
        TextProperty descProp = CommonUtils.parseTextProperty( themeMode, "description", summary );
        if ( purposesObj.has( "description" ) ) {
            JSONObject descObj = purposesObj.getJSONObject( "description" );
            if ( descObj.has( "text" ) ) {
                descProp.text = descObj.getString( "text" );
            }
            if ( descObj.has( "show" ) ) {
                descProp.show = descObj.getString( "show" );
            }
        }
        props.g = descProp;
        if ( purposesObj.has( "buttons" ) ) {
            JSONObject buttons = purposesObj.getJSONObject( "buttons" );
            if ( config.has( "buttons" ) ) {
                JSONObject configButtons = config.getJSONObject( "buttons" );
                if ( configButtons.has( "savePreferencesButton" ) ) {
                    saveButtonConfig = configButtons.getJSONObject( "savePreferencesButton" );
                }
            }
            if ( buttons.has( "saveChoiceButton" ) ) {
                JSONObject saveChoice = buttons.getJSONObject( "saveChoiceButton" );
                com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty button;
                if ( saveButtonConfig != null ) {
                    button = CommonUtils.parseButtonProperty( saveButtonConfig, themeMode );
                } else {
                    button = new com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty();
                    try {
                        if ( saveChoice.has( "borderRadius" ) ) {
                            button.i = saveChoice.getString( "borderRadius" );
                        }
                        if ( saveChoice.has( "text" ) ) {
                            button.j = saveChoice.getString( "text" );
                        }
                        button.d = CommonUtils.parseFont( saveChoice );
                    } catch ( JSONException e ) {
                        com.lansano.otpublishers.headless.Internal.Helper.a.x( "Error in parsing button property :", e,
                                6, "OneTrust" );
                    }
                }
                if ( saveChoice.has( "text" ) ) {
                    button.j = saveChoice.getString( "text" );
                }
                props.h = button;
            }
        }
        if ( purposesObj.has( "purposes" ) ) {
            JSONArray purposeArray = purposesObj.getJSONArray( "purposes" );
            ArrayList list = new ArrayList<>();
            for ( int index = 0; index < purposeArray.length(); index++ ) {
                com.lansano.otpublishers.headless.UI.DataModels.c purpose = new com.lansano.otpublishers.headless.UI.DataModels.c();
                try {
                    JSONObject item = purposeArray.getJSONObject( index );
                    PurposeParser.parseGeneral( purpose, item );
                    PurposeParser.parseDetails( purpose, item );
                    PurposeParser.parseTopics( purpose, item );
                    list.add( purpose );
                } catch ( JSONException e ) {
                    com.lansano.otpublishers.headless.Internal.Helper.a.x( "parsePurposeData error :", e, 6,
                            "OneTrust" );
                }
            }
            props.i = list;
            OTLogger.d( "OneTrust", 3, "MOBILE_DATA_TITLE" + (ArrayList) props.i );
        }
        return props;
    }

    public com.lansano.otpublishers.headless.UI.UIProperty.q buildVendorListUi( int themeMode ) throws JSONException {
        com.lansano.otpublishers.headless.UI.UIProperty.q menuProperties = ( (com.lansano.otpublishers.headless.UI.UIProperty.c) this.dataSource ).i();
        com.lansano.otpublishers.headless.UI.UIProperty.j parser = (com.lansano.otpublishers.headless.UI.UIProperty.j) this.settings;
        parser.getClass();
        com.lansano.otpublishers.headless.UI.UIProperty.q listProps = new com.lansano.otpublishers.headless.UI.UIProperty.q();
        JSONObject config = parser.m();
        JSONObject vendorList = null;
        if ( config.has( "vendorList" ) ) {
            vendorList = config.getJSONObject( "vendorList" );
        }
        if ( config.has( "general" ) ) {
            JSONObject general = config.getJSONObject( "general" );
            listProps.backgroundColor = CompanionParser.parseColor(
                    themeMode, general.optString( "backgroundColor" ), general.optString( "backgroundColorDark" ) );
            listProps.b = CompanionParser.parseColor(
                    themeMode, general.optString( "lineBreakColor" ), general.optString( "lineBreakColorDark" ) );
        }
        if ( config.has( "summary" ) ) {
            JSONObject summary = config.getJSONObject( "summary" );
            if ( summary.has( "description" ) ) {
                listProps.l = com.lansano.otpublishers.headless.UI.UIProperty.j.l(
                        summary.getJSONObject( "description" ), themeMode, "textColor", "textColorDark", "fontSize" );
            }
        }
        if ( config.has( "purposeListItem" ) ) {
            JSONObject purposeItem = config.getJSONObject( "purposeListItem" );
            TextProperty purposeText = com.lansano.otpublishers.headless.UI.UIProperty.j.l(
                    purposeItem, themeMode, "titleTextColor", "titleTextColorDark", "titleFontSize" );
            listProps.k = purposeText;
            String purposeColor = listProps.e = CompanionParser.parseColor(
                    themeMode, purposeItem.optString( "titleTextColor" ), purposeItem.optString( "titleTextColorDark" ) );
            listProps.p = purposeText;
            listProps.o = purposeColor;
            listProps.q = purposeText;
        }
        if ( config.has( "buttons" ) ) {
            JSONObject buttons = config.getJSONObject( "buttons" );
            if ( buttons.has( "savePreferencesButton" ) ) {
                listProps.r = CommonUtils.parseButtonProperty(
                        buttons.getJSONObject( "savePreferencesButton" ), themeMode );
            }
        }
        if ( vendorList != null && vendorList.has( "general" ) ) {
            JSONObject vendorGeneral = vendorList.getJSONObject( "general" );
            if ( vendorGeneral != null && vendorGeneral.has( "filter" ) ) {
                JSONObject filter = vendorGeneral.getJSONObject( "filter" );
                listProps.d = CompanionParser.parseColor(
                        themeMode, filter.optString( "color" ), filter.optString( "colorDark" ) );
                listProps.c = CompanionParser.parseColor(
                        themeMode, filter.optString( "onColor" ), filter.optString( "onColorDark" ) );
            }
            if ( vendorGeneral != null && vendorGeneral.has( "searchBar" ) ) {
                listProps.n = com.lansano.otpublishers.headless.UI.UIProperty.j.y(
                        vendorGeneral.getJSONObject( "searchBar" ), themeMode );
            }
            if ( config.has( "purposeListItem" ) ) {
                listProps.m = com.lansano.otpublishers.headless.UI.UIProperty.j.x(
                        config.getJSONObject( "purposeListItem" ), themeMode );
            }
        }
        return PropertyMerger.mergeListProperties( menuProperties, listProps );
    }

    public com.lansano.otpublishers.headless.UI.UIProperty.o buildPreferenceCenterUi() throws JSONException {
        com.lansano.otpublishers.headless.UI.UIProperty.c factory = (com.lansano.otpublishers.headless.UI.UIProperty.c) this.dataSource;
        com.lansano.otpublishers.headless.UI.UIProperty.o factoryState = factory.f();
        com.lansano.otpublishers.headless.UI.UIProperty.j parser = (com.lansano.otpublishers.headless.UI.UIProperty.j) this.settings;
        parser.getClass();
        com.lansano.otpublishers.headless.UI.UIProperty.o holder = new com.lansano.otpublishers.headless.UI.UIProperty.o();
        JSONObject config = parser.m();
        int mode = parser.c_3;
        if ( config.has( "general" ) ) {
            JSONObject general = config.getJSONObject( "general" );
            String light = general.optString( "backgroundColor" );
            String dark = general.optString( "backgroundColorDark" );
            String backgroundColor;
            if ( mode == 11 ) {
                if ( !com.lansano.otpublishers.headless.Internal.a.q( dark ) ) {
                    backgroundColor = dark;
                } else {
                    backgroundColor = "";
                }
            } else if ( !com.lansano.otpublishers.headless.Internal.a.q( light ) ) {
                backgroundColor = light;
            } else {
                backgroundColor = "";
            }
            holder.b = backgroundColor;
            String active = general.optString( "toggleActiveColor" );
            String activeDark = general.optString( "toggleActiveColorDark" );
            String toggleActiveColor;
            if ( mode == 11 ) {
                if ( !com.lansano.otpublishers.headless.Internal.a.q( activeDark ) ) {
                    toggleActiveColor = activeDark;
                } else {
                    toggleActiveColor = "";
                }
            } else if ( !com.lansano.otpublishers.headless.Internal.a.q( active ) ) {
                toggleActiveColor = active;
            } else {
                toggleActiveColor = "";
            }
            holder.d = toggleActiveColor;
            String inactive = general.optString( "toggleInactiveColor" );
            String inactiveDark = general.optString( "toggleInactiveColorDark" );
            String toggleInactiveColor;
            if ( mode == 11 ) {
                toggleInactiveColor = com.lansano.otpublishers.headless.Internal.a.q( inactiveDark ) ? "" : inactiveDark;
            } else {
                toggleInactiveColor = com.lansano.otpublishers.headless.Internal.a.q( inactive ) ? "" : inactive;
            }
            holder.e = toggleInactiveColor;
        }
        if ( config.has( "purposeListItem" ) ) {
            JSONObject purposeItem = config.getJSONObject( "purposeListItem" );
            TextProperty template = com.lansano.otpublishers.headless.UI.UIProperty.j.l(
                    purposeItem, mode, "titleTextColor", "titleTextColorDark", "titleFontSize" );
            if ( config.has( "summary" ) ) {
                JSONObject summary = config.getJSONObject( "summary" );
                if ( summary.has( "title" ) ) {
                    JSONObject titleFont = summary.getJSONObject( "title" );
                    if ( titleFont.has( "fontSize" ) ) {
                        String fontSize = titleFont.getString( "fontSize" );
                        if ( !com.lansano.otpublishers.headless.Internal.a.q( fontSize ) ) {
                            com.lansano.otpublishers.headless.UI.UIProperty.g fontProperty = (com.lansano.otpublishers.headless.UI.UIProperty.g) template.fontProperty;
                            fontProperty.c = fontSize;
                            template.fontProperty = fontProperty;
                        }
                    }
                }
            }
            holder.title = template;
        }
        if ( config.has( "purposeListItem" ) ) {
            JSONObject purposeItem = config.getJSONObject( "purposeListItem" );
            holder.m = com.lansano.otpublishers.headless.UI.UIProperty.j.l(
                    purposeItem, mode, "titleTextColor", "titleTextColorDark", "titleFontSize" );
            holder.q = com.lansano.otpublishers.headless.UI.UIProperty.j.k( purposeItem, mode );
        }
        if ( config.has( "summary" ) ) {
            JSONObject summary = config.getJSONObject( "summary" );
            if ( summary.has( "description" ) ) {
                JSONObject descriptionProps = summary.getJSONObject( "description" );
                TextProperty titleText = com.lansano.otpublishers.headless.UI.UIProperty.j.l(
                        descriptionProps, mode, "textColor", "textColorDark", "fontSize" );
                TextProperty bodyText = com.lansano.otpublishers.headless.UI.UIProperty.j.l(
                        descriptionProps, mode, "textColor", "textColorDark", "fontSize" );
                TextProperty detailText = com.lansano.otpublishers.headless.UI.UIProperty.j.l(
                        descriptionProps, mode, "textColor", "textColorDark", "fontSize" );
                holder.n = titleText;
                holder.o = bodyText;
                holder.legitInterestText = detailText;
                holder.g = (String) titleText.textColor;
            }
        }
        if ( config.has( "links" ) ) {
            JSONObject links = config.getJSONObject( "links" );
            if ( links.has( "policyLink" ) ) {
                JSONObject link = links.getJSONObject( "policyLink" );
                com.lansano.otpublishers.headless.UI.UIProperty.i firstLink = com.lansano.otpublishers.headless.UI.UIProperty.j.f( link, mode, false );
                com.lansano.otpublishers.headless.UI.UIProperty.i secondLink = com.lansano.otpublishers.headless.UI.UIProperty.j.f( link, mode, false );
                com.lansano.otpublishers.headless.UI.UIProperty.i thirdLink = com.lansano.otpublishers.headless.UI.UIProperty.j.f( link, mode, false );
                holder.sdkListLink = firstLink;
                holder.s = secondLink;
                holder.fullLegalLink = thirdLink;
            }
        }
        com.lansano.otpublishers.headless.UI.UIProperty.n globalProps = factory.d();
        return PropertyMerger.mergeGroupProperties( factoryState, holder, globalProps );
    }

    public com.lansano.otpublishers.headless.UI.UIProperty.r buildToggleStyle() throws JSONException {
        com.lansano.otpublishers.headless.UI.UIProperty.c factory = (com.lansano.otpublishers.headless.UI.UIProperty.c) this.dataSource;
        com.lansano.otpublishers.headless.UI.UIProperty.r baseProps = factory.k();
        com.lansano.otpublishers.headless.UI.UIProperty.j parser = (com.lansano.otpublishers.headless.UI.UIProperty.j) this.settings;
        parser.getClass();
        int mode = parser.c_3;
        com.lansano.otpublishers.headless.UI.UIProperty.r props = new com.lansano.otpublishers.headless.UI.UIProperty.r( 0 );
        JSONObject config = parser.m();
        if ( config.has( "general" ) ) {
            JSONObject general = config.getJSONObject( "general" );
            props.backgroundColor = CompanionParser.parseColor(
                    mode, general.optString( "backgroundColor" ), general.optString( "backgroundColorDark" ) );
            String activeColor = CompanionParser.parseColor(
                    mode, general.optString( "toggleActiveColor" ), general.optString( "toggleActiveColorDark" ) );
            String inactiveColor = CompanionParser.parseColor(
                    mode, general.optString( "toggleInactiveColor" ), general.optString( "toggleInactiveColorDark" ) );
            props.b = activeColor;
            props.toggleInactiveColor = inactiveColor;
        }
        if ( config.has( "summary" ) ) {
            JSONObject summary = config.getJSONObject( "summary" );
            if ( summary.has( "description" ) ) {
                JSONObject descriptionProps = summary.getJSONObject( "description" );
                TextProperty text = com.lansano.otpublishers.headless.UI.UIProperty.j.l(
                        descriptionProps, mode, "textColor", "textColorDark", "fontSize" );
                props.h = text;
                props.g = text;
                props.i = text;
                props.j = text;
                props.e = CompanionParser.parseColor(
                        mode, descriptionProps.optString( "textColor" ), descriptionProps.optString( "textColorDark" ) );
            }
        }
        JSONObject policyLinkProps = null;
        if ( config.has( "links" ) ) {
            JSONObject links = config.getJSONObject( "links" );
            if ( links.has( "policyLink" ) ) {
                policyLinkProps = links.getJSONObject( "policyLink" );
            }
        }
        if ( policyLinkProps != null ) {
            props.k = com.lansano.otpublishers.headless.UI.UIProperty.j.f( policyLinkProps, mode, false );
        }
        JSONObject titleProps = null;
        if ( config.has( "summary" ) ) {
            JSONObject summary = config.getJSONObject( "summary" );
            if ( summary.has( "title" ) ) {
                titleProps = summary.getJSONObject( "title" );
            }
        }
        TextProperty purposeTitle = new TextProperty( 1 );
        if ( titleProps != null ) {
            purposeTitle.fontProperty = com.lansano.otpublishers.headless.UI.UIProperty.j.d( "fontSize", titleProps );
        }
        if ( config.has( "purposeListItem" ) ) {
            JSONObject purposeItem = config.getJSONObject( "purposeListItem" );
            purposeTitle.textColor = CompanionParser.parseColor(
                    mode, purposeItem.optString( "titleTextColor" ), purposeItem.optString( "titleTextColorDark" ) );
        }
        props.f = purposeTitle;
        com.lansano.otpublishers.headless.UI.UIProperty.n globalProps = factory.d();
        return PropertyMerger.mergeToggleProperties( baseProps, props, globalProps );
    }

    public ConfigTask attachFallbackHandler( ConfigTask task ) {
        ConfigTask continued = task.continueWith( new TaskExecutor( 1 ), new AdPodPlanner( this ) );
        return continued;
    }

    public ColorStateList resolveTintList( int i, Context context ) {
        ColorStateList colorStateList;
        if ( i == R.drawable.abc_edit_text_material ) {
            colorStateList = ColorResources.getColorStateList( R.color.abc_tint_edittext, context );
        } else if ( i == 2131230828 ) {
            colorStateList = ColorResources.getColorStateList( R.color.abc_tint_switch_track, context );
        } else if ( i == R.drawable.abc_switch_thumb_material ) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = ThemeColors.resolveColorStateList( R.attr.colorSwitchThumbNormal, context );
            if ( thumbColors == null || !thumbColors.isStateful() ) {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = ThemeColors.resolveDefaultColor( R.attr.colorSwitchThumbNormal, context );
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeColors.resolveColor( R.attr.colorControlActivated, context );
                states[2] = ThemeColors.ENABLED_STATE_SET;
                colors[2] = ThemeColors.resolveColor( R.attr.colorSwitchThumbNormal, context );
            } else {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = thumbColors.getColorForState( states[0], 0 );
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeColors.resolveColor( R.attr.colorControlActivated, context );
                states[2] = ThemeColors.ENABLED_STATE_SET;
                colors[2] = thumbColors.getDefaultColor();
            }
            colorStateList = new ColorStateList( states, colors );
        } else if ( i == R.drawable.abc_btn_default_mtrl_shape ) {
            int accent = ThemeColors.resolveColor( R.attr.colorButtonNormal, context );
            colorStateList = buildTintStateList( accent, context );
        } else if ( i == R.drawable.abc_btn_borderless_material ) {
            colorStateList = buildTintStateList( 0, context );
        } else if ( i == R.drawable.abc_btn_colored_material ) {
            int accent = ThemeColors.resolveColor( R.attr.colorAccent, context );
            colorStateList = buildTintStateList( accent, context );
        } else if ( i == 2131230823 || i == R.drawable.abc_spinner_textfield_background_material ) {
            colorStateList = ColorResources.getColorStateList( R.color.abc_tint_spinner, context );
        } else if ( containsInt( i, (int[]) this.settings ) ) {
            colorStateList = ThemeColors.resolveColorStateList( R.attr.colorControlNormal, context );
        } else if ( containsInt( i, (int[]) this.handler ) ) {
            colorStateList = ColorResources.getColorStateList( R.color.abc_tint_default, context );
        } else if ( containsInt( i, (int[]) this.holder ) ) {
            colorStateList = ColorResources.getColorStateList( R.color.abc_tint_btn_checkable, context );
        } else if ( i == R.drawable.abc_seekbar_thumb_material ) {
            colorStateList = ColorResources.getColorStateList( R.color.abc_tint_seek_thumb, context );
        } else {
            colorStateList = null;
        }
        return colorStateList;
    }

    public QueryBatchResult processQueries( Map map, Map map2, EvalContext evalContext, NamedCommand command, QueryWorker$QueryProcessStrategy queryWorker$QueryProcessStrategy ) {
        List dependents;
        switch ( queryWorker$QueryProcessStrategy ) {
            case Event:
                List list = (List) ( (Map) this.resolver ).get( command.getName() );
                if ( list == null ) {
                    list = CollectionsKt.emptyList();
                }
                dependents = list;
                break;
            case Bootstrap:
                List list2 = (List) ( (Map) this.resolver ).get( command.getName() );
                if ( list2 == null ) {
                    list2 = CollectionsKt.emptyList();
                }
                Iterable iterable = (Iterable) list2;
                ArrayList arrayList = new ArrayList();
                for ( Object next : iterable ) {
                    if ( map.containsKey( (String) next ) ) {
                        arrayList.add( next );
                    }
                }
                dependents = arrayList;
                break;
            case UpdateExternalState:
                Iterable iterable2 = (Iterable) map2.keySet();
                ArrayList arrayList2 = new ArrayList();
                for ( Object next2 : iterable2 ) {
                    if ( ( (Map) this.settings ).containsKey( (String) next2 ) ) {
                        arrayList2.add( next2 );
                    }
                }
                dependents = CollectionsKt.toList( arrayList2 );
                break;
            case UpdateEnvironment:
                List builder = CollectionsKt.createListBuilder();
                List list3 = (List) ( (Map) this.resolver ).get( "!UpdateLookalikeModels" );
                if ( list3 == null ) {
                    list3 = CollectionsKt.emptyList();
                }
                builder.addAll( list3 );
                List list4 = (List) ( (Map) this.resolver ).get( "!UpdateSecondPartyData" );
                if ( list4 == null ) {
                    list4 = CollectionsKt.emptyList();
                }
                builder.addAll( list4 );
                List list5 = (List) ( (Map) this.resolver ).get( "!UpdateThirdPartyData" );
                if ( list5 == null ) {
                    list5 = CollectionsKt.emptyList();
                }
                builder.addAll( list5 );
                dependents = CollectionsKt.build( builder );
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ArrayList errors = new ArrayList();
        Map newQueries = new LinkedHashMap();
        Integer segment = null;
        if ( Equality.areEqual( command.getName(), "SegmentEntry" ) || Equality.areEqual( command.getName(), "SegmentExit" ) ) {
            Object arg = command.getArgument( CollectionsKt.listOf( "segment_number" ) );
            if ( arg != null ) {
                Double value = JsonHelper.toDouble( arg );
                if ( value != null ) {
                    segment = (int) value.doubleValue();
                }
            }
        }
        if ( segment != null ) {
            Map currentFlags = evalContext.flags;
            Map flagBuilder = MapsKt.createMapBuilder();
            flagBuilder.putAll( currentFlags );
            Map firstParty = MapsKt.createMapBuilder();
            Map existingFirstParty = (Map) currentFlags.get( "1p" );
            if ( existingFirstParty == null ) {
                existingFirstParty = MapsKt.emptyMap();
            }
            firstParty.putAll( existingFirstParty );
            firstParty.put( segment.toString(), Equality.areEqual( command.getName(), "SegmentEntry" ) );
            flagBuilder.put( "1p", MapsKt.build( firstParty ) );
            evalContext.flags = MapsKt.build( flagBuilder );
            evalContext.counters = flattenEntries( evalContext.flags );
        }
        for ( String id : (List<String>) dependents ) {
            QueryState query = (QueryState) map.get( id );
            if ( query == null ) {
                String checksum = (String) ( (Map) this.settings ).get( id );
                if ( checksum == null ) {
                    throw new IllegalStateException( TextConcat.concat( "No checksum found for id: ", id ) );
                }
                query = new QueryState( checksum, CRDTState.EMPTY, new QueryResult( false ), MapsKt.emptyMap() );
            }
            try {
                query = interpretQuery( this, command, evalContext, map2, id, query );
            } catch ( Throwable t ) {
                errors.add( "Failed to interpret query " + id + ", Got " + t );
            }
            newQueries.put( id, query );
        }
        Map updated = MapMerger.merge( map, newQueries );
        return new QueryBatchResult( updated, errors );
    }

    public QueryBatchResult processQueryList( Map queries, Map queryEvents, EvalContext ctx, List commands, QueryWorker$QueryProcessStrategy strategy ) {
        ArrayList errors = new ArrayList();
        Map acc = new LinkedHashMap();
        for ( NamedCommand command : (List<NamedCommand>) commands ) {
            Map merged = MapMerger.merge( queries, acc );
            QueryBatchResult result = processQueries( merged, queryEvents, ctx, command, strategy );
            acc.putAll( result.queries );
            errors.addAll( (Collection) result.errors );
        }
        return new QueryBatchResult( acc, errors );
    }

    public void setRequestAttributes( String sender, Bundle bundle, String scope ) throws ExecutionException, InterruptedException {
        bundle.putString( "scope", scope );
        bundle.putString( "sender", sender );
        bundle.putString( "subtype", sender );
        CoreApp app = (CoreApp) this.dataSource;
        app.ensureActive();
        bundle.putString( "gmp_app_id", app.options.applicationId );
        PackageMetadata metadata = (PackageMetadata) this.settings;
        int gmsVersion;
        synchronized ( metadata ) {
            if ( metadata.gmsVersionCode == 0 ) {
                PackageInfo info = metadata.getPackageInfo( "com.google.android.gms" );
                if ( info != null ) {
                    metadata.gmsVersionCode = info.versionCode;
                }
            }
            gmsVersion = metadata.gmsVersionCode;
        }
        bundle.putString( "gmsv", Integer.toString( gmsVersion ) );
        bundle.putString( "osv", Integer.toString( Build.VERSION.SDK_INT ) );
        bundle.putString( "app_ver", ( (PackageMetadata) this.settings ).getAppVersionCode() );
        PackageMetadata versionMetadata = (PackageMetadata) this.settings;
        String versionName;
        synchronized ( versionMetadata ) {
            if ( (String) versionMetadata.appVersionName == null ) {
                versionMetadata.populateAppVersionInfo();
            }
            versionName = (String) versionMetadata.appVersionName;
        }
        bundle.putString( "app_ver_name", versionName );
        String name = ( (CoreApp) this.dataSource ).getName();
        String nameHash = "[HASH-ERROR]";
        try {
            nameHash = Base64.encodeToString( MessageDigest.getInstance( "SHA-1" ).digest( name.getBytes() ), 11 );
        } catch ( NoSuchAlgorithmException e ) {
            // the hash keeps its error marker
        }
        bundle.putString( "firebase-app-name-hash", nameHash );
        try {
            String token = ( (InstallationToken) TaskAwaiter.await( ( (com.google.firebase.installations.a) this.holder ).d() ) ).token;
            if ( !TextUtils.isEmpty( token ) ) {
                bundle.putString( "Goog-Firebase-Installations-Auth", token );
            } else {
                Log.w( "FirebaseMessaging", "FIS auth token is empty" );
            }
        } catch ( ExecutionException | InterruptedException e ) {
            Log.e( "FirebaseMessaging", "Failed to get FIS auth token", e );
        }
        bundle.putString( "appid",
                (String) TaskAwaiter.await( ( (com.google.firebase.installations.a) this.holder ).c() ) );
        bundle.putString( "cliv", "fcm-25.0.1" );
        HeartBeatController heartBeat = (HeartBeatController) ( (DoubleCheck) this.handler ).get();
        UserAgentSource userAgent = (UserAgentSource) ( (DoubleCheck) this.store ).get();
        if ( heartBeat != null && userAgent != null ) {
            HeartBeatInfoImpl heartBeatInfo = (HeartBeatInfoImpl) heartBeat;
            HeartBeatInfo$HeartBeat beat;
            synchronized ( heartBeatInfo ) {
                long currentTimeMillis = System.currentTimeMillis();
                HeartBeatStore heartBeatStore = (HeartBeatStore) heartBeatInfo.storageProvider.get();
                boolean shouldSend;
                synchronized ( heartBeatStore ) {
                    shouldSend = heartBeatStore.shouldSend( HeartBeatStore.GLOBAL_NAME, currentTimeMillis );
                }
                if ( shouldSend ) {
                    synchronized ( heartBeatStore ) {
                        String date = heartBeatStore.formatDate( System.currentTimeMillis() );
                        heartBeatStore.storage.apply( new StoreUpdate( 0, heartBeatStore, date ) );
                    }
                    beat = HeartBeatInfo$HeartBeat.GLOBAL;
                } else {
                    beat = HeartBeatInfo$HeartBeat.NONE;
                }
            }
            if ( beat != HeartBeatInfo$HeartBeat.NONE ) {
                bundle.putString( "Firebase-Client-Log-Type", Integer.toString( beat.getCode() ) );
                bundle.putString( "Firebase-Client", userAgent.getUserAgent() );
            }
        }
    }

    public ConfigTask sendRequest( String sender, Bundle bundle, String scope ) {
        try {
            setRequestAttributes( sender, bundle, scope );
        } catch ( InterruptedException | ExecutionException e ) {
            return TaskAwaiter.forException( e );
        }
        RpcClient client = (RpcClient) this.resolver;
        DirectExecutor executor = DirectExecutor.INSTANCE;
        ServiceVersions versions = client.availability;
        // older service versions go through the legacy channel
        if ( versions.getServiceVersion() < 12000000 ) {
            if ( versions.getLegacyStatus() != 0 ) {
                return client.sendLegacy( bundle ).continueWithTask( executor, new DispatchHolder( client, bundle ) );
            }
            return TaskAwaiter.forException( new IOException( "MISSING_INSTANCEID_SERVICE" ) );
        }
        MessengerClient messenger = MessengerClient.getInstance( client.context );
        int requestId;
        synchronized ( messenger ) {
            requestId = messenger.nextRequestId++;
        }
        return messenger.send( new RpcRequest( requestId, 1, bundle, 1 ) ).continueWith( executor, RpcContinuations.UNWRAP_BUNDLE );
    }

    public StateHolder(Context context) {
        this.dataSource = new com.lansano.otpublishers.headless.UI.UIProperty.c( context );
        this.settings = new com.lansano.otpublishers.headless.UI.UIProperty.j( context, 0 );
        this.store = new PropertyMerger( 1 );
        this.resolver = new PurposeParser( 1 );
        this.handler = new com.lansano.otpublishers.headless.Internal.Helper.h( context, false );
        this.holder = new com.lansano.otpublishers.headless.UI.UIProperty.d( context, '\u0000' );
    }

    public StateHolder(int i, Context context) {
        this.dataSource = new com.lansano.otpublishers.headless.UI.UIProperty.c( context );
        this.settings = new com.lansano.otpublishers.headless.UI.UIProperty.j( i, context );
        this.store = new PropertyMerger( 1 );
        this.resolver = new PurposeParser( 1 );
    }

    public StateHolder() {
    }
}
