/*
 * Shows the device position and a destination on a Baidu map, and plans a route between the two.
 * onCreate builds the map with two location overlays, reads the destination coordinates and place
 * name from the intent, and registers an MKSearch listener; each route callback replaces every
 * overlay with the first plan it receives. Three mode buttons each start a search from the stored
 * position to the destination, and the fourth looks for an installed map app and hands it a geo
 * query with the place name. onResume places both markers and recentres the map, ending on the
 * destination when one is known.
 */
package com.calmeren.childfun.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKStep;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.calmeren.childfun.ChildFunApplication;
import com.calmeren.childfun.R;
import com.calmeren.childfun.util.TextCleaner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * MyLocationOverlay 用来将我们的位置以及方向信息展示在地图上. 我们通过setData() 方法来告知我们的位置以及方向信息.
 * 在获取路线完成以后，我们通过animateTo等方法来合理显示结果.
 */
public class LocationOverlayActivity extends Activity {

    /**
     * Each MAP_* value is an index into mapPackage minus one, because slot 0 of mapPackage holds
     * "uninstalled". whichPackage2Invoke returns MAP_UNINSTALLED when nothing is found.
     */
    public static final int MAP_AUTONAVI = 4;
    public static final int MAP_BAIDU = 2;
    public static final int MAP_BAR = 3;
    public static final int MAP_BRUT = 1;
    public static final int MAP_GOOGLE = 0;
    public static final int MAP_UNINSTALLED = -1;

    private static final String TAG = "LocationOverlayDemo";

    /**
     * whichPackage2Invoke and launchMap both read fixed indexes 1 to 5, so reordering or inserting
     * entries changes which app each MAP_* code refers to.
     */
    private static List<String> mapPackage = new ArrayList<String>(6);

    static {
        mapPackage.add("uninstalled"); // 未安装地图
        mapPackage.add("com.google.android.apps.maps"); // 谷歌地图
        mapPackage.add("brut.googlemaps"); // 等同谷歌地图
        mapPackage.add("com.baidu.BaiduMap"); // 百度地图
        mapPackage.add("com.mapbar.android.mapbarmap"); // 图吧地图
        mapPackage.add("com.autonavi.minimap"); // 高德地图
    }

    /**
     * ButterKnife.inject in onCreate fills these four fields through
     * LocationOverlayActivity$$ViewInjector; they are null until then.
     */
    @InjectView(R.id.btnCar) Button btnCar;
    @InjectView(R.id.btnBus) Button btnBus;
    @InjectView(R.id.btnWake) Button btnWake;
    @InjectView(R.id.btnMachineMap) Button btnMachineMap;
    private MapController mMapController = null;
    /**
     * 在地图上展示我们的位置及方向数据
     */
    private MyLocationOverlay myLocationOverlay;
    /**
     * A second MyLocationOverlay is used only to draw the destination marker; onCreate gives it
     * its own drawable and onResume feeds it the target coordinates.
     */
    private MyLocationOverlay targetOverlay;
    /**
     * 路线搜索
     */
    MKSearch searchModel;

    /**
     * 当前位置，百度地图的点使用这个类型
     */
    GeoPoint pt;
    /**
     * The initial -2 matches no case in launchMap, so a launch before detection would do nothing;
     * the map button always refreshes this value first.
     */
    int whichPackage = -2;

    /**
     * 目的坐标，及地名
     */
    private double[] targetLocation;
    /**
     * getCNMapIntentNew writes the parenthesis-stripped form back into this field, so later
     * launches see the cleaned name.
     */
    private String name;

    ChildFunApplication app;
    LocationListener locationListener;

    /**
     * GPSData rebuilds these three before every search, so each request uses the current pt and
     * targetLocation.
     */
    private MKPlanNode startNode;
    private MKPlanNode endNode;
    private String city;

    /**
     * 地图部分
     */
    MapView mMapView = null;

    /**
     * Draws one tappable item at the value pt holds when the overlay is built, so pt must already
     * be set; later changes to pt do not move the item.
     */
    public class MyOverLayItem extends ItemizedOverlay {

        /**
         * 用以显示我们的位置
         */
        private List<OverlayItem> list = new ArrayList<OverlayItem>();

        public MyOverLayItem(Drawable marker, MapView mapView) {
            super(marker, mapView);

            // 添加一个覆盖物的item
            list.add(new OverlayItem(pt, "Point1", "Point1"));

            mapView.refresh();
        }

