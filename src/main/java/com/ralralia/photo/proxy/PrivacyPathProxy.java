package com.ralralia.photo.proxy;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Turns the place where a photo was taken into a name, for the place labels.
 */
public class PrivacyPathProxy {

    private final Context context;

    public PrivacyPathProxy(Context context) {
        this.context = context;
    }

    /**
     * The locality (or else the country) at the place; "latitude, longitude" when no name is
     * known there. The third argument is the locale, null for the default one.
     */
    public String resolvePath(float longitude, float latitude, Locale locale) {
        try {
            List<Address> addresses = new Geocoder(context, locale != null ? locale : Locale.getDefault())
                    .getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                if (address.getLocality() != null) {
                    return address.getLocality();
                }
                if (address.getCountryName() != null) {
                    return address.getCountryName();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return latitude + ", " + longitude;
    }
}
