/*
 * Lets the user replace their phone number. The current number arrives as an intent extra and is
 * shown only as the field's hint. A save action in the title bar stays disabled until the typed
 * text is non-empty and differs from that number. Tapping save validates the text and sends it in
 * an update-profile request. On success the activity shows a toast, broadcasts the new number over
 * EventBus and closes. The value read at validation is kept in newPhone, which the success
 * callback reads again when posting the event.
 */
package com.soltebex.prototype.module.person.activtiy.modify;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.UserApi;
import com.soltebex.prototype.baselibrary.empty.FormValidator;
import com.soltebex.prototype.baselibrary.flags.PersonInfoEvent;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号简化接口
 */
public class ModifyPhoneSimpleActivity extends BaseLoginTitleActivity {
    /**
     * Set by isPhoneValid just before submitPhone runs, so the request body and the posted event
     * carry the same trimmed value.
     */
    private String newPhone;
    @BindView(R.id.etPhone)
    EditText etPhone;

    /**
     * The "key_1" extra is the same key initView reads back as the old number.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ModifyPhoneSimpleActivity.class);
        intent.putExtra("key_1", phone);
        context.startActivity(intent);
    }

    @Override
    protected String getTitle2() {
        return "修改手机号";
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_change_phone_simple;
    }

    @Override
    public void initView() {
        // Validation runs only on tap; the text watcher below just toggles whether the button can
        // be pressed.
        setRightText(R.string.person_common_save, view -> {
                    if (isPhoneValid(etPhone)) submitPhone();
                }
        );
        // Starts disabled and gray because the field opens empty, with the old number only as a
        // hint.
        getRightTextView().setEnabled(false);
        getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.dimgray));

        String oldPhone = getIntent().getStringExtra("key_1");

        if (!TextUtils.isEmpty(oldPhone)) etPhone.setHint(oldPhone);
        // The field text is still empty here, so the cursor lands at position 0.
        etPhone.setSelection(etPhone.length());
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString().trim();
                // The text is trimmed before comparing, so input that is only spaces, or the old
                // number padded with spaces, keeps save disabled.
                if (TextUtils.equals(oldPhone, phone) || TextUtils.isEmpty(phone)) {
                    getRightTextView().setEnabled(false);
                    getRightTextView().setTextColor(ContextCompat.getColor(ModifyPhoneSimpleActivity.this, R.color.dimgray));
                } else {
                    getRightTextView().setEnabled(true);
                    getRightTextView().setTextColor(ContextCompat.getColor(ModifyPhoneSimpleActivity.this, R.color.black));
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * 手机验证
     */
    private boolean isPhoneValid(EditText editText) {
        newPhone = editText.getText().toString().trim();
        // Returns true for empty text as well as for text that FormValidator accepts as a phone
        // number.
        return TextUtils.isEmpty(newPhone) || FormValidator.getInstance().isPhone(this, newPhone);
    }


    private void submitPhone() {
        // Hides the soft keyboard before the request is sent.
        KeyboardUtils.hideSoftInput(etPhone, this);
        Map<String, String> body = new HashMap<>();
        body.put("mobileNO", newPhone);
        // The call is registered through addCallList, so the base activity holds it with its other
        // calls.
        addCallList(UserApi.updateProfile(body, new HttpCallback2<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                showToast(R.string.common_modify_success);
                // Subscribers receive the saved number from this event, and then the screen
                // finishes.
                EventBus.getDefault().post(new PersonInfoEvent(4, newPhone));
                finish();
            }

            @Override
            public void onError(TxException e) {
            }
        }));

    }

    @Override
    public void finish() {
        // Hides the keyboard for whichever view has focus on every call to finish, including the
        // one after a successful save.
        KeyboardUtils.hideSoftInput(this.getCurrentFocus(), this);
        super.finish();
    }
}