        @Override
        protected OverlayItem createItem(int index) {
            // The base class asks for indexes in the range 0 to size() - 1, and here that range
            // holds only index 0.
            return list.get(index);
        }

        /**
         * 响应点击事件
         */
        @Override
        public boolean onTap(int index) {
            // Tapping the item shows its snippet in a long toast; returning true tells the map
            // that the tap was handled.
            Toast.makeText(LocationOverlayActivity.this, list.get(index).getSnippet(),
                    Toast.LENGTH_LONG).show();
            return true;
        }

        @Override
        public int size() {
            return list.size();
        }
    }

    /**
     * Builds the route endpoints from pt and targetLocation. Degrees become the integer
     * microdegrees that GeoPoint uses, so latitude 39.915 becomes 39915000, and the int cast
     * truncates toward zero. targetLocation must be non-null, with latitude at index 0 and
     * longitude at index 1.
     */
    private void GPSData() {
        startNode = new MKPlanNode();
        startNode.pt = pt;

        int pt2x = (int) (this.targetLocation[0] * 1E6);
        int pt2y = (int) (this.targetLocation[1] * 1E6);
        GeoPoint pt2 = new GeoPoint(pt2x, pt2y);
        endNode = new MKPlanNode();
        endNode.pt = pt2;
        // The same city string from resources serves both ends; no city is derived from the
        // coordinates.
        city = getResources().getString(R.string.default_search_city);
    }

    /**
     * 公交出行路线
     */
    final void busGPS() {
        // The policy is set before GPSData and the search, so it applies to this request; the
        // result comes back later through onGetTransitRouteResult.
        searchModel.setTransitPolicy(3);
        GPSData();
        // A transit search takes a single city, unlike the driving and walking calls, which pass
        // one city for each end.
        searchModel.transitSearch(city, startNode, endNode);
    }

    /**
     * 开车出行路线
     */
    final void driverGPS() {
        // The driving result comes back through onGetDrivingRouteResult, which draws the first
        // route of the first plan.
        searchModel.setDrivingPolicy(1);
        GPSData();
        searchModel.drivingSearch(city, startNode, city, endNode);
    }

    private Intent getAutoNaviIntent(String packageName) {
        // Every map-app code in launchMap goes through here, so all of them get the same geo
        // intent.
        return getCNMapIntentNew(packageName);
    }

