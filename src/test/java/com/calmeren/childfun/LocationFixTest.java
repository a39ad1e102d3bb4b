/*
 * Checks that a fix pushed through Robolectric's LocationManager shadow ends up in
 * ChildFunApplication.location as latitude then longitude, and that it calls the registered
 * listener exactly once.
 */
package com.calmeren.childfun;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fix from the system LocationManager becomes the app's position and reaches the listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationFixTest extends AppTestSupport {

    @Test
    public void newFixMovesThePositionAndTellsListeners() {
        ChildFunApplication app = ChildFunApplication.appManager;
        // A one-element array, because the lambda cannot change a captured local int.
        int[] told = {0};
        app.addListener(() -> told[0]++);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.8038);
        fix.setLongitude(126.5349);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Runs any work the fix posted to the main looper before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // The 1e-9 tolerance means the array must hold latitude first and both values must match
        // the fix almost exactly.
        assertArrayEquals(new double[]{45.8038, 126.5349}, app.location, 1e-9);
        assertEquals(1, told[0]);
    }
}
