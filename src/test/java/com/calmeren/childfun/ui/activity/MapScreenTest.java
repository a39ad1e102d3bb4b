/*
 * Opens LocationOverlayActivity with the extras a place card sends, a targetLocation array of
 * latitude and longitude plus a name. It then checks the map's markers, the car, bus and walk
 * routes, and the handoff to an installed map app. The first marker's position, 26.0745,119.2965,
 * is the start of every route length checked here.
 */
package com.calmeren.childfun.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.calmeren.childfun.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map screen as a place card opens it: markers, the three routes and 本机地图.
 */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest extends AppTestSupport {

    private static LocationOverlayActivity open() {
        return open(26.0931, 119.2903);
    }

    /**
     * The name holds the place name, with a parenthesised part, followed by its address. 本机地图
     * searches only the text before the '(' (here 西湖公园).
     */
    private static LocationOverlayActivity open(double... targetLocation) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationOverlayActivity.class)
                .putExtra("targetLocation", targetLocation)
                .putExtra("name", "西湖公园(北门)福州市鼓楼区湖滨路70号");
        return Robolectric.buildActivity(LocationOverlayActivity.class, intent).setup().get();
    }

    @Test
    public void markersAndRoutesToThePlace() {
        LocationOverlayActivity map = open();
        // Overlay 0 is the device position and overlay 1 the target, both as MyLocationOverlay.
        List<Overlay> overlays = map.mMapView.getOverlays();
        LocationData me = ((MyLocationOverlay) overlays.get(0)).getMyLocation();
        LocationData target = ((MyLocationOverlay) overlays.get(1)).getMyLocation();
        assertEquals("26.0745,119.2965 26.0931,119.2903",
                me.latitude + "," + me.longitude + " " + target.latitude + "," + target.longitude);

        // 2159 m: haversine from 26.0745,119.2965 to 26.0931,119.2903.
        map.btnCar.performClick();
        // Choosing a route replaces both markers with a single route overlay.
        assertEquals(1, overlays.size());
        // Distances are allowed 1 m of slack, and the bus and walk routes report the same 2159 m
        // as the car route.
        assertEquals(2159, ((RouteOverlay) overlays.get(0)).getRoute().getDistance(), 1);
        map.btnBus.performClick();
        assertEquals(2159, ((TransitOverlay) overlays.get(0)).getPlan().getDistance(), 1);
        map.btnWake.performClick();
        assertEquals(2159, ((RouteOverlay) overlays.get(0)).getRoute().getDistance(), 1);
    }

    @Test
    public void driveAndWalkPrintKilometresWithThreeDecimals() {
        // 1056 m due north of 26.0745,119.2965: the 56 m keep their leading zero.
        LocationOverlayActivity map = open(26.0840, 119.2965);
        // System.out is swapped for a buffer to capture the printed distance, and the finally
        // block restores it so later tests still print to the console.
        PrintStream systemOut = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            map.btnCar.performClick();
            map.btnWake.performClick();
        } finally {
            System.setOut(systemOut);
        }
        // With limit -1, split keeps trailing empty parts, so the part count minus one is the
        // number of matches. Exactly two are expected, one for car and one for walk, and 1056 m
        // must print as 1.056, not 1.56.
        assertEquals(2, printed.toString().split("距离:1\\.056公里", -1).length - 1);
    }

    @Test
    public void machineMapNeedsAnAppAndSearchesTheNameWithoutParentheses() {
        LocationOverlayActivity map = open();
        // With no map package installed, a toast is shown and no activity starts.
        map.btnMachineMap.performClick();
        assertEquals("尚未安装任何地图应用,请安装", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(map).getNextStartedActivity());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing this one package name is enough for the button to find a map app.
        shadowOf(map.getPackageManager()).installPackage(amap);
        map.btnMachineMap.performClick();
        Intent geo = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        // The geo URI uses 0,0 as its position, with the shortened name as the query.
        assertEquals("geo:0,0?q=西湖公园", geo.getData().toString());
    }
}
