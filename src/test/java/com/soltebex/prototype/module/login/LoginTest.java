/*
 * Tests the login module against the test server: patient and doctor login, the request format of
 * four login calls, validation toasts, registration, the verification-code request, forced
 * sign-out extras on the login screen, and the login gate of three base screen classes. Login
 * screens are opened through open, which keeps their controllers so that closeLogins can destroy
 * them after each test. Screens started by other screens are read from Robolectric's
 * started-activity queue, which is shared across the application. Server replies are awaited with
 * waitUntil because they arrive asynchronously.
 */
package com.soltebex.prototype.module.login;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.common.activity.BaseHtmlActivity;
import com.soltebex.prototype.common.activity.BasePageActivity;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.api.model.GroupBean;
import com.soltebex.prototype.module.chat.rongyun.ChatDataRepository;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.module.home.activity.MainActivity_Doctor;
import com.soltebex.prototype.module.login.activity.ForgetPasswordActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.login.activity.RegisterActivity;
import com.soltebex.prototype.module.login.base.BaseLoginActivity;
import com.soltebex.prototype.api.service.UserService;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Patient login, doctor login, registration, verify code, forced
 * re-login, login gate, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Holds the controllers of the login screens this test opened through open, in opening order.
     * JUnit builds a new instance for each test, so the list starts empty every time.
     */
    private final List<ActivityController<LoginActivity>> logins = new ArrayList<>();

    /** A login screen that goes at the end of the test, so that it hears no later registration. */
    private LoginActivity open(Class<LoginActivity> type, Intent... intent) {
        // The varargs only make the Intent optional: the first one is used if given, otherwise the
        // screen is built with a null Intent.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(type, intent.length > 0 ? intent[0] : null).setup();
        logins.add(screen);
        return screen.get();
    }

    @After
    public void closeLogins() {
        for (ActivityController<LoginActivity> screen : logins) {
            // Drives each controller through pause, stop and destroy, in lifecycle order.
            screen.pause().stop().destroy();
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills both fields and taps login without idling or waiting. Callers either wait for a server
     * reply or read a toast that validation shows at once.
     */
    private LoginActivity login(String user, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edtUserId, user);
        type(login, R.id.edtPwd, password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void patientLogsInAndTheSessionKeepsHim() {
        LoginActivity login = login("patient01", "123456");
        // The screen finishes only after a successful reply, so this wait covers the round trip.
        waitUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserSession.isLoggedIn());
        // The stored token is expected to be 32 characters long.
        assertEquals(32, UserSession.getInstance().getToken().length());
        assertEquals(UserSession.getPatient() != null, true);
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void bothLoginCallsCarryThePasswordInTheBodyNotInTheAddress() {
        // A copy-on-write list is used because the interceptor adds requests from OkHttp's
        // dispatcher threads while the test thread polls the size.
        List<Request> sent = new CopyOnWriteArrayList<>();
        // This application interceptor records each request and answers with a canned 200 JSON
        // reply without calling proceed, so no request reaches the network.
        OkHttpClient recording = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
        }).build();
        // The callback discards results, since only the outgoing requests are checked.
        HttpCallback ignored = new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
            }
        };
        // Both service interfaces are built on the recording client, giving a patient call and a
        // doctor call from each to check.
        com.soltebex.prototype.api.service.UserApi api = ServiceFactory.create(com.soltebex.prototype.api.service.UserApi.class, recording);
        UserService service = ServiceFactory.create(UserService.class, recording);
        ((MainThreadCall) api.loginSickUser("patient01", "secret", "sign", null)).enqueue(ignored);
        ((MainThreadCall) api.loginExpert("doctor01", "secret", "sign", null)).enqueue(ignored);
        ((MainThreadCall) service.patientLogin("patient01", "secret", "sign", null)).enqueue(ignored);
        ((MainThreadCall) service.doctorLogin("doctor01", "secret", "sign", null)).enqueue(ignored);
        // The four calls are enqueued, not executed, so the test waits until all of them reach the
        // interceptor.
        waitUntil(() -> sent.size() == 4);
        for (Request request : sent) {
            // The URL serves as the failure message, so a failing case shows which call carried
            // the parameter in its query.
            assertNull(request.url().toString(), request.url().queryParameter("passWord"));
            Buffer body = new Buffer();
            try {
                // Writing the body into a Buffer yields its encoded form. An IOException is
                // rethrown as an AssertionError so it fails the test without being declared.
                request.body().writeTo(body);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            // The form-encoded body must contain the password field and value as written.
            assertTrue(body.readUtf8().contains("passWord=secret"));
        }
    }

    @Test
    public void wrongPasswordAndEmptyFieldsShowWhyAndStay() {
        LoginActivity login = login("patient01", "bad");
        // The error toast arrives after the server replies. The checks that follow confirm the
        // button is enabled again, the screen stays open and no session was stored.
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
        assertFalse(login.isFinishing());
        assertFalse(UserSession.isLoggedIn());

        // Empty fields are rejected before any request, so the toast is read at once without
        // waiting.
        login("", "123456");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        login("patient01", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doctorLogsInConnectsChatCachesContactsAndOpensDoctorHome() {
        // The doctor flag is set before login, and the test then expects the doctor home screen to
        // start.
        UserSession.setIsDoctor(true);
        LoginActivity login = login("doctor01", "123456");
        // peek leaves the Intent queued, so the next line can take it and check its class.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity_Doctor.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Login also stores the chat token the server returns for this account.
        assertEquals("rong-101", UserSession.getInstance().getRongyunToken());

        List<GroupBean> groups = new ArrayList<>();
        List<ExpertBean> experts = new ArrayList<>();
        // The chat caches fill after login, so each poll subscribes again and appends whatever the
        // repository emits until both lists have entries. Repeated polls can add duplicates, which
        // the anyMatch check tolerates.
        waitUntil(() -> {
            ChatDataRepository.getJoinedGroups().subscribe(groups::addAll);
            ChatDataRepository.getExpertByExpId("102").subscribe(experts::add);
            return !groups.isEmpty() && !experts.isEmpty();
        });
        assertTrue(groups.stream().anyMatch(group -> "心理科工作组".equals(group.getGroupName())));
    }

    @Test
    public void patientRegistersAndIsLoggedInToTheMainScreen() {
        LoginActivity login = open(LoginActivity.class);
        // The register link starts RegisterActivity; that Intent builds both register screens
        // below.
        login.findViewById(R.id.tvRegister).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        RegisterActivity mismatch = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(mismatch, R.id.edtUserName, "newpatient");
        type(mismatch, R.id.edtPwdNew, "secret1");
        type(mismatch, R.id.edtPwdConfirm, "secret2");
        // Mismatched passwords are caught on the screen itself, so the toast shows at once.
        mismatch.findViewById(R.id.btnRegister).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // the register button takes one click in two seconds: a new screen
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(register, R.id.edtUserName, "newpatient");
        type(register, R.id.edtPwdNew, "secret1");
        type(register, R.id.edtPwdConfirm, "secret1");
        register.findViewById(R.id.btnRegister).performClick();
        // A successful registration finishes the register screen and starts the main screen with
        // the user logged in. The queue is application-wide, so it can be read through the login
        // screen.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(register.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserSession.isLoggedIn());

        // A third register screen, built without an Intent, tries the name just registered, and
        // the server's refusal arrives as a toast.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(again, R.id.edtUserName, "newpatient");
        type(again, R.id.edtPwdNew, "x");
        type(again, R.id.edtPwdConfirm, "x");
        again.findViewById(R.id.btnRegister).performClick();
        waitUntil(() -> "该用户名已被注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forgottenPasswordRequestsACodeAndCountsDown() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // Requesting a code disables tvCode while it counts down. The check runs after the success
        // toast, so the request has already come back.
        type(forget, R.id.etUsername, "13800000009");
        forget.findViewById(R.id.tvCode).performClick();
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.findViewById(R.id.tvCode).isEnabled());
    }

    @Test
    public void expiredTokenOrOtherDeviceLoginSignsOutOrSaysSo() {
        // A token is stored first so the expired-token extra has a session to clear.
        UserSession.getInstance().setToken(null, "old");
        Intent expired = new Intent().putExtra("extra_token_expires", true);
        open(LoginActivity.class, expired);
        assertFalse(UserSession.isLoggedIn());

        // The offline extra announces the other-device login through a toast.
        Intent offline = new Intent().putExtra("extra_rong_offline", true);
        open(LoginActivity.class, offline);
        assertEquals("您的账户已在其他设备登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Minimal concrete screens over three base classes, each with an empty initData. GatedPage and
     * GatedHtml return true from requiresLogin, while GatedActivity relies on what
     * BaseLoginActivity does itself.
     */
    public static class GatedActivity extends BaseLoginActivity {
        @Override
        public void initData() {
        }
    }

    public static class GatedPage extends BasePageActivity {
        @Override
        protected String getTitle2() {
            return "";
        }

        @Override
        protected boolean requiresLogin() {
            return true;
        }

        @Override
        public void initData() {
        }
    }

    public static class GatedHtml extends BaseHtmlActivity {
        @Override
        protected String getTitle2() {
            return "";
        }

        @Override
        protected WebView createWebView() {
            // Supplies the HTML base with a plain WebView, and the webview layout below.
            return new WebView(this);
        }

        @Override
        public int getLayoutId() {
            return R.layout.tx_activity_webview;
        }

        @Override
        protected boolean requiresLogin() {
            return true;
        }

        @Override
        public void initData() {
        }
    }

    @Test
    public void loginGatesSendALoggedOutUserToLogin() {
        // Each gated screen, opened with no session, must show the toast, finish itself and start
        // the login screen.
        for (Class<? extends Activity> type : Arrays.asList(GatedActivity.class, GatedPage.class, GatedHtml.class)) {
            Activity gated = Robolectric.buildActivity(type).setup().get();
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertTrue(gated.isFinishing());
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(gated).getNextStartedActivity().getComponent().getClassName());
        }
        // Passing through the gates leaves no patient in the session.
        assertNull(UserSession.getPatient());
    }
}
