/*
 * Reads a last known position once, in the constructor, and answers every later call from it.
 * canGetLocation tells whether a position was found, and the coordinate getters give 0 without
 * one. showSettingsAlert offers the location settings screen for the case where none was found.
 */
package com.jalberio.surakshya.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * The device's last known position, from the GPS or else the network provider. Nothing in the app
 * asks for the location permission, so without it (or with location off) canGetLocation is false.
 */
public class LocationFinder {

    private final Context mContext;
    private Location location;

    public LocationFinder(Context context) {
        this.mContext = context;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without the fine-location permission or a location service, no provider is asked and
        // location stays null.
        if (locationManager != null && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // GPS is tried first; the network provider is asked only when GPS is disabled or has
            // no last fix, because the null check skips a provider once a position is held.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (location == null && locationManager.isProviderEnabled(provider)) {
                    location = locationManager.getLastKnownLocation(provider);
                }
            }
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    public double getLatitude() {
        // 0 is also a real coordinate, so only canGetLocation tells a missing position from one at
        // latitude or longitude 0.
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    /** Offers the location settings screen. */
    public void showSettingsAlert() {
        new AlertDialog.Builder(mContext)
                .setTitle("GPS settings")
                .setMessage("Location is not enabled. Go to settings?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the settings screen from the stored context; the position is not
                        // read again afterwards, since it is taken only in the constructor.
                        mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
