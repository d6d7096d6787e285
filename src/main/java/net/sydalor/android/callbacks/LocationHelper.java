/*
 * Obtains the device's current position, turns it into a stored UserLocation with a region code,
 * and hands it to a LocationCallback2 repository and an optional LocationResultCallback.
 * requestLocation checks the fine-location permission and, if it is granted, asks the fused
 * provider for a current fix and passes it to onLocationResult. Otherwise it may launch the
 * permission prompt registered in the constructor, whose result calls requestLocation again or
 * reports the location as unavailable. onLocationResult reverse-geocodes the fix to one Address,
 * and handleAddresses then runs on the main thread. There it matches the admin area against the
 * states in the us-states.json asset to build a code such as "usa-tx", writes the result under the
 * Paper key "location_book" and notifies both receivers.
 */
package net.sydalor.android.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.WorkSource;

import com.torvalix.app.core.storage.db.paper.location.UserLocation;
import com.torvalix.app.util.StateData;
import com.google.android.gms.location.CurrentLocationRequest;
import com.squareup.moshi.JsonAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.location.FusedLocationProviderClient;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import java.util.concurrent.Executor;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import net.sydalor.android.lifecycle.LifecycleOwners;
import androidx.lifecycle.LifecycleCoroutineScope;
import com.google.android.gms.location.LocationServices;
import net.sydalor.android.locationresults.LocationResultCallback;
import net.sydalor.android.localnews.InitError;
import io.paperdb.Paper;
import kotlin.Unit;
import net.sydalor.android.logging.LogTree;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import androidx.activity.result.ActivityResultLauncher;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import com.squareup.moshi.Types;

public final class LocationHelper {
    public final Context context;
    public final androidx.fragment.app.Fragment host;
    public final LocationCallback2 repository;
    /**
     * Replaced with a new client on every requestLocation call, before it is used.
     */
    public FusedLocationProviderClient fusedClient;
    /**
     * Registered in the constructor; launching it shows the system prompt for a single permission
     * string.
     */
    public final ActivityResultLauncher permissionLauncher;

