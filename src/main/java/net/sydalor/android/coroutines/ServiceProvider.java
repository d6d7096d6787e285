/*
 * Builds one of seven services on each get from a Provider2 and a Supplier2, chosen by kind. The
 * services are a client context provider, a preference-slot wrapper, a contextual-information
 * repository, cached event requests, a cached config API, the WelredorDb database and a ScriptApi
 * function reference. The two-argument constructor fixes kind 3. The database branch names its
 * file after the workspace id. The default branch picks between two ScriptApi methods through an
 * AbTestGate.
 */
package net.sydalor.android.coroutines;

import android.content.Context;

import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.config.api.ConfigApi;
import com.welredor.android.engine.api.ScriptApi;
import com.welredor.android.event.api.ContextualInformationApi;
import com.welredor.android.event.api.EventApi;

import net.sydalor.android.analytics2.ContextualInformationMapper;
import net.sydalor.android.analytics2.FlagSupplier;
import net.sydalor.android.clientcontext.ClientContextProvider;
import net.sydalor.android.clientcontext.ClientContextSource;
import net.sydalor.android.config2.CachedConfigApi;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.continuations2.DatabaseBuilder;
import net.sydalor.android.database.DatabaseFactory;
import net.sydalor.android.factory.Provider2;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.supplier.Supplier2;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.reflection.ScriptFunctionReference;
import net.sydalor.android.storage.KeyValueStore;
import net.sydalor.android.storage.PlatformHolder;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.tracking.CachedEventRequestProvider;
import net.sydalor.android.tracking.ContextualInformationRepository;
import net.sydalor.android.tracking.TopicsMapper;

public final class ServiceProvider implements Provider2 {
	public final int kind;
	public final Supplier2 dependency;
	public final Provider2 provider;

	public ServiceProvider(
		Provider2 provider,
		Supplier2 dependency,
		int kind
	) {
		this.kind = kind;
		this.provider = provider;
		this.dependency = dependency;
	}

	/**
	 * Kind 3 reads ConfigApi from dependency and KeyValueStore from provider, the reverse of the
	 * roles the two fields play in the other branches.
	 */
	public ServiceProvider(
		Supplier2 dependency,
		Provider2 provider
	) {
		this.kind = 3;
		this.dependency = dependency;
		this.provider = provider;
	}

	@Override
	public Object get() {
		switch (kind) {
			case 4: {
				PlatformHolder platformHolder = (PlatformHolder) provider.get();
				ClientContextSource clientContextSource = (ClientContextSource) dependency.get();
				return new ClientContextProvider(
					platformHolder,
					clientContextSource
				);
			}
			case 0: {
				PreferenceSlot preferenceSlot = (PreferenceSlot) provider.get();
				Function0 ageProvider = (Function0) dependency.get();
				return new PreferenceSlotProvider(
					preferenceSlot,
					ageProvider
				);
			}
			case 1: {
				ContextualInformationApi contextualInformationApi = (ContextualInformationApi) provider.get();
				// The mapper, flag supplier and topics mapper are created anew on every call, so
				// no state carries over between repositories.
				ContextualInformationMapper contextualInformationMapper = new ContextualInformationMapper(17);
				FlagSupplier flagSupplier = new FlagSupplier(17);
				ConfigProvider configProvider = (ConfigProvider) dependency.get();
				TopicsMapper topicsMapper = new TopicsMapper();
				return new ContextualInformationRepository(
					contextualInformationApi,
					contextualInformationMapper,
					flagSupplier,
					configProvider,
					topicsMapper
				);
			}
			case 2: {
				EventApi eventApi = (EventApi) provider.get();
				Function0 clock = (Function0) dependency.get();
				return new CachedEventRequestProvider(
					eventApi,
					clock
				);
			}
			case 5: {
				// provider must yield the workspace id and dependency the Context, and both are
				// null-checked after the casts.
				String workspaceId = (String) provider.get();
				Context context = (Context) dependency.get();
				Intrinsics.checkNotNullParameter(workspaceId, "workspaceId");
				Intrinsics.checkNotNullParameter(context, "context");
				// Example: workspace id "ws1" gives the database file name "ws1.db", so each
				// workspace gets its own file.
				DatabaseBuilder builder = DatabaseFactory.databaseBuilder(context, WelredorDb.class, workspaceId.concat(".db"));
				builder.excludedVersions.add(1);
				builder.addMigrations(WelredorDb.l,
					WelredorDb.m,
					WelredorDb.n,
					WelredorDb.o
				);
				builder.fallbackEnabled = true;
				builder.downgradeFallbackEnabled = true;
				// A new database object is built on every get call, so any single shared instance
				// has to be kept by the caller.
				return (WelredorDb) builder.build();
			}
			// Default covers kind 6 and above. Kind 3 still reaches its own case below, because
			// switch labels match by value whatever their order.
			default: {
				ScriptApi scriptApi = (ScriptApi) provider.get();
				AbTestGate abTestGate = (AbTestGate) dependency.get();
				Intrinsics.checkNotNullParameter(scriptApi, "api");
				Intrinsics.checkNotNullParameter(abTestGate, "abTestGenerator");
				// An enabled gate targets getCoreJson, otherwise getNativeStateSyncJson. Per the
				// descriptors, both take a String and return a Single.
				return abTestGate.isEnabled()
					? new ScriptFunctionReference(
					1,
					scriptApi,
					ScriptApi.class,
					"getCoreJson",
					"getCoreJson(Ljava/lang/String;)Lio/reactivex/Single;",
					0,
					10
				)
					: new ScriptFunctionReference(
					1,
					scriptApi,
					ScriptApi.class,
					"getNativeStateSyncJson",
					"getNativeStateSyncJson(Ljava/lang/String;)Lio/reactivex/Single;",
					0,
					11
				);
			}
			case 3: {
				ConfigApi configApi = (ConfigApi) dependency.get();
				KeyValueStore keyValueStore = (KeyValueStore) provider.get();
				return new CachedConfigApi(
					configApi,
					keyValueStore
				);
			}
		}
	}
}
