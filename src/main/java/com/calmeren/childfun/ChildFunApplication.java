package com.calmeren.childfun;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.mapapi.BMapManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The running application. It owns the one Volley queue, the map manager and the current location,
 * which it keeps from the system LocationManager and reports to the registered listeners.
 */
public class ChildFunApplication extends Application implements LocationListener {

    /**
     * Set in onCreate to the running application, so code without a context can reach the queue
     * and the location.
     */
    public static ChildFunApplication appManager;

    /**
     * Latitude at index 0, longitude at index 1. Until the first fix it holds a default position
     * in Fuzhou.
     */
    public double[] location = new double[]{26.0745, 119.2965};

    /**
     * Created by the first screen that needs the map, and released by destroyMapManager.
     */
    public BMapManager mapManager;

    private RequestQueue requestQueue;
    private List<LocationChangeListener> listeners = new ArrayList<LocationChangeListener>();

    @Override
    public void onCreate() {
        super.onCreate();
        appManager = this;
        requestQueue = Volley.newRequestQueue(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        startLocation();
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public void addListener(LocationChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LocationChangeListener listener) {
        listeners.remove(listener);
    }

    public void destroyMapManager() {
        if (mapManager != null) {
            mapManager.destroy();
            mapManager = null;
        }
    }

    /**
     * Asks every enabled provider for updates at most every 10 s or 10 m. The passive provider is
     * left out, since it repeats the other providers' fixes.
     */
    private void startLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locationManager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                locationManager.requestLocationUpdates(provider, 10000, 10, this);
            }
        }
    }

    @Override
    public void onLocationChanged(Location fix) {
        location = new double[]{fix.getLatitude(), fix.getLongitude()};
        for (LocationChangeListener listener : new ArrayList<LocationChangeListener>(listeners)) {
            listener.locationChange();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
