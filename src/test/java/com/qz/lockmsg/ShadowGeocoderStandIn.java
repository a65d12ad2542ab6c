/*
 * Robolectric shadow of Geocoder that answers reverse lookups only from the static places table a
 * test fills, matching a point by its coordinates rounded to four decimals.
 */
package com.qz.lockmsg;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The device's geocoder: names a point from the places a test put on the device (to 4 decimals). */
@Implements(Geocoder.class)
public class ShadowGeocoderStandIn {
    /**
     * Static, so entries stay for the whole JVM and every Geocoder instance sees them; keys must
     * come from key() to match.
     */
    static final Map<String, String> places = new HashMap<>();

    static String key(double latitude, double longitude) {
        // Locale.ROOT keeps the decimal separator a dot under any default locale; for example
        // (35.68951, 139.69171) gives "35.6895,139.6917".
        return String.format(Locale.ROOT, "%.4f,%.4f", latitude, longitude);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        String line = places.get(key(latitude, longitude));
        // An unknown point, or maxResults of zero or less, yields an empty list rather than null;
        // at most one address is ever returned.
        if (line != null && maxResults > 0) {
            Address address = new Address(Locale.getDefault());
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setAddressLine(0, line);
            found.add(address);
        }
        return found;
    }
}
