/*
 * Builds one dependency per get call, chosen by the index fixed at construction. Each branch casts
 * whatever the supplier returns to the type that branch expects, checks most of these inputs for
 * null, and then wraps or converts the value. The branches produce Retrofit service interfaces,
 * database accessors, coroutine scope and job wiring, an HTTP cache, an interceptor, an A/B-gated
 * function, and StoredValue entries. Each StoredValue pairs a fixed preference key with an adapter
 * or store built from the supplied factory. The supplier is called again on every get and nothing
 * is cached here, so branches that use new return a new object each time.
 */
package net.sydalor.android.coroutine2;

import android.content.Context;

import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.config.api.ConfigApi;
import com.welredor.android.core.ExportedUserState;
import com.welredor.android.engine.model.LookalikeData;
import com.welredor.android.event.api.WatsonApi;
import com.welredor.android.state.PersistedState;
import com.welredor.android.thirdparty.api.AudienceMatchingApi;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.clientcontext.ClientContextProviderImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.cookies.CookieParser;
import net.sydalor.android.coroutines.AbTestGate;
import net.sydalor.android.dao.DbAdapters;
import net.sydalor.android.dao.Preconditions2;
import net.sydalor.android.admin.Provider2;
import net.sydalor.android.eventdb.EventDao;
import net.sydalor.android.events.EventUpdateCallback;
import kotlin.jvm.functions.Function1;
import okhttp3.Cache;
import net.sydalor.android.identity.IdentifierDao;
import net.sydalor.android.di.DelegatingInterceptor;
import kotlin.Pair;
import net.sydalor.android.network2.NetworkSource;
import net.sydalor.android.queryengine.QueryStatesBase;
import net.sydalor.android.reflect2.ParamType;
import net.sydalor.android.storage.PlatformHolder;
import net.sydalor.android.storage.PreferenceAdapterFactory;
import net.sydalor.android.storage.PreferencesStore;
import net.sydalor.android.supplier.Supplier2;
import net.sydalor.android.wrappers.Function1Wrapper;

import retrofit2.Retrofit;

public final class ModuleProvider implements Provider2 {
   /**
    * Supplies the single input of the selected branch; a non-null result must be of the type that
    * branch casts to, or get throws ClassCastException.
    */
   public final Supplier2 factory;
   /**
    * Picks the branch of get: 0 to 25 have their own case, and any other value, negatives
    * included, builds the thirdPartyData entry.
    */
   public final int index;

   public ModuleProvider(Supplier2 factory, int index) {
      this.index = index;
      this.factory = factory;
   }

   /**
    * The first argument is not stored or used, so this behaves exactly like the two-argument
    * constructor.
    */
   public ModuleProvider(Object obj, Supplier2 factory, int index) {
      this.index = index;
      this.factory = factory;
   }

