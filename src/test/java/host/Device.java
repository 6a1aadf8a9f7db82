/*
 * Supplies phone features through Robolectric shadows of the given context's system services.
 * installApps adds activities with intent filters to the package manager, so intents the app sends
 * can resolve to a handler. setOnline sets the connectivity manager's active network to connected
 * Wi-Fi or to none. setGps and reportLocation drive the location manager's GPS provider.
 */
package host;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.provider.Settings;

import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.robolectric.Shadows.shadowOf;

/**
 * The parts of a phone that Robolectric leaves out: the apps outside this one (browser, dialler,
 * mail, PDF viewer, settings), the network state and the device's position.
 */
public final class Device {
    private Device() {
    }

    /** Registers one outside app for each kind of intent the app sends out. */
    public static void installApps(Context context) {
        // The browser and PDF viewer share ACTION_VIEW and the http and https schemes. Under
        // intent matching, an untyped link then resolves only to the browser, and an intent typed
        // application/pdf resolves only to the viewer.
        install(context, "browser", filter(Intent.ACTION_VIEW, "http", "https", null));
        install(context, "pdfviewer", filter(Intent.ACTION_VIEW, "http", "https", "application/pdf"));
        install(context, "dialer", filter(Intent.ACTION_DIAL, "tel", null, null));
        install(context, "mail", filter(Intent.ACTION_SENDTO, "mailto", null, null));
        install(context, "settings", filter(Settings.ACTION_LOCATION_SOURCE_SETTINGS, null, null, null));
    }

    /**
     * Every filter carries both the DEFAULT and BROWSABLE categories, so it matches implicit
     * intents with or without the browsable category. A null scheme or type is not added, so the
     * settings filter, which has neither, matches only intents without data.
     */
    private static IntentFilter filter(String action, String scheme, String otherScheme, String type) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        if (otherScheme != null) {
            filter.addDataScheme(otherScheme);
        }
        if (type != null) {
            try {
                filter.addDataType(type);
            } catch (IntentFilter.MalformedMimeTypeException e) {
                // The checked exception is rethrown unchecked. Every type passed here is a fixed
                // literal.
                throw new IllegalArgumentException(e);
            }
        }
        return filter;
    }

    private static void install(Context context, String name, IntentFilter filter) {
        // Components are named outside.<name> with class outside.<name>.Main. SubMenuTest removes
        // the browser by exactly this name.
        ComponentName component = new ComponentName("outside." + name, "outside." + name + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** Wi-Fi connected, or no network at all. */
    public static void setOnline(Context context, boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline only clears the active network info and returns. Capabilities set by an earlier
        // online call are left as they are.
        if (!online) {
            shadowOf(manager).setActiveNetworkInfo(null);
            return;
        }
        // Online means connected Wi-Fi network info, plus capabilities with the Wi-Fi transport
        // registered for the network that getActiveNetwork then returns. A check through either
        // API therefore sees a connection.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Turns the GPS provider on or off. */
    public static void setGps(Context context, boolean enabled) {
        shadowOf(locationManager(context)).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
    }

    /** The GPS reports a fix at this position. */
    public static void reportLocation(Context context, double latitude, double longitude) {
        // Builds a GPS fix from the given coordinates with an accuracy of 5 metres, stamped with
        // the current wall-clock time. The fix is delivered through the location manager's shadow.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager(context)).simulateLocation(location);
    }

    private static LocationManager locationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
