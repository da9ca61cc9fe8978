/*
 * Covers the patient's and the doctor's own profile screens on Robolectric: nick, age, sex,
 * avatar, emergency contact, password, phone binding and real name, plus the local input rules
 * each editor applies before it asks the backend. The static helpers form a small kit. signIn and
 * newPatient drive the login and register screens and then destroy them, next and started follow
 * the intent a tap recorded into the next screen, and row, save, choose and pickAvatar read or act
 * on the editors. Many tests sign in again after an edit, so UserManager holds what the server
 * kept rather than what the screen showed.
 */
package com.soltebex.prototype.module.person;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.module.home.activity.MainActivity_Doctor;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.main.fragment.doctor.PersonalFragment_Doctor;
import com.soltebex.prototype.module.main.fragment.patient.PersonalFragment;
import com.soltebex.prototype.module.login.activity.RegisterActivity;
import com.soltebex.prototype.module.person.activity.PersonalInfoActivity;
import com.soltebex.prototype.module.person.activity.PersonalInfoDoctorActivity;
import com.soltebex.prototype.module.person.activity.modify.CertificateActivity;
import com.soltebex.prototype.module.person.activity.modify.ModifyAgeActivity;
import com.soltebex.prototype.module.person.activity.modify.ModifyNickActivity;
import com.soltebex.prototype.module.person.activity.modify.ModifyPhoneExtraActivity;
import com.soltebex.prototype.module.person.activity.modify.ModifyPhoneActivity;
import com.soltebex.prototype.module.person.activity.my.MySpecialtyActivity;
import com.soltebex.prototype.module.person.activtiy.modify.ModifyPasswordActivity;
import com.soltebex.prototype.module.setting.activity.SettingActivity;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.widget.avatar.AvatarPickActivity;
import com.soltebex.txutils_ui.setting.SettingItemView;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The patient's and the doctor's profile, the password, the phone and the real name,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @After
    public void settle() {
        ShadowLooper.idleMainLooper();  // lets the debounced buttons take clicks again
        com.soltebex.txutils.util.AppManager.getInstance().exitApp();  // no screen of this test stays open for the next
    }

    /**
     * Signs in through the login screen as TestBackend.login does, then closes that screen so that
     * it hears no later registration.
     */
    public static void signIn(boolean doctor, String user, String password) {
        // The role is set before the login screen is built, so that screen signs in for it.
        UserSession.setIsDoctor(doctor);
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        type(login, R.id.edtUserId, user);
        type(login, R.id.edtPwd, password);
        login.findViewById(R.id.btnLogin).performClick();
        // A successful login either finishes the screen or starts the next one, and either one
        // ends the wait.
        waitUntil(() -> login.isFinishing() || shadowOf(login).peekNextStartedActivity() != null);
        // Runs what the login posted to the main thread before the screen is torn down.
        ShadowLooper.idleMainLooper();
        // Destroying it through its controller runs the full lifecycle, so the screen stops
        // hearing later events.
        screen.pause().stop().destroy();
    }

    /** Registers a patient of its own through the register screen; registering signs him in. */
    public static String newPatient(String prefix) {
        // Builds a name unique per run. The nanosecond clock modulo 1000000 adds up to six digits,
        // so prefix i6p with remainder 42 gives i6p42.
        String name = prefix + (System.nanoTime() % 1000000);
        UserSession.setIsDoctor(false);
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        login.findViewById(R.id.tvRegister).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.edtUserName, name);
        type(register, R.id.edtPwdNew, "123456");
        type(register, R.id.edtPwdConfirm, "123456");
        register.findViewById(R.id.btnRegister).performClick();
        // Registering signs the new user in and starts the next screen, and both must have
        // happened.
        waitUntil(() -> UserSession.isLoggedIn() && shadowOf(login).peekNextStartedActivity() != null);
        ShadowLooper.idleMainLooper();
        // Empties the queue of started intents, so later lookups see only what the test itself
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.pause().stop().destroy();  // it no longer hears registrations
        return name;
    }

    /**
     * Sets the text directly. The field's text watchers still run, which is how the nick editor
     * turns save off for an empty nick.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The screen the last tap opened (screens started before it, e.g. by a login, are passed over). */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Finds the intent for the given screen, then builds and sets up that screen with it,
        // extras included.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    public static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Intents for other screens are taken off the queue and dropped until one for the wanted
        // class appears.
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        // If nothing matched, intent is null and the wanted name is compared with null, so the
        // failure shows both.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The view of the shown page of the given type (the pager keeps other tabs with like ids). */
    public static View page(androidx.fragment.app.FragmentActivity main, Class<?> type) {
        // The first fragment of the given class that has a view is returned; a page never shown
        // has no view.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static String row(Activity activity, int id) {
        return ((SettingItemView) activity.findViewById(id)).getTvRightTitle().getText().toString();
    }

    static void save(Activity editor) {
        // The title bar's right text serves as the save button in each editor here.
        editor.findViewById(R.id.title_right_text).performClick();
    }

    /** Picks the first option of the sheet on screen. */
    static void choose(int option) {
        // option is the index of the child clicked in the latest popup's content, so 0 picks the
        // first child and 1 the second.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) sheet.getContentView()).getChildAt(option).performClick();
    }

    /** The user picks one picture in the album the avatar row opened; it is uploaded. */
    static Intent pickAvatar(Activity screen) throws Exception {
        // A real 40 by 30 PNG is written to the app cache, so the upload has a readable file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mine.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // Skips intents started before the avatar row's tap until the picker's intent appears.
        while (!AvatarPickActivity.class.getName().equals(pick.getComponent().getClassName())) {
            pick = shadowOf(screen).getNextStartedActivity();
        }
        AvatarPickActivity picker = Robolectric.buildActivity(AvatarPickActivity.class, pick).setup().get();
        AlbumFile file = new AlbumFile();
        file.setPath(picture.getAbsolutePath());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(file);
        // Hands the list to the album library's static result callback, as the album screen would
        // after a pick. The picker then finishes with its result.
        AlbumActivity.sResult.onAction(picked);
        waitUntil(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Feeds the picker's result back to the screen that opened it, which starts the upload.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void patientEditsNickAgeSexAndAvatarAndSeesThemOnMine() throws Exception {
        String name = newPatient("i6p");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(4).performClick();
        // The click above opens the tab holding PersonalFragment. Idling lets that fragment attach
        // before page looks for it.
        ShadowLooper.idleMainLooper();
        page(main, PersonalFragment.class).findViewById(R.id.tvEditInfo).performClick();
        PersonalInfoActivity info = next(main, PersonalInfoActivity.class);
        assertEquals(name, row(info, R.id.sivLoginName));

        info.findViewById(R.id.sivNick).performClick();
        ModifyNickActivity nick = next(info, ModifyNickActivity.class);
        type(nick, R.id.etNick, "小六");
        save(nick);
        waitUntil(nick::isFinishing);
        assertEquals("小六", row(info, R.id.sivNick));

        // Each idle lets the debounced rows take the next tap.
        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.sivAge).performClick();
        ModifyAgeActivity age = next(info, ModifyAgeActivity.class);
        type(age, R.id.etAge, "33");
        save(age);
        waitUntil(age::isFinishing);
        assertEquals("33", row(info, R.id.sivAge));

        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.sivSex).performClick();
        // Index 1 of the sex sheet sets 女, as the row then shows.
        choose(1);
        waitUntil(() -> "女".equals(row(info, R.id.sivSex)));

        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.sivAvatar).performClick();
        pickAvatar(info);
        waitUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // signed in again, 我的 shows what the server kept
        signIn(false, name, "123456");
        // The patient was reloaded by the sign-in above, so these values come from the server, not
        // the screen.
        assertEquals("0", UserManager.getPatient().getSex());
        assertEquals("33", UserManager.getPatient().getAge());
        assertTrue(UserManager.getPatient().getHeadUrl().contains("avatar_"));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) again.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("小六", ((TextView) page(again, PersonalFragment.class).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void nickAndAgeRulesShowTheirMessages() {
        signIn(false, "patient01", "123456");
        ModifyNickActivity nick = Robolectric.buildActivity(ModifyNickActivity.class,
                new Intent().putExtra("key_1", "小林")).setup().get();
        type(nick, R.id.etNick, "");
        assertFalse(nick.findViewById(R.id.title_right_text).isEnabled());  // empty: nothing to save
        type(nick, R.id.etNick, "小 林");
        save(nick);
        assertEquals("昵称不能包含空格", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.etNick, "小林!");  // Chinese does not let other signs through
        save(nick);
        assertEquals("昵称仅支持1-10位数字、字母、中文 @ 、_", ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion cannot pass on the identical toast shown just before.
        ShadowToast.reset();
        type(nick, R.id.etNick, "abc#");
        save(nick);
        assertEquals("昵称仅支持1-10位数字、字母、中文 @ 、_", ShadowToast.getTextOfLatestToast());
        // Eleven letters is one past the limit of ten.
        type(nick, R.id.etNick, "abcdefghijk");
        save(nick);
        assertEquals("昵称字数应为1-10位", ShadowToast.getTextOfLatestToast());
        // Each refused save leaves the editor open.
        assertFalse(nick.isFinishing());

        ModifyAgeActivity age = Robolectric.buildActivity(ModifyAgeActivity.class,
                new Intent().putExtra("key_1", "28")).setup().get();
        // 151 is one above the top of the 10 to 150 range.
        type(age, R.id.etAge, "151");
        save(age);
        assertEquals("年龄为10~150的整数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changingOnlyTheEmergencyContactsNameKeepsHisPhone() {
        String name = newPatient("i6e");
        // Opened without extras, the editor sets the name and phone for the first time.
        ModifyPhoneExtraActivity first = Robolectric.buildActivity(ModifyPhoneExtraActivity.class).setup().get();
        type(first, R.id.etName, "张三");
        type(first, R.id.etPhone, "13900000000");
        save(first);
        waitUntil(first::isFinishing);
        // Opened again with the saved pair as extras, only the name is retyped, and the phone
        // field keeps 13900000000.
        ModifyPhoneExtraActivity again = Robolectric.buildActivity(ModifyPhoneExtraActivity.class,
                new Intent().putExtra("key_1", "张三").putExtra("key_2", "13900000000")).setup().get();
        type(again, R.id.etName, "李四");
        save(again);
        waitUntil(again::isFinishing);
        // After a fresh sign-in the contact has the new name and still the old phone.
        signIn(false, name, "123456");
        assertEquals("李四", UserManager.getPatient().getFirstContact());
        assertEquals("13900000000", UserManager.getPatient().getFirstContactTel());
    }

    @Test
    public void doctorSeesSpecialtyChangesSexAndAvatar() throws Exception {
        signIn(true, "doctor03", "123456");
        MainActivity_Doctor main = Robolectric.buildActivity(MainActivity_Doctor.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(4).performClick();
        View mine = page(main, PersonalFragment_Doctor.class);
        // The hospital name filling in shows the doctor's data has arrived before the avatar is
        // tapped.
        waitUntil(() -> ((TextView) mine.findViewById(R.id.tvHospitalName)).getText().length() > 0);
        mine.findViewById(R.id.ivAvatar).performClick();
        PersonalInfoDoctorActivity info = next(main, PersonalInfoDoctorActivity.class);

        info.findViewById(R.id.sivExpertSpecialty).performClick();
        MySpecialtyActivity specialty = next(info, MySpecialtyActivity.class);
        // The specialty screen shows the doctor's stored adeptContent unchanged.
        assertEquals(UserManager.getDoctor().getAdeptContent(),
                ((TextView) specialty.findViewById(R.id.tvInfo)).getText().toString());

        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.sivSex).performClick();
        choose(0);
        waitUntil(() -> "男".equals(row(info, R.id.sivSex)));

        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.sivAvatar).performClick();
        pickAvatar(info);
        waitUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Signs in again, so the head URL read below is the one the server stored.
        signIn(true, "doctor03", "123456");
        assertTrue(UserManager.getDoctor().getHeadUrl().contains("avatar_"));
    }

    @Test
    public void patientChangesThePasswordFromSettingsAndSignsInWithIt() {
        String name = newPatient("i6w");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.sivChangePassword).performClick();
        ModifyPasswordActivity change = next(setting, ModifyPasswordActivity.class);
        type(change, R.id.etOld, "123456");
        type(change, R.id.etNew, "654321");
        type(change, R.id.etConfirm, "654321");
        save(change);
        waitUntil(change::isFinishing);
        // The editor closes and shows its toast only after the backend accepted the old password.
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        signIn(false, name, "654321");
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void wrongOldOrMismatchedNewPasswordsShowWhy() {
        newPatient("i6x");
        ModifyPasswordActivity change = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(change, R.id.etOld, "123456");
        type(change, R.id.etNew, "654321");
        type(change, R.id.etConfirm, "654322");
        save(change);
        // A confirmation that differs from the new password is refused on the device, before any
        // request.
        assertEquals(change.getString(R.string.modify_pwd_check_confirm), ShadowToast.getTextOfLatestToast());
        type(change, R.id.etNew, "123456");
        type(change, R.id.etConfirm, "123456");
        save(change);
        // A new password equal to the old one is refused next, also without a request.
        assertEquals(change.getString(R.string.modify_pwd_same), ShadowToast.getTextOfLatestToast());
        type(change, R.id.etOld, "bad-old");
        save(change);
        // Only the backend can tell that the old password is wrong, so its answer is waited for.
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
    }

    @Test
    public void phoneIsBoundWithACodeTheServerSendsAndTheCountdownRuns() {
        signIn(false, "patient02", "123456");
        // TYPE_BIND_FIRST opens the screen to bind a phone for the first time.
        ModifyPhoneActivity bind = Robolectric.buildActivity(ModifyPhoneActivity.class,
                new Intent().putExtra("type", ModifyPhoneActivity.TYPE_BIND_FIRST)).setup().get();
        TextView getCode = bind.findViewById(R.id.tv_code);
        type(bind, R.id.cet_phone, "13800000066");
        getCode.performClick();
        // shown, even if a later toast of another screen's answer has covered it
        waitUntil(() -> ShadowToast.showedToast(bind.getString(R.string.login_code_send_success)));
        // The code button stays disabled while its countdown runs.
        assertFalse(getCode.isEnabled());
        String before = getCode.getText().toString();
        // Advancing the main looper by three seconds lets the countdown tick, so the button text
        // must differ from before.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(getCode.getText().toString(), !before.equals(getCode.getText().toString()));
        // A two-digit code is refused on the device.
        type(bind, R.id.cet_code, "12");
        bind.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameNeedsAValidNameAndIdNumberAndShowsACertifiedOneMasked() {
        signIn(false, "patient01", "123456");
        CertificateActivity form = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        type(form, R.id.etName, "林小明");
        // Five digits are too short for an identity number, and the form refuses them before any
        // request.
        type(form, R.id.etCardNum, "12345");
        save(form);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());

        // An 18-digit number and a name as extras open the form for an already certified user.
        CertificateActivity certified = Robolectric.buildActivity(CertificateActivity.class, new Intent()
                .putExtra("key_1", "110101199001011234").putExtra("key_2", "林小明")).setup().get();
        assertFalse(certified.findViewById(R.id.etCardNum).isEnabled());
        // Digits 7 to 14 of such a number hold the birth date, here 19900101. They must not
        // appear, so the number is shown masked.
        assertFalse(((TextView) certified.findViewById(R.id.etCardNum)).getText().toString().contains("19900101"));
    }
}
