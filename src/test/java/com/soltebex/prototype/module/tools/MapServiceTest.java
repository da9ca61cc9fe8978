/*
 * Drives the map tools under Robolectric, with every manifest permission granted and the test
 * backend started. It covers the nearby-hospital list, and the route to the nearest hospital by
 * car, on foot and by bus down to its segments. It also covers category searches around a
 * hospital, shown as markers. Results arrive asynchronously, so each check waits with waitUntil.
 * Markers are read as the text children of the mapView container.
 */
package com.soltebex.prototype.module.tools;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.tools.map.activity.AroundListActivity;
import com.soltebex.prototype.module.tools.map.activity.AroundMerchantsActivity;
import com.soltebex.prototype.module.tools.map.activity.BusRouteDetailActivity;
import com.soltebex.prototype.module.tools.map.activity.RouteMapActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A nearby psychiatric hospital and the route to it, services near a hospital, through
 * the AMap stand-ins (location, POI search, routes, a plain map view).
 */
@RunWith(RobolectricTestRunner.class)
public class MapServiceTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void manifestPermissionsGranted() throws Exception {
        // the user grants what the manifest asks for, as on a device
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, read from the package info, so location
        // checks find them held.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Reads the next screen the source activity started, checks its target and builds that
        // screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rows(RecyclerView rv) {
        // Zero while no adapter is set yet, so a wait can begin before the results arrive.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The labels the map view stand-in shows for its markers. */
    private static String marker(Activity map, int index) {
        return ((TextView) ((ViewGroup) map.findViewById(R.id.mapView)).getChildAt(index)).getText().toString();
    }

    @Test
    public void patientFindsANearbyHospitalAndItsRoutes() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        click(tools.findViewById(R.id.sivMap));
        AroundListActivity around = next(tools, AroundListActivity.class);
        RecyclerView hospitals = around.findViewById(R.id.rvList);
        // Three hospitals come back, with the nearest at row 0.
        waitUntil(() -> rows(hospitals) == 3);
        View nearest = row(hospitals, 0);
        assertEquals("苏州示例精神卫生中心", text(nearest, R.id.tvHospitalName));
        assertEquals("地址：姑苏区示例路1号", text(nearest, R.id.tvAddress));
        // The distance must be a whole number of meters.
        assertTrue(text(nearest, R.id.tvDistance).matches("距离：\\d+米"));

        nearest.performClick();
        RouteMapActivity route = next(around, RouteMapActivity.class);
        // The route map's first marker is the hospital's name and address, joined by a space.
        assertEquals("苏州示例精神卫生中心 姑苏区示例路1号", marker(route, 0));
        ShadowLooper.idleMainLooper();
        // In car mode the second line gives a fare and the first a duration with a detail in
        // brackets.
        route.findViewById(R.id.llMapCar).performClick();
        waitUntil(() -> text(route, R.id.tvLineTwo).startsWith("打车约"));
        assertTrue(text(route, R.id.tvLineTwo).matches("打车约\\d+元"));
        assertTrue(text(route, R.id.tvLineOne).matches("\\d+分钟\\(.+\\)"));

        route.findViewById(R.id.llMapStep).performClick();
        // In walking mode the distance ends in meters or kilometers, depending on its length.
        waitUntil(() -> text(route, R.id.tvLineTwo).endsWith("米") || text(route, R.id.tvLineTwo).endsWith("公里"));

        route.findViewById(R.id.llMapBus).performClick();
        RecyclerView buses = route.findViewById(R.id.rvBusResult);
        // Bus mode lists one route, and tapping it opens the route detail.
        waitUntil(() -> rows(buses) == 1);
        assertEquals("示例1路", text(row(buses, 0), R.id.bus_path_title));
        row(buses, 0).performClick();
        BusRouteDetailActivity detail = next(route, BusRouteDetailActivity.class);
        assertTrue(text(detail, R.id.secondline).endsWith(" - 2.0元"));
        ListView steps = detail.findViewById(R.id.bus_segment_list);
        assertEquals(2, steps.getAdapter().getCount());
        // getView with no view to reuse inflates the first segment's row without laying out the
        // list.
        String ride = text(steps.getAdapter().getView(0, null, steps), R.id.bus_segment_des);
        assertTrue(ride, ride.contains("乘坐 示例1路(苏州站-相城)，从 苏州站 到 示例精神卫生中心站，经过2站"));
    }

    @Test
    public void patientFindsParkingNearTheHospital() {
        AroundMerchantsActivity merchants = Robolectric.buildActivity(AroundMerchantsActivity.class).setup().get();
        click(merchants.findViewById(R.id.around_park));
        ViewGroup map = merchants.findViewById(R.id.mapView);
        // The parking search must yield exactly one marker, labelled with the car park.
        waitUntil(() -> map.getChildCount() == 1 && marker(merchants, 0).startsWith("示例医院停车场"));

        // Tapping the marker opens the detail panel with that place's name and address.
        click(map.getChildAt(0));
        assertEquals(View.VISIBLE, merchants.findViewById(R.id.poi_detail).getVisibility());
        assertEquals("示例医院停车场", text(merchants, R.id.poi_name));
        assertEquals("相城区示例路2号", text(merchants, R.id.poi_address));

        // Switching category replaces the markers and hides the detail panel again.
        click(merchants.findViewById(R.id.around_bank));
        waitUntil(() -> marker(merchants, 0).startsWith("示例银行相城支行"));
        assertEquals(View.GONE, merchants.findViewById(R.id.poi_detail).getVisibility());
    }

    @Test
    public void farFromAnyHospitalTheSearchFindsNothing() {
        // A last known GPS fix in Beijing, far from any hospital in the results, so the search
        // finds nothing, a toast says so and the list stays empty.
        Location beijing = new Location(LocationManager.GPS_PROVIDER);
        beijing.setLatitude(39.9042);
        beijing.setLongitude(116.4074);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, beijing);
        AroundListActivity around = Robolectric.buildActivity(AroundListActivity.class).setup().get();
        waitUntil(() -> "没有找到结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(around.findViewById(R.id.rvList)));
    }
}