    public LocationHelper(LocationCallback2 syncJobRepository, Context context, androidx.fragment.app.Fragment host) {
        this.repository = syncJobRepository;
        this.context = context;
        this.host = host;
        // The Activity Result API requires registration while the fragment is still being set up,
        // before it starts, so this helper must be built early in the host fragment's life.
        this.permissionLauncher = (ActivityResultLauncher) host.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            // Once granted the location is asked for again, with the message shown; a refusal is
            // left to the repository, which points the user at the settings.
            if (Boolean.TRUE.equals(granted)) {
                requestLocation(this, null, 3);
            } else {
                repository.onLocationUnavailable();
            }
        });
    }

    /**
     * Success handler for the current-location task; when called from requestLocation it runs on
     * the main thread. z says whether a missing fix should still produce a default location. For a
     * non-null fix this method returns at once, and the rest finishes later in geocoding callbacks
     * or coroutines in the host's lifecycle scope.
     */
    public static void onLocationResult(LocationHelper helper, boolean z, LocationResultCallback callback, Location location) {
        LogTree.tree.tag("LocationManager");
        Objects.toString(location);
        LogTree.log();
        try {
            if (location != null) {
                // Locale.ENGLISH asks for English place names, the form in which the admin area is
                // compared against the state names from the asset.
                Geocoder geocoder = new Geocoder(helper.context, Locale.ENGLISH);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The listener form of getFromLocation exists from Android 13. Older versions
                    // only have the blocking call, which is why it is moved onto the IO dispatcher
                    // below. Only one result is requested, since only the first address is read.
                    geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1, new Geocoder.GeocodeListener() {
                        @Override
                        public void onGeocode(List<Address> addresses) {
                            // The listener is called on a background thread; the addresses are
                            // handled on the main thread, since the repository shows messages.
                            BuildersKt.launch(LifecycleOwners.getScope(helper.host), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                                handleAddresses(helper, addresses, z, callback);
                                return Unit.INSTANCE;
                            });
                        }

                        @Override
                        public void onError(String message) {
                            LogTree.tree.tag("LocationManager");
                            LogTree.logError(message);
                        }
                    });
                    return;
                }
                // Work in the LifecycleCoroutineScope is cancelled when the host's lifecycle is
                // destroyed, so geocoding or delivery does not run after that.
                BuildersKt.launch(LifecycleOwners.getScope(helper.host), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                    try {
                        List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        // The addresses are handled on the main thread, as with the listener.
                        BuildersKt.launch(LifecycleOwners.getScope(helper.host), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope2, continuation2) -> {
                            handleAddresses(helper, addresses, z, callback);
                            return Unit.INSTANCE;
                        });
                    } catch (Exception e) {
                        LogTree.tree.tag("LocationManager");
                        LogTree.logError(e);
                    }
                    return Unit.INSTANCE;
                });
                return;
            }
            // A null fix leads to a result only when z is set. In that case a default UserLocation
            // is stored and reported with true, and the callback gets null. With z false nothing
            // happens and the callback is never called.
            if (z) {
                UserLocation userLocation = new UserLocation();
                Paper.book().write("location_book", userLocation);
                helper.repository.onUserLocationUpdated(userLocation, true);
                if (callback != null) {
                    callback.onResult(null);
                    return;
                }
            }
        } catch (Exception e) {
            LogTree.tree.tag("LocationManager");
            LogTree.logError();
        }
    }

    /**
     * Opens the system app-details page. FLAG_ACTIVITY_NEW_TASK is required because context may
     * not be an Activity.
     */
    public final void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", "mnn.Android", null));
        this.context.startActivity(intent);
    }

    /**
     * Turns the first geocoded address into a UserLocation. A null or empty list returns without
     * storing anything and without calling the repository or the callback. The state asset is read
     * and parsed afresh on each call.
     */
    public static final void handleAddresses(LocationHelper helper, List list, boolean z, LocationResultCallback callback) {
        androidx.fragment.app.Fragment host = helper.host;
        LocationCallback2 repository = helper.repository;
        if (list != null && !list.isEmpty()) {
            // Only the first address is used; locality and country name may be null and are passed
            // on unchanged.
            String locality = ((Address) list.get(0)).getLocality();
            String countryName = ((Address) list.get(0)).getCountryName();
            String adminArea = Objects.toString(((Address) list.get(0)).getAdminArea(), "");
            String countryCode = ((Address) list.get(0)).getCountryCode();
            // A missing admin area is taken as empty, so it matches no state. Unlike the geocoding
            // step this method has no catch.
            Intrinsics.checkNotNull(adminArea);
            String iso3Country;
            if (countryCode != null) {
                iso3Country = null;
                try {
                    // getISO3Country maps a two-letter code to three letters, for example "US" to
                    // "USA"; an unknown code throws MissingResourceException.
                    iso3Country = new Locale("", countryCode).getISO3Country();
                } catch (Exception unused) {
                    // an unknown country code leaves iso3Country null
                }
            } else {
                iso3Country = null;
            }
            // The adapter reads the asset as a JSON array of StateData objects; a new Moshi
            // instance is built on every call.
            JsonAdapter adapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()
                    .adapter(Types.newParameterizedType(List.class, StateData.class));
            String jsonString;
            try {
                // The asset is read whole as UTF-8. If reading fails, closeFinally closes the
                // reader while keeping the original exception.
                InputStream stream = helper.context.getAssets().open("us-states.json");
                Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
                Charset charset = Charsets.UTF_8;
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
                try {
                    jsonString = TextStreamsKt.readText(reader);
                } catch (Throwable t) {
                    CloseableKt.closeFinally(reader, t);
                    throw t;
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
                jsonString = null;
            }
            // If the asset could not be read, jsonString is null and this throws
            // UninitializedPropertyAccessException out of the calling coroutine, so no location is
            // stored or reported.
            if (jsonString == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jsonString");
                throw null;
            }
            List list2;
            try {
                list2 = (List) adapter.fromJson(jsonString);
            } catch (IOException e) {
                // A malformed asset surfaces from this method as an UncheckedIOException.
                throw new java.io.UncheckedIOException(e);
            }
            // A null parse result is treated as an empty list, which matches nothing.
            Iterator it = (list2 == null ? CollectionsKt.emptyList() : list2).iterator();
            Object obj;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                String lowerCase2 = ((StateData) obj).getName().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                // Names are compared case-insensitively using Locale.ROOT lowercasing, so an admin
                // area "texas" matches a state named "Texas". The first match ends the loop, and
                // no match leaves obj null.
                String lowerCase3 = adminArea.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                if (lowerCase2.equals(lowerCase3)) {
                    break;
                }
            }
            StateData stateData2 = (StateData) obj;
            String abbreviation;
            if (stateData2 != null) {
                abbreviation = stateData2.getAbbreviation();
            } else {
                abbreviation = null;
            }
            String regionCode;
            // For example, country code "US", admin area "Texas" and abbreviation "TX" give
            // "usa-tx", while country "FR" with no matching state gives just "fra". Without a
            // three-letter country code there is no region code.
            if (iso3Country != null) {
                StringBuilder sb = new StringBuilder();
                String lowerCase4 = iso3Country.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
                sb.append(lowerCase4);
                if (abbreviation != null) {
                    sb.append("-");
                    String lowerCase5 = abbreviation.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase5, "toLowerCase(...)");
                    sb.append(lowerCase5);
                }
                regionCode = sb.toString();
            } else {
                regionCode = null;
            }
            LogTree.tree.tag("LocationManager");
            repository.toString();
            LogTree.log();
            if (regionCode != null) {
                UserLocation userLocation2 = new UserLocation(locality, adminArea, countryName, regionCode);
                // The new location is written only if it differs from what InitError.getLocation()
                // returns, but the repository is told either way, synchronously.
                if (!userLocation2.equals(InitError.getLocation())) {
                    Paper.book().write("location_book", userLocation2);
                }
                repository.onUserLocationUpdated(userLocation2, z);
                LifecycleCoroutineScope scope = LifecycleOwners.getScope(host);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The callback runs in a later coroutine on the main dispatcher, after the
                // repository has already been notified.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        (scope2, continuation) -> {
                            if (callback != null) {
                                callback.onResult(userLocation2);
                            }
                            return Unit.INSTANCE;
                        });
                return;
            }
            UserLocation userLocation;
            // With no region code, the location falls back to a fixed Washington DC entry for a US
            // address in the District of Columbia, or else to a default UserLocation. This
            // fallback is always written, and the repository and callback are notified in a
            // coroutine on the main dispatcher.
            if (adminArea.equals("District of Columbia") && Intrinsics.areEqual(countryCode, "US")) {
                userLocation = new UserLocation("Washington DC", "Washington DC", "United States", "usa-dc");
            } else {
                userLocation = new UserLocation();
            }
            Paper.book().write("location_book", userLocation);
            LifecycleCoroutineScope scope = LifecycleOwners.getScope(host);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            final UserLocation fallbackLocation = userLocation;
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope2, continuation) -> {
                repository.onUserLocationUpdated(fallbackLocation, z);
                // The callback is told that no location was found.
                if (callback != null) {
                    callback.onResult(null);
                }
                return Unit.INSTANCE;
            });
            return;
        }
    }

    /**
     * Entry point. z, taken from bit 1, decides whether a missing permission triggers the prompt
     * and, through onLocationResult, whether a missing fix still yields a default location. For
     * example, i = 3 drops the callback and allows the prompt, as the permission result uses it; i
     * = 0 keeps the callback but neither prompts nor falls back.
     */
    public static void requestLocation(LocationHelper libraryClient, LocationResultCallback gVar, int i) {
        // bit 0 drops the callback, bit 1 allows asking for the permission
        LocationResultCallback callback = (i & 1) != 0 ? null : gVar;
        boolean z;
        if ((i & 2) != 0) {
            z = true;
        } else {
            z = false;
        }
        Context context = libraryClient.context;
        libraryClient.fusedClient = LocationServices.getFusedLocationProviderClient(context);
        ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
        LogTree.log(new Object[0]);
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient client = libraryClient.fusedClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                throw null;
            }
            // The request uses priority 102 with a 10000 ms duration limit.
            CurrentLocationRequest cLRequest = new CurrentLocationRequest.Builder().setDurationMillis(10000L).setGranularity(0).setPriority(102).setMaxUpdateAgeMillis(Long.MAX_VALUE).build();
            // No cancellation token is passed, so the task ends only with a fix, a null location
            // or a failure.
            Task<Location> task = client.getCurrentLocation(cLRequest, null);
            final boolean allowRequest = z;
            // Both listeners run on the main thread, so onLocationResult starts there.
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, location -> onLocationResult(libraryClient, allowRequest, callback, location));
            // Failures are only logged, and the callback is not called on that path.
            task.addOnFailureListener(executor, e -> {
                LogTree.tree.tag("LocationManager");
                LogTree.logError(e);
            });
            return;
        }
        LogTree.log();
        // Without permission and with bit 1 clear, the call ends silently: no prompt, no
        // repository call and no callback.
        if (z) {
            libraryClient.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
        }
    }
}