    /**
     * Parses the argument as an intent URI string and returns null when parsing throws, after
     * printing the stack trace.
     */
    private Intent getCNMapIntent(String packageName) {
        Intent intent = null;
        try {

            intent = Intent.getIntent(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    private Intent getCNMapIntentNew(String packageName) {
        // Parentheses are stripped before the name goes into the query text.
        name = TextCleaner.removeParentheses(name);
        // Builds geo:0,0?q=<name>, which asks for the place by name rather than by coordinates.
        // packageName takes no part in the intent, so the system picks the app that handles this
        // ACTION_VIEW URI.
        Uri uri = Uri.parse(new StringBuffer("geo:").append(0).append(",0").append("?q=" + name)
                .toString());
        return new Intent(android.content.Intent.ACTION_VIEW, uri);
    }

    /**
     * Each case is one of the MAP_* codes. MAP_UNINSTALLED only shows a toast, and any other value
     * does nothing. startActivity throws ActivityNotFoundException if no app handles the intent.
     */
    final void launchMap() {
        // Reads whichPackage as left by the last call to whichPackage2Invoke; each case passes the
        // mapPackage entry at its code plus one.
        switch (whichPackage) {
            case MAP_UNINSTALLED:
                // 未安装任何地图应用
                Toast.makeText(this, "尚未安装任何地图应用,请安装", Toast.LENGTH_SHORT).show();
                break;
            case MAP_GOOGLE:
                // 安装谷歌地图
                startActivity(getAutoNaviIntent(mapPackage.get(1)));
                break;
            case MAP_BRUT:
                // 等同谷歌地图
                startActivity(getAutoNaviIntent(mapPackage.get(2)));
                break;
            case MAP_BAIDU:
                // 百度地图
                startActivity(getAutoNaviIntent(mapPackage.get(3)));
                break;
            case MAP_BAR:
                // 图吧地图
                startActivity(getAutoNaviIntent(mapPackage.get(4)));
                break;
            case MAP_AUTONAVI:
                // 高德地图
                startActivity(getAutoNaviIntent(mapPackage.get(5)));
                break;
        }
    }

    /**
     * 步行
     */
    final void walkGPS() {
        searchModel.setDrivingPolicy(5);
        GPSData();
        // The walking result comes back through onGetWalkingRouteResult; the same city is passed
        // for both ends.
        searchModel.walkingSearch(city, startNode, city, endNode);
    }

    /**
     * Scans installed apps in the order PackageManager lists them and returns the code of the
     * first one found in mapPackage. With two map apps installed, that listing order decides, not
     * the order of the checks; if Baidu's package is listed before Google's, the result is
     * MAP_BAIDU. The placeholder at index 0 is never compared.
     */
    final int whichPackage2Invoke() {
        PackageManager pkgManager = getPackageManager();
        for (ApplicationInfo info : pkgManager.getInstalledApplications(
                PackageManager.GET_ACTIVITIES)) {
            String currentPkg = info.packageName;

            if (mapPackage.get(1).equals(currentPkg)) {
                // 谷歌地图
                return MAP_GOOGLE;
            } else if (mapPackage.get(2).equals(currentPkg)) {
                // 等同谷歌地图
                return MAP_BRUT;
            } else if (mapPackage.get(3).equals(currentPkg)) {
                // 百度地图
                return MAP_BAIDU;
            } else if (mapPackage.get(4).equals(currentPkg)) {
                // 图吧地图
                return MAP_BAR;
            } else if (mapPackage.get(5).equals(currentPkg)) {
                // 高德地图
                return MAP_AUTONAVI;
            }
        }
        // Reached only when none of the five package names appears among the installed
        // applications.
        return MAP_UNINSTALLED;
    }

    /**
     * 以下是Activity生命周期方法
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object holds the shared map manager and the location array that this
        // activity reads for its own position.
        app = (ChildFunApplication) this.getApplication();
        // The manager is created and initialised only when the application has none, and later
        // instances reuse it. This step comes before setContentView inflates the layout that holds
        // the map view.
        if (app.mapManager == null) {
            app.mapManager = new BMapManager(this);
            app.mapManager.init("YOUR_BAIDU_MAP_KEY", null);
        }
        setContentView(R.layout.activity_direction);
        // This must follow setContentView, because the injector finds the buttons in the content
        // view and findRequiredView fails when a view is absent.
        ButterKnife.inject(this);
        /**
         * 以下是地图相关代码
         */
        mMapView = (MapView) findViewById(R.id.bmapView);
        mMapView.setBuiltInZoomControls(true);
        mMapController = mMapView.getController();
        mMapController.enableClick(true);
        mMapController.setZoom(16);
        myLocationOverlay = new MyLocationOverlay(mMapView);
        // Both location overlays are added here; a route callback later clears them together with
        // everything else.
        mMapView.getOverlays().add(myLocationOverlay);

        // 绘制用以显示目的地的marker
        targetOverlay = new MyLocationOverlay(mMapView);
        targetOverlay.setMarker(getResources().getDrawable(R.drawable.ic_location_target_marker));
        mMapView.getOverlays().add(targetOverlay);

        // Both extras are optional. Without targetLocation the field stays null, and GPSData needs
        // it before any route search.
        if (getIntent() != null && getIntent().hasExtra("targetLocation")) {
            this.targetLocation = getIntent().getExtras().getDoubleArray("targetLocation");
        }
        if (getIntent() != null && getIntent().hasExtra("name")) {
            this.name = getIntent().getExtras().getString("name");
        }
        // 经纬度转为GeoPoint
        pt = new GeoPoint((int) (app.location[0] * 1E6), (int) (app.location[1] * 1E6));
        // pt was taken from app.location once, just above, so route searches start from the
        // position at creation time. onResume rereads app.location only for the marker.
        searchModel = new MKSearch();
        // Of the listener's callbacks, only the transit, driving and walking ones act; the rest
        // are empty.
        searchModel.init(app.mapManager, new MKSearchListener() {
            @Override
            public void onGetPoiResult(MKPoiResult res, int type, int error) {}

            @Override
            public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
                // A nonzero error code or a null result shows a toast and leaves the current
                // overlays untouched.
                if (error != 0 || res == null) {
                    Toast.makeText(LocationOverlayActivity.this, "抱歉，未找到结果",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                TransitOverlay transOverlay = new TransitOverlay(LocationOverlayActivity.this,
                        mMapView);
                // Only the first transit plan is drawn, and the map is not moved to its start.
                transOverlay.setData(res.getPlan(0));
                // 清除其他图层
                mMapView.getOverlays().clear();
                // 添加路线图层
                mMapView.getOverlays().add(transOverlay);
                // 执行刷新使生效
                mMapView.refresh();
            }

            @Override
            public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
                if (error != 0 || res == null) {
                    Toast.makeText(LocationOverlayActivity.this, "抱歉，未找到结果",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                RouteOverlay routeOverlay = new RouteOverlay(LocationOverlayActivity.this, mMapView);
                // 此处仅展示一个方案作为示例
                MKRoute route = res.getPlan(0).getRoute(0);
                // 距离以米为单位返回，这里换算为公里输出

                int distance = route.getDistance();
                StringBuilder sb = new StringBuilder();
                // Formats metres as kilometres with three decimals: 12345 gives "12" + "." + "345"
                // = "12.345", and 5040 gives "5.040" because %03d pads 40 to "040".
                sb.append(distance / 1000);
                sb.append(".");
                sb.append(String.format("%03d", distance % 1000));
                System.out.println("距离:" + sb.toString() + "公里" + "---节点数量:"
                        + route.getNumSteps());
                // Each step's text goes to standard output only.
                for (int i = 0; i < route.getNumSteps(); i++) {
                    MKStep temp = route.getStep(i);
                    System.out.println("节点信息：" + temp.getContent());
                }

                routeOverlay.setData(route);
                // Clearing removes every overlay, including the own-position and destination
                // markers added in onCreate, before the route goes in.
                mMapView.getOverlays().clear(); // 清除其他图层
                mMapView.getOverlays().add(routeOverlay); // 添加路线图层
                mMapView.invalidate(); // 执行刷新使生效
                // After the route is drawn, the map moves to the start of the plan.
                mMapView.getController().animateTo(res.getStart().pt); // 移动到规划的起点
                mMapView.refresh();
            }

            @Override
            public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
                if (error != 0 || res == null) {
                    Toast.makeText(LocationOverlayActivity.this, "抱歉，未找到结果",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                RouteOverlay routeOverlay = new RouteOverlay(LocationOverlayActivity.this, mMapView);
                // 此处仅展示一个方案作为示例
                MKRoute route = res.getPlan(0).getRoute(0);
                // Same metre-to-kilometre formatting as the driving callback: 800 becomes "0.800".
                int distance = route.getDistance();
                StringBuilder sb = new StringBuilder();
                sb.append(distance / 1000);
                sb.append(".");
                sb.append(String.format("%03d", distance % 1000));
                System.out.println("距离:" + sb.toString() + "公里" + "---节点数量:"
                        + route.getNumSteps());
                for (int i = 0; i < route.getNumSteps(); i++) {
                    MKStep temp = route.getStep(i);
                    System.out.println("节点信息：" + temp.getContent());
                }

                routeOverlay.setData(route);
                // As in the driving callback, the position and destination markers are removed
                // along with any earlier route.
                mMapView.getOverlays().clear(); // 清除其他图层
                mMapView.getOverlays().add(routeOverlay); // 添加路线图层
                mMapView.invalidate(); // 执行刷新使生效
                mMapView.getController().animateTo(res.getStart().pt); // 移动到规划的起点
                mMapView.refresh();
            }

            @Override
            public void onGetAddrResult(MKAddrInfo res, int error) {}

            @Override
            public void onGetPoiDetailSearchResult(int type, int error) {}

            @Override
            public void onGetBusDetailResult(MKBusLineResult res, int error) {}

            @Override
            public void onGetShareUrlResult(MKShareUrlResult res, int type, int error) {}

            @Override
            public void onGetSuggestionResult(MKSuggestionResult res, int error) {}
        });

        // 点击出行方式时,按其策略重新搜索路线
        btnCar.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each mode handler starts its search first and then restyles all four buttons:
                // the clicked one gets the selected background and white text, and the other three
                // get a transparent background and the unselected colour.
                driverGPS();
                btnCar.setBackgroundResource(R.drawable.title_item_background);
                btnCar.setTextColor(Color.WHITE);
                btnBus.setTextColor(getResources().getColor(R.color.title_unselected_txt_color));
                btnBus.setBackgroundColor(Color.TRANSPARENT);
                btnWake.setBackgroundColor(Color.TRANSPARENT);
                btnWake.setTextColor(getResources().getColor(R.color.title_unselected_txt_color));
                btnMachineMap.setBackgroundColor(Color.TRANSPARENT);
                btnMachineMap.setTextColor(
                        getResources().getColor(R.color.title_unselected_txt_color));
            }
        });

        btnBus.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                busGPS();
                btnCar.setBackgroundColor(Color.TRANSPARENT);
                btnBus.setBackgroundResource(R.drawable.title_item_background);
                btnWake.setBackgroundColor(Color.TRANSPARENT);
                btnMachineMap.setBackgroundColor(Color.TRANSPARENT);
                btnBus.setTextColor(Color.WHITE);
                btnCar.setTextColor(getResources().getColor(R.color.title_unselected_txt_color));
                btnWake.setTextColor(getResources().getColor(R.color.title_unselected_txt_color));
                btnMachineMap.setTextColor(
                        getResources().getColor(R.color.title_unselected_txt_color));
            }
        });

