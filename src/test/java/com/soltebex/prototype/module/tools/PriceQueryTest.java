/*
 * Exercises the medicine and medical service price lookups under Robolectric, with the test
 * backend started. It searches by name, by medicine type and by service type, opens detail rows,
 * refreshes results, and handles blank or unknown searches. Each flow starts a search screen,
 * builds the started result screen through next, waits for its rows, and reads cells after forcing
 * a layout. Pull-to-refresh is done by calling the activity's refresh listener and waiting for the
 * spinner to stop.
 */
package com.soltebex.prototype.module.tools;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.tools.medicineprice.activity.MedicalPriceActivity;
import com.soltebex.prototype.module.tools.medicineprice.activity.MedicalPriceDetailActivity;
import com.soltebex.prototype.module.tools.medicineprice.activity.MedicalPriceResultActivity;
import com.soltebex.prototype.module.tools.serviceprice.activity.ServicePriceActivity;
import com.soltebex.prototype.module.tools.serviceprice.activity.ServicePriceDetailActivity;
import com.soltebex.prototype.module.tools.serviceprice.activity.ServicePriceResultActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Medicine prices and medical service prices, from the price-query pages that the
 * backend stand-in serves at the price server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceQueryTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static int rows(Activity list) {
        RecyclerView rv = list.findViewById(R.id.rv);
        // Counts the adapter's data items, which leave out any empty view or header, so an empty
        // result counts 0.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static String text(Activity list, int position, int id) {
        RecyclerView rv = list.findViewById(R.id.rv);
        // Measuring and laying the list out binds its rows, so the holder at the position can be
        // found.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 3000);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Pulls the list down, as a user does, and waits until it has loaded again. */
    private static void pullDown(SwipeRefreshLayout.OnRefreshListener list) {
        // The activity is cast from its listener role, so the activity passed in must also serve
        // as the refresh listener. onRefresh is called directly, and the wait ends once the
        // SwipeRefreshLayout stops refreshing.
        list.onRefresh();
        SwipeRefreshLayout srl = ((Activity) list).findViewById(R.id.srl);
        waitUntil(() -> !srl.isRefreshing());
    }

    private static MedicalPriceActivity searchMedicine(String keyword) {
        MedicalPriceActivity search = Robolectric.buildActivity(MedicalPriceActivity.class).setup().get();
        EditText input = search.findViewById(R.id.medicine_name);
        input.setText(keyword);
        // Fires the search editor action as the keyboard's search key would; the caller reads any
        // result screen from the returned activity.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void patientLooksUpAMedicinePriceByNameAndByType() {
        MedicalPriceResultActivity result = next(searchMedicine("舍曲林"), MedicalPriceResultActivity.class);
        waitUntil(() -> rows(result) == 1);
        pullDown(result);  // the rows are loaded again, not added again
        assertEquals(1, rows(result));
        assertEquals("舍曲林片", text(result, 0, R.id.line_title));
        assertEquals("示例制药有限公司", text(result, 0, R.id.line_content));

        ((RecyclerView) result.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        MedicalPriceDetailActivity detail = next(result, MedicalPriceDetailActivity.class);
        // Detail row 0 holds the generic name; rows 9 and 10 hold the two prices 45.00 and 40.00.
        assertEquals("中文通用名", text(detail, 0, R.id.simple_name));
        assertEquals("盐酸舍曲林片", text(detail, 0, R.id.simple_content));
        assertEquals("45.00", text(detail, 9, R.id.simple_content));
        assertEquals("40.00", text(detail, 10, R.id.simple_content));

        // by type: the Chinese medicines' tab, its first group, its first type
        MedicalPriceActivity types = Robolectric.buildActivity(MedicalPriceActivity.class).setup().get();
        click(types.findViewById(R.id.chinese));
        ExpandableListView groups = types.findViewById(R.id.medicine_content);
        // The first layout creates the group rows before the click. Clicking group 0 expands it,
        // and the second layout adds its child at child index 1, after the group header.
        layout(groups);
        groups.performItemClick(groups.getChildAt(0), 0, groups.getItemIdAtPosition(0));
        layout(groups);
        GridView grid = groups.getChildAt(1).findViewById(R.id.medicine_type_item);
        // The grid inside the child needs its own layout before its cells can be read and tapped.
        layout(grid);
        assertEquals("养心安神", ((TextView) grid.getChildAt(0).findViewById(R.id.simple_list_center)).getText().toString());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        MedicalPriceResultActivity byType = next(types, MedicalPriceResultActivity.class);
        waitUntil(() -> rows(byType) == 1);
        assertEquals("酸枣仁颗粒", text(byType, 0, R.id.line_title));
    }

    private static void layout(View view) {
        // Width is fixed at 480 and height may grow up to 3000. The view is then laid out at its
        // measured height, unlike the row helpers, which measure with unspecified specs.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    @Test
    public void patientLooksUpAServicePriceOfAType() {
        ServicePriceActivity search = Robolectric.buildActivity(ServicePriceActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.service_name)).setText("心理");
        // Tapping the type field opens a dialog list; item 1 selects the type that then shows on
        // the field.
        click(search.findViewById(R.id.service_type));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView typeList = dialog.getRecyclerView();
        typeList.measure(0, 0);
        typeList.layout(0, 0, 480, 2000);
        typeList.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("综合医疗服务", ((TextView) search.findViewById(R.id.service_type)).getText().toString());

        click(search.findViewById(R.id.service_search));
        ServicePriceResultActivity result = next(search, ServicePriceResultActivity.class);
        // Two services match the keyword and type, and a refresh must leave two rows, not four.
        waitUntil(() -> rows(result) == 2);
        pullDown(result);
        assertEquals(2, rows(result));
        assertEquals("心理咨询", text(result, 0, R.id.line_title));
        assertEquals("价格(元):60.00", text(result, 0, R.id.line_content));

        ((RecyclerView) result.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ServicePriceDetailActivity detail = next(result, ServicePriceDetailActivity.class);
        // Detail row 0 holds the service number and row 4 its description.
        assertEquals("医疗服务编号", text(detail, 0, R.id.simpleName));
        assertEquals("110200001", text(detail, 0, R.id.simpleContent));
        assertEquals("个体心理咨询（50分钟）", text(detail, 4, R.id.simpleContent));
    }

    @Test
    public void anEmptyMedicineSearchAsksForANameAndAnUnknownOneFindsNothing() {
        // A keyword of spaces only is refused with a prompt, and no result screen starts.
        MedicalPriceActivity search = searchMedicine("  ");
        assertEquals("请输入药品名称", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        MedicalPriceResultActivity result = next(searchMedicine("没有这种药"), MedicalPriceResultActivity.class);
        RecyclerView rv = result.findViewById(R.id.rv);
        // The list is laid out again on each poll so the empty view holding the hint can be found
        // once it is set.
        waitUntil(() -> {
            layout(rv);
            return rv.findViewById(R.id.tv_hint) != null;
        });
        assertEquals("暂时没有相关数据哦~", ((TextView) rv.findViewById(R.id.tv_hint)).getText().toString());
        assertEquals(0, rows(result));
    }
}