   @Override
   public final Object get() {
      int index = this.index;
      Supplier2 factory = this.factory;
      CoroutineScope scope;
      ConfigApi configApi;
      EventDao dao;
      EventUpdateCallback callback;
      IdentifierDao identifierDao;
      DbAdapters adapters;
      WatsonApi watsonApi;
      switch (index) {
         case 0: {
            // Cases 0 to 2 run no null check, so a null input is passed on into the new holder or
            // provider as it is.
            scope = (CoroutineScope)factory.get();
            return new ScopeHolder(scope);
         }
         case 1: {
            ClientContextProviderImpl clientContextProviderImpl = (ClientContextProviderImpl)factory.get();
            return new PlatformHolder(clientContextProviderImpl);
         }
         case 2: {
            Context context = (Context)factory.get();
            return new ClientContextProviderImpl(context);
         }
         case 3: {
            Retrofit retrofit = (Retrofit)factory.get();
            // Throws at once if the supplied Retrofit is null, before any service is created; the
            // label only names the value in the error.
            Intrinsics.checkNotNullParameter(retrofit, "cdnRetrofit");
            // Retrofit.create returns a generated implementation of the ConfigApi interface,
            // backed by this Retrofit's base URL and converters.
            Object created = retrofit.create(ConfigApi.class);
            Intrinsics.checkNotNullExpressionValue(created, "create(...)");
            configApi = (ConfigApi)created;
            return configApi;
         }
         case 4: {
            scope = (CoroutineScope)factory.get();
            Intrinsics.checkNotNullParameter(scope, "scope");
            // Returns the Job already in the scope's context, not a new job; getJob throws
            // IllegalStateException when that context holds no Job.
            return kotlinx.coroutines.JobKt.getJob(scope.getCoroutineContext());
         }
         case 5: {
            WelredorDb welredorDb = (WelredorDb)factory.get();
            Intrinsics.checkNotNullParameter(welredorDb, "database");
            // Cases 5 to 8 differ only in which accessor of the same database they call (x, z, A
            // or B) and the type they return, and each result passes through
            // Preconditions2.checkNotNull before it is returned.
            dao = welredorDb.x();
            Preconditions2.checkNotNull(dao);
            return dao;
         }
         case 6: {
            WelredorDb welredorDb = (WelredorDb)factory.get();
            Intrinsics.checkNotNullParameter(welredorDb, "database");
            callback = welredorDb.z();
            Preconditions2.checkNotNull(callback);
            return callback;
         }
         case 7: {
            WelredorDb welredorDb = (WelredorDb)factory.get();
            Intrinsics.checkNotNullParameter(welredorDb, "database");
            identifierDao = welredorDb.A();
            Preconditions2.checkNotNull(identifierDao);
            return identifierDao;
         }
         case 8: {
            WelredorDb welredorDb = (WelredorDb)factory.get();
            Intrinsics.checkNotNullParameter(welredorDb, "database");
            adapters = welredorDb.B();
            Preconditions2.checkNotNull(adapters);
            return adapters;
         }
         case 9: {
            Retrofit retrofit = (Retrofit)factory.get();
            Intrinsics.checkNotNullParameter(retrofit, "apiRetrofit");
            // Same pattern as case 3, but the Retrofit is labelled apiRetrofit and the result is
            // typed as WatsonApi.
            Object created = retrofit.create(WatsonApi.class);
            Intrinsics.checkNotNullExpressionValue(created, "create(...)");
            watsonApi = (WatsonApi)created;
            return watsonApi;
         }
         case 10: {
            Context context = (Context)factory.get();
            Intrinsics.checkNotNullParameter(context, "context");
            // The HTTP cache lives in a "welredor" subfolder of the app cache directory, which
            // the system may clear at any time.
            File file = new File(context.getCacheDir(), "welredor");
            // 1048576 bytes is 1024 * 1024, so the OkHttp cache is capped at 1 MiB and older
            // entries are evicted once stored responses pass that size.
            return new Cache(file, 1048576L);
         }
         case 11: {
            PreferenceAdapterFactory adapterFactory = (PreferenceAdapterFactory)factory.get();
            Intrinsics.checkNotNullParameter(adapterFactory, "factory");
            // Adapter for a Pair<String, String>; the key string names the stored entry, so
            // renaming any key loses previously saved data.
            ParamType type = CookieParser.parameterize(Pair.class, String.class, String.class);
            return new StoredValue("externalQueryStates", adapterFactory.createAdapter(type));
         }
         case 12: {
            PreferenceAdapterFactory adapterFactory = (PreferenceAdapterFactory)factory.get();
            Intrinsics.checkNotNullParameter(adapterFactory, "factory");
            // Cases 12, 13, 16 and 22 wrap a PreferencesStore built from the factory instead of a
            // typed adapter, so only their keys tell these entries apart.
            return new StoredValue("lastActivityTimestamp", new PreferencesStore(adapterFactory));
         }
         case 13: {
            PreferenceAdapterFactory adapterFactory = (PreferenceAdapterFactory)factory.get();
            Intrinsics.checkNotNullParameter(adapterFactory, "factory");
            return new StoredValue("sessionId", new PreferencesStore(adapterFactory));
         }
         case 14: {
            PreferenceAdapterFactory adapterFactory = (PreferenceAdapterFactory)factory.get();
            Intrinsics.checkNotNullParameter(adapterFactory, "factory");
            // Cases 14 and 15 request adapters by plain class, Integer and Boolean, because no
            // type parameters are needed.
            return new StoredValue("coreEngineAbTestPercentage", adapterFactory.createAdapter(Integer.class));
         }
         case 15: {
            PreferenceAdapterFactory adapterFactory = (PreferenceAdapterFactory)factory.get();
            Intrinsics.checkNotNullParameter(adapterFactory, "factory");
            return new StoredValue("coreEngineAbTestResult", adapterFactory.createAdapter(Boolean.class));
         }
         case 16: {
            PreferenceAdapterFactory adapterFactory = (PreferenceAdapterFactory)factory.get();
            Intrinsics.checkNotNullParameter(adapterFactory, "factory");
            return new StoredValue("coreEngineAbTestVersion", new PreferencesStore(adapterFactory));
         }
         case 17: {
            PreferenceAdapterFactory adapterFactory = (PreferenceAdapterFactory)factory.get();
            Intrinsics.checkNotNullParameter(adapterFactory, "factory");
            // Same Pair shape with a String first as in case 11, but the second type is
            // ExportedUserState, so the adapter reads and writes that class.
            ParamType type = CookieParser.parameterize(Pair.class, String.class, ExportedUserState.class);
            return new StoredValue("exportedUserState", adapterFactory.createAdapter(type));
         }
         case 18: {
            PreferenceAdapterFactory adapterFactory = (PreferenceAdapterFactory)factory.get();
            Intrinsics.checkNotNullParameter(adapterFactory, "factory");
            // internalQueryStates holds Pair<String, QueryStatesBase>, unlike the String pairs
            // under externalQueryStates (case 11) and migratedLegacyQueryStates (case 24).
            ParamType type = CookieParser.parameterize(Pair.class, String.class, QueryStatesBase.class);
            return new StoredValue("internalQueryStates", adapterFactory.createAdapter(type));
         }
         case 19: {
            NetworkSource networkErrorHandler = (NetworkSource)factory.get();
            Intrinsics.checkNotNullParameter(networkErrorHandler, "networkErrorHandler");
            // The null check runs before the network source is wrapped in a new
            // DelegatingInterceptor.
            return new DelegatingInterceptor(networkErrorHandler);
         }
         case 20: {
            PreferenceAdapterFactory adapterFactory = (PreferenceAdapterFactory)factory.get();
            Intrinsics.checkNotNullParameter(adapterFactory, "factory");
            return new StoredValue("lookalikeData", adapterFactory.createAdapter(LookalikeData.class));
         }
         case 21: {
            AbTestGate abTestGenerator = (AbTestGate)factory.get();
            Intrinsics.checkNotNullParameter(abTestGenerator, "abTestGenerator");
            // The gate is read once, during this get; the wrapper is built with selector 24 when
            // enabled and 25 otherwise, so picking the other selector after the gate changes takes
            // a new get call.
            boolean enabled = abTestGenerator.isEnabled();
            if (enabled) {
               return (Function1)new Function1Wrapper(24);
            }

            return (Function1)new Function1Wrapper(25);
         }
         case 22: {
            PreferenceAdapterFactory adapterFactory = (PreferenceAdapterFactory)factory.get();
            Intrinsics.checkNotNullParameter(adapterFactory, "factory");
            return new StoredValue("stateSyncScript", new PreferencesStore(adapterFactory));
         }
         case 23: {
            PreferenceAdapterFactory adapterFactory = (PreferenceAdapterFactory)factory.get();
            Intrinsics.checkNotNullParameter(adapterFactory, "factory");
            // lastSentState is adapted as PersistedState directly, not inside a Pair.
            return new StoredValue("lastSentState", adapterFactory.createAdapter(PersistedState.class));
         }
         case 24: {
            PreferenceAdapterFactory adapterFactory = (PreferenceAdapterFactory)factory.get();
            Intrinsics.checkNotNullParameter(adapterFactory, "factory");
            ParamType type = CookieParser.parameterize(Pair.class, String.class, String.class);
            // Same Pair<String, String> type as case 11 but under its own key, so the two are
            // stored as separate entries.
            return new StoredValue("migratedLegacyQueryStates", adapterFactory.createAdapter(type));
         }
         case 25: {
            Retrofit audienceMatchingRetrofit = (Retrofit)factory.get();
            Intrinsics.checkNotNullParameter(audienceMatchingRetrofit, "apiRetrofit");
            // Also labelled apiRetrofit, as in case 9; which Retrofit arrives depends only on the
            // supplier given for index 25.
            Object api = audienceMatchingRetrofit.create(AudienceMatchingApi.class);
            Intrinsics.checkNotNullExpressionValue(api, "create(...)");
            return (AudienceMatchingApi)api;
         }
         default: {
            // Reached by every index outside 0 to 25.
            PreferenceAdapterFactory adapterFactory = (PreferenceAdapterFactory)factory.get();
            Intrinsics.checkNotNullParameter(adapterFactory, "factory");
            Class<Map> mapClass = Map.class;
            Class<Pair> pairClass = Pair.class;
            ParamType thirdPartyMap = CookieParser.parameterize(mapClass, String.class, String.class);
            Class<List> listClass = List.class;
            Class<Map> valueMapClass = Map.class;
            ParamType stringList = CookieParser.parameterize(listClass, String.class);
            // Builds Pair<Map<String, String>, Map<String, List<String>>>; nested types are
            // parameterized inside out.
            ParamType pairType = CookieParser.parameterize(pairClass, thirdPartyMap, CookieParser.parameterize(valueMapClass, String.class, stringList));
            return new StoredValue("thirdPartyData", adapterFactory.createAdapter(pairType));
         }
      }
   }
}