        btnWake.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                walkGPS();
                btnCar.setBackgroundColor(Color.TRANSPARENT);
                btnBus.setBackgroundColor(Color.TRANSPARENT);
                btnWake.setBackgroundResource(R.drawable.title_item_background);
                btnMachineMap.setBackgroundColor(Color.TRANSPARENT);
                btnBus.setTextColor(getResources().getColor(R.color.title_unselected_txt_color));
                btnCar.setTextColor(getResources().getColor(R.color.title_unselected_txt_color));
                btnWake.setTextColor(Color.WHITE);
                btnMachineMap.setTextColor(
                        getResources().getColor(R.color.title_unselected_txt_color));
            }
        });

        btnMachineMap.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Installed apps are checked again on every click, so an app installed while this
                // screen is open is still found.
                whichPackage = whichPackage2Invoke();
                LocationOverlayActivity.this.launchMap();
                btnCar.setBackgroundColor(Color.TRANSPARENT);
                btnBus.setBackgroundColor(Color.TRANSPARENT);
                btnWake.setBackgroundColor(Color.TRANSPARENT);
                btnMachineMap.setBackgroundResource(R.drawable.title_item_background);
                btnBus.setTextColor(getResources().getColor(R.color.title_unselected_txt_color));
                btnCar.setTextColor(getResources().getColor(R.color.title_unselected_txt_color));
                btnWake.setTextColor(getResources().getColor(R.color.title_unselected_txt_color));
                btnMachineMap.setTextColor(Color.WHITE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the shared manager is released through the application,
        // and the base class runs last.
        mMapView.destroy();
        app.destroyMapManager();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the fields change here; nothing is redrawn. onResume follows a new intent and
        // places the destination marker, while getIntent() still returns the earlier intent.
        if (intent.hasExtra("targetLocation")) {
            targetLocation = intent.getExtras().getDoubleArray("targetLocation");
        }
        if (intent.hasExtra("name")) {
            name = intent.getExtras().getString("name");
        }
    }

    @Override
    protected void onPause() {
        // The map view pauses first, then the compass on the own-position overlay is turned off.
        mMapView.onPause();
        myLocationOverlay.disableCompass();// 关闭罗盘
        super.onPause();
        // The analytics session ends here and is reopened by MobclickAgent.onResume, so the two
        // calls stay paired.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The map view restores its own state from the bundle that onSaveInstanceState filled.
        mMapView.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        // The marker position comes from app.location, with latitude at index 0 and longitude at
        // index 1; the direction is fixed at 2.0f.
        LocationData data = new LocationData();
        // 通过全局变量而不是地图控件来获取当前位置
        data.latitude = app.location[0];
        data.longitude = app.location[1];
        data.direction = 2.0f;
        myLocationOverlay.setData(data);
        // 这里的getController是MapView的方法对象,而MapController是类名
        mMapView.getController()
                .animateTo(new GeoPoint((int) (data.latitude * 1E6), (int) (data.longitude * 1E6)));
        mMapView.refresh();
        // With a destination present, the map animates there after moving to the own position, so
        // it ends centred on the destination. The same fixed direction is used for this marker.
        if (targetLocation != null) {
            LocationData targetData = new LocationData();
            targetData.latitude = targetLocation[0];
            Log.v(TAG, "" + targetLocation[0]);
            targetData.longitude = targetLocation[1];
            targetData.direction = 2.0f;
            targetOverlay.setData(targetData);
            mMapView.refresh();
            mMapView.getController().animateTo(
                    new GeoPoint((int) (targetData.latitude * 1E6),
                            (int) (targetData.longitude * 1E6)));
        }
        // Opens the analytics session that onPause closes.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view writes its own state into the same bundle, and onRestoreInstanceState reads
        // it back.
        mMapView.onSaveInstanceState(outState);
    }
}
