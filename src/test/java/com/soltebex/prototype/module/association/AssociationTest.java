/*
 * Exercises the health association screens through Robolectric against TestBackend: the
 * introduction page, joining as a member with or without pictures, the join and complaint forms'
 * required fields, and the announcement list with its detail. Patients are signed up with
 * AppointTest.newPatient, and fields are filled with its type helper, which sets text directly.
 * The tap helper presses a home screen entry and returns either the screen it started or null when
 * a dialog showed instead, which is how member and non-member cases are told apart. The stored
 * registration is read back from the backend's store by reflection.
 */
package com.soltebex.prototype.module.association;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static com.soltebex.prototype.module.appoint.AppointTest.newPatient;
import static com.soltebex.prototype.module.appoint.AppointTest.row;
import static com.soltebex.prototype.module.appoint.AppointTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.soltebex.prototype.AlbumPicks;
import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.association.activity.EthicsPublicityDetailActivity;
import com.soltebex.txutils.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.util.List;

/**
 * The association introduction, joining it, the ethics complaint form's rules
 * (its category picker cannot open here), ethics announcements, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AssociationTest {

    /**
     * Runs once before any test in the class, so all tests here share one backend and its data.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** A click posted by an earlier test's debounced button is not left pending. */
    @Before
    public void clicksEnabled() {
        // ButterKnife's debouncing listener clears its static enabled flag on each click and
        // restores it only from a posted runnable; forcing it on keeps a runnable left unrun by
        // the previous test from swallowing this test's clicks.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void introductionIsShownAsAPage() {
        AssociationAbstractActivity intro = Robolectric.buildActivity(AssociationAbstractActivity.class).setup().get();
        WebView web = intro.findViewById(R.id.webView);
        // The introduction loads asynchronously and is shown as HTML data, so the wait is for the
        // shadow WebView's first loadDataWithBaseURL.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("市心理卫生协会"));
    }

    private static Intent tap(HealthAssociationActivity home, int id) {
        // The entry may answer through the backend, so the looper is idled and the wait lasts
        // until either an activity start is recorded or a dialog is showing.
        home.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog check uses the latest dialog from any earlier step, so callers reset
        // ShadowDialog first when a dialog may already have shown.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null
                || (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // Pops the recorded start, or gives null when the entry showed a dialog instead of
        // starting a screen.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void patientJoinsAndASecondJoinSaysHeIsAMember() {
        newPatient("member");
        HealthAssociationActivity home = Robolectric.buildActivity(HealthAssociationActivity.class).setup().get();
        Intent next = tap(home, R.id.rlAssociationRegister);
        assertEquals(AssociationRegisterActivity.class.getName(), next.getComponent().getClassName());

        AssociationRegisterActivity register = Robolectric.buildActivity(AssociationRegisterActivity.class, next).setup().get();
        type(register, R.id.et_register_name, "张三");
        register.findViewById(R.id.sexContainer).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("男", ((TextView) register.findViewById(R.id.et_register_sex)).getText().toString());
        type(register, R.id.et_register_birthday, "1990-01-01");
        type(register, R.id.et_register_phone, "13912345678");
        register.findViewById(R.id.button2).performClick();
        waitUntil(register::isFinishing);

        // Clears dialogs from the join so tap waits on, and the test reads, only the dialog the
        // second home screen opens.
        ShadowDialog.reset();
        HealthAssociationActivity again = Robolectric.buildActivity(HealthAssociationActivity.class).setup().get();
        // A null result means a dialog showed; for a member it is a notice with a close view, not
        // the join form.
        assertEquals(null, tap(again, R.id.rlAssociationRegister));
        Dialog member = ShadowDialog.getLatestDialog();
        assertNotNull(member.findViewById(R.id.close));
        member.findViewById(R.id.close).performClick();
        assertTrue(!member.isShowing());

        // a member may complain: the complaint form opens
        ShadowLooper.idleMainLooper();
        assertEquals(AssociationFeedbackActivity.class.getName(),
                tap(again, R.id.rlAssociationComplain).getComponent().getClassName());
    }

    @Test
    public void registrationIsStoredWithItsTwoPictures() throws Exception {
        newPatient("photos");
        AssociationRegisterActivity register = Robolectric.buildActivity(AssociationRegisterActivity.class).setup().get();
        type(register, R.id.et_register_name, "张三");
        // Typed directly, so the sex picker dialog is skipped.
        type(register, R.id.et_register_sex, "女");
        type(register, R.id.et_register_birthday, "1990-01-01");
        type(register, R.id.et_register_phone, "13912345678");
        AlbumPicks.phoneHolds(2);
        // The first row of the image list is the tile that starts picking pictures.
        row(register.findViewById(R.id.rcvImages), 0, 0).performClick();  // the add tile
        AlbumPicks.pick(register, 2);
        register.findViewById(R.id.button2).performClick();
        waitUntil(register::isFinishing);
        // Reads the private static server from TestBackend and its store, then lists the
        // associationMembers records by reflection.
        Object store = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(TestBackend.class, "server"), "store");
        List<JsonObject> members = ReflectionHelpers.callInstanceMethod(store, "list",
                ReflectionHelpers.ClassParameter.from(String.class, "associationMembers"));
        String me = UserManager.getPatient().getId_();
        // findFirst().get() throws if no record has this patient's id, which fails the test.
        JsonObject stored = members.stream().filter(m -> me.equals(m.get("userId").getAsString())).findFirst().get();
        // The attachment holds the picture URLs joined by commas; each must download and decode as
        // a bitmap.
        String[] pictures = stored.get("attachment").getAsString().split(",");
        assertEquals(2, pictures.length);
        for (String picture : pictures) {
            assertNotNull(BitmapFactory.decodeStream(new URL(picture).openStream()));
        }
    }

    @Test
    public void registrationRequiresNameSexBirthdayAndPhone() {
        newPatient("rules");
        AssociationRegisterActivity register = Robolectric.buildActivity(AssociationRegisterActivity.class).setup().get();
        // The rules run in order name, Chinese-only name, sex, birthday, phone; each tap reports
        // only the first unmet one.
        register.findViewById(R.id.button2).performClick();
        assertEquals("姓名为必填项", ShadowToast.getTextOfLatestToast());
        // Each idle lets the debounced listener re-enable, so the next tap on the same button is
        // not ignored.
        ShadowLooper.idleMainLooper();
        type(register, R.id.et_register_name, "Tom");
        register.findViewById(R.id.button2).performClick();
        assertEquals("当前支持中文名字", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        type(register, R.id.et_register_name, "张三");
        register.findViewById(R.id.button2).performClick();
        assertEquals("性别为必填项", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        type(register, R.id.et_register_sex, "女");
        register.findViewById(R.id.button2).performClick();
        assertEquals("出生年月为必填项", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        type(register, R.id.et_register_birthday, "1990-01-01");
        register.findViewById(R.id.button2).performClick();
        assertEquals("电话为必填项", ShadowToast.getTextOfLatestToast());

        // a non-member asking to complain is told he is not a member
        ShadowDialog.reset();
        HealthAssociationActivity home = Robolectric.buildActivity(HealthAssociationActivity.class).setup().get();
        // For a patient who never joined, the complaint entry shows the close-able notice instead
        // of starting the form.
        assertEquals(null, tap(home, R.id.rlAssociationComplain));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.close));
    }

    @Test
    public void complaintRequiresNamePhoneAndCategoryAndIsFiledWithAPicture() {
        newPatient("complain");
        AssociationFeedbackActivity form = Robolectric.buildActivity(AssociationFeedbackActivity.class).setup().get();
        // The rules run in order name, phone, category; each tap reports only the first unmet one.
        form.findViewById(R.id.button2).performClick();
        assertEquals("姓名为必填项", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        type(form, R.id.et_fb_name, "张三");
        form.findViewById(R.id.button2).performClick();
        assertEquals("联系方式为必填项", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        type(form, R.id.et_fb_phone, "13912345678");
        form.findViewById(R.id.button2).performClick();
        assertEquals("类别为必填项", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        form.findViewById(R.id.cgContainer).performClick();
        MaterialDialog categories = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The category dialog takes several choices: rows 0 and 1 are both ticked before the
        // positive button applies them.
        row(categories.getRecyclerView(), 0, 0).performClick();
        row(categories.getRecyclerView(), 1, 0).performClick();
        categories.getActionButton(DialogAction.POSITIVE).performClick();
        // The chosen categories are joined with a comma, without spaces, in row order.
        assertEquals("心理工作者,心理服务机构", ((TextView) form.findViewById(R.id.et__fb_cg)).getText().toString());
        AlbumPicks.phoneHolds(1);
        row(form.findViewById(R.id.rcvImages), 0, 0).performClick();  // the add tile
        AlbumPicks.pick(form, 1);
        type(form, R.id.et_register_experience, "咨询中被泄露隐私");
        form.findViewById(R.id.button2).performClick();
        waitUntil(form::isFinishing);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void announcementsAreListedByTypeAndOpenInDetail() {
        AssociationPublicityActivity publicity = Robolectric.buildActivity(AssociationPublicityActivity.class).setup().get();
        ViewPager pager = publicity.findViewById(R.id.common_vp);
        // The backend serves two announcement types, so the pager is ready once it reports two
        // pages.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        ShadowLooper.idleMainLooper();
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            // findViewById returns the first list in the pager's tree; the wait lasts until it
            // exists and has loaded at least one row.
            list[0] = pager.findViewById(R.id.rv);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        // The first row's title is kept so the detail screen can be checked against it.
        String title = ((TextView) row(list[0], 0, R.id.tv_publicity_title)).getText().toString();
        row(list[0], 0, 0).performClick();
        Intent next = shadowOf(publicity).getNextStartedActivity();
        assertEquals(EthicsPublicityDetailActivity.class.getName(), next.getComponent().getClassName());
        EthicsPublicityDetailActivity detail = Robolectric.buildActivity(EthicsPublicityDetailActivity.class, next).setup().get();
        TextView tvTitle = detail.findViewById(R.id.tvTitle);
        // The detail loads asynchronously; matching titles show it opened the announcement that
        // was tapped.
        waitUntil(() -> title.contentEquals(tvTitle.getText()));
    }
}
