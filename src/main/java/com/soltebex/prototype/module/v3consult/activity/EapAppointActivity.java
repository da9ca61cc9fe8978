/*
 * Collects an appointment request (the user's name, phone, question text, a talk way and up to
 * three photos) and submits it for the appointment id passed in the launching intent. initData
 * fetches the remaining talk-chance count and shows it above the form. Tapping the sign button
 * runs validateInput, which copies the trimmed fields into name, phone and question. It then shows
 * a progress dialog and either uploads the picked photos first and submits their comma-joined
 * URLs, or submits at once with no pictures. The photo grid and the submit path share photoPaths
 * and albumFiles, which must stay index-aligned.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.helper.AlbumPicker;
import com.soltebex.prototype.baselibrary.helper.FileUploadHelper;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.feature.photo.adapter.ImageGridAdapter;
import com.soltebex.prototype.module.expert.activity.ViewPhotoActivity;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.person.model.MienBean;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.prototype.module.v3consult.model.CountBean;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.result.TxFileResult;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.widget.CleanableEditText;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

public class EapAppointActivity extends BaseLoginTitleActivity {

    @BindView(R.id.v3_eap_cet_name)
    CleanableEditText v3EapCetName;
    @BindView(R.id.v3_eap_name)
    LinearLayout v3EapName;
    @BindView(R.id.v3_eap_cet_phone)
    CleanableEditText v3EapCetPhone;
    @BindView(R.id.v3_eap_phone)
    LinearLayout v3EapPhone;
    @BindView(R.id.v3_eap_cet_question)
    EditText v3EapCetQuestion;
    @BindView(R.id.v3_eap_question)
    LinearLayout v3EapQuestion;
    @BindView(R.id.v3_eap_talk_way)
    LinearLayout v3EapTalkWay;
    @BindView(R.id.v3_eap_rv_question)
    RecyclerView v3EapRvQuestion;
    @BindView(R.id.v3_eap_btn_sign)
    Button v3EapBtnSign;
    @BindView(R.id.v3_eap_appoint_count)
    TextView v3EapAppointCount;

    /**
     * Filled by validateInput from the trimmed text of the form. submitAppoint reads phone and
     * question from here, so they are current only after a validation pass.
     */
    private String name;
    private String phone;
    private String question;
    private ImageGridAdapter photoAdapter;

    /**
     * Backs the photo grid: one path per picked AlbumFile in the same order, followed by an empty
     * string while fewer than maxPhotoCount photos are picked. The adapter shows that empty string
     * as the add tile. For example, two picks give [p1, p2, ""], and three give [p1, p2, p3] with
     * no add tile.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * The picked files, index-aligned with the non-empty entries of photoPaths. They are passed
     * back to the picker as the current selection and used as the upload source.
     */
    private ArrayList<AlbumFile> albumFiles = new ArrayList<>();
    private MaterialDialog progressDialog;
    /**
     * Upper bound for picks, passed to the picker and also used to decide whether to append the
     * add tile.
     */
    private static final Integer maxPhotoCount = 3;
    /**
     * Chosen talk way, 0, 1 or 2 from the radio buttons; -1 means nothing is chosen yet and makes
     * validateInput fail.
     */
    private int talkWay = -1;

    @Override
    public int getViewByXml() {
        return R.layout.v3_eap_activity_appoint;
    }

    @Override
    public void initView() {
        // The name is prefilled from the logged-in user and the following calls make the field
        // non-editable, so the empty-name check in validateInput can only fail if the user record
        // has no name.
        v3EapCetName.setText(UserManager.getUser().getName());
        initProgressDialog();
        initPhotoGrid();
        v3EapCetName.setFocusable(false);
        v3EapCetName.setLongClickable(false);
        v3EapCetName.setInputType(InputType.TYPE_NULL);
        v3EapCetName.setFocusableInTouchMode(false);
    }

    @Override
    public void initData() {
        loadTalkChances();
    }

    private void loadTalkChances() {
        // Only the first CountBean of the result is read.
        addCallList(PatientApi.getEapCount(new HttpCallback<HttpResult<List<CountBean>>>(this, false) {
            @Override
            public void onSuccess(HttpResult<List<CountBean>> result) {
                CountBean bean = result.getData().get(0);
                // A positive count shows the number of remaining chances; zero or less shows a
                // message that the user may still apply.
                if (bean.getTalkChances() > 0) {
                    v3EapAppointCount.setText("您还有" + bean.getTalkChances() + "次预约机会");
                }else {
                    v3EapAppointCount.setText("当前沟通次数已用完，如有问题也可继续申请预约，专家将选择性为您服务。");
                }
            }

            @Override
            public void onError(TxException e) {
                // Result code 4500 disables the sign button; other errors leave it enabled.
                if (e.getResultCode() == 4500){
                    v3EapBtnSign.setEnabled(false);
                }
            }
        }));
    }

    /**
     * &#x63d0;&#x4ea4;&#x8bf7;&#x6c42;&#x524d;&#x521d;&#x59cb;&#x5316;&#x52a0;&#x8f7d;&#x5bf9;&#x8bdd;&#x6846;
     */
    private void initProgressDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("预约中...");
        builder.content(R.string.common_please_wait);
        // Indeterminate progress. The dialog is built once here and reused: shown in
        // uploadPhotosAndSubmit and dismissed at every end of the submit path.
        builder.progress(true, 100);
        progressDialog = builder.build();
    }

    private void initPhotoGrid() {

        // Seeds the list with the add tile so an empty grid still offers a way to pick photos.
        photoPaths.add("");
        v3EapRvQuestion.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new ImageGridAdapter(photoPaths);
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An empty path means the add tile was tapped.
            if (TextUtils.isEmpty(photoPaths.get(position))) {//&#x52a0;&#x53f7;
                AlbumPicker.pickImages(EapAppointActivity.this, albumFiles, maxPhotoCount, albumFiles -> {
                    // The picker result replaces the whole selection rather than appending to it.
                    // So photoPaths is rebuilt from scratch, and the add tile is re-added only
                    // while below the limit.
                    photoPaths.clear();
                    this.albumFiles = albumFiles;
                    for(int i = 0; i<albumFiles.size(); i++){
                        photoPaths.add(albumFiles.get(i).getPath());
                    }

                    if(this.photoPaths.size()<maxPhotoCount){
                        photoPaths.add("");
                    }
                    photoAdapter.notifyDataSetChanged();
                }, e -> {
                });
            } else {
                //&#x67e5;&#x770b;&#x5927;&#x56fe;
                List<MienBean> beanList = new ArrayList<>();
                // Only real photos go into the preview list. Because the add tile is always last,
                // the tapped adapter position is also that photo's index in beanList.
                for (int i = 0; i < photoPaths.size(); i++) {
                    if (!TextUtils.isEmpty(photoPaths.get(i))) {
                        MienBean bean = new MienBean("1", photoPaths.get(i), photoPaths.get(i));
                        beanList.add(bean);
                    }
                }
                Intent intent = new Intent(EapAppointActivity.this, ViewPhotoActivity.class);
                // The viewer receives the start index under key_1 and the photo list as JSON under
                // key_2.
                intent.putExtra("key_1", position);
                intent.putExtra("key_2", JsonUtils.toJson(beanList));
                startActivity(intent);
                // Zero animation resources disable the activity transition.
                overridePendingTransition(0, 0);
            }
        });
        photoAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Long-pressing a photo reveals its close icon; the add tile ignores long presses.
            if (!TextUtils.isEmpty(photoPaths.get(position))) {
                view.findViewById(R.id.close).setVisibility(View.VISIBLE);
            }
            return true;
        });
        // Tapping a child view (the close icon) removes the entry at that position from both
        // lists, keeping them aligned.
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            view.findViewById(R.id.close).setVisibility(View.GONE);
            photoPaths.remove(position);
            albumFiles.remove(position);
            //&#x5224;&#x65ad;&#x8be5;&#x4f4d;&#x7f6e;&#x662f;&#x4e0d;&#x662f;&#x5ea6;&#x6570;&#x7ec4;&#x6700;&#x540e;&#x4e00;&#x4e2a;
            if (!TextUtils.isEmpty(photoPaths.get(photoPaths.size() - 1))) {
                photoPaths.add("");
            }
            adapter.notifyDataSetChanged();
        });
        v3EapRvQuestion.setAdapter(photoAdapter);
    }

    @OnClick(R.id.v3_eap_btn_sign)
    public void onClick() {
        // Any failed check has already shown a toast, so the click just ends.
        if(!validateInput()){//&#x9000;&#x51fa;&#x63d0;&#x793a;
            return;
        }
        uploadPhotosAndSubmit();
    }
    /**
     * &#x4e0a;&#x4f20;&#x7167;&#x7247;&#x540e;&#x63d0;&#x4ea4;
     */
    private void uploadPhotosAndSubmit(){
        // Shown before branching, so both the upload path and the direct-submit path run under the
        // dialog.
        progressDialog.show();
        if(albumFiles.size()>0){
            //&#x7167;&#x7247;&#x5904;&#x7406;&#x5e76;&#x4e0a;&#x4f20;
            List<String> files = new ArrayList<>();
            for(int i = 0; i<albumFiles.size(); i++){
                // Each picked file is first passed through FileUploadHelper.prepareUploadFile, and
                // the returned paths are uploaded together.
                files.add(FileUploadHelper.prepareUploadFile(this, albumFiles.get(i).getPath()));
            }
            //        开始上传照片
            FileUploader.uploadFiles(files, new HttpCallback<TxFileResult>() {
                @Override
                public void onSuccess(TxFileResult result) {
                    String picUrls = null;
                    if (result.getFileUrls() != null) {
                        StringBuilder photoStringUrl = new StringBuilder();
                        // Joins the returned URLs with commas and no trailing comma; e.g. [a, b,
                        // c] gives "a,b,c". A null URL list leaves picUrls null, and the
                        // appointment is still submitted, without pictures.
                        for (int i = 0; i < result.getFileUrls().size(); i++) {//&#x5c06;&#x56fe;&#x7247;&#x62fc;&#x63a5;
                            if (i == result.getFileUrls().size() - 1) {
                                photoStringUrl.append(result.getFileUrls().get(i));

                            } else {
                                photoStringUrl.append(result.getFileUrls().get(i));
                                photoStringUrl.append(",");
                            }
                        }
                        picUrls = photoStringUrl.toString();
                    }
                    submitAppoint(picUrls);
                }

                @Override
                public void onError(TxException e) {
                    progressDialog.dismiss();
                    // An upload failure stops the flow here: nothing is submitted, and the user is
                    // told to retry.
                    ToastUtils.show(EapAppointActivity.this, "提交失败，请重试");
                }
            });
        }else {//&#x65e0;&#x7167;&#x7247;&#x76f4;&#x63a5;&#x63d0;&#x4ea4;
            submitAppoint(null);
        }
    }

    /**
     * &#x63d0;&#x4ea4;&#x6027;&#x60c5;&#x8bca;&#x7597;&#x9884;&#x7ea6;&#x603b;&#x6d41;&#x7a0b;
     */
    private void submitAppoint(String pictures) {
        // The appointment id comes from the launching intent's key_1 extra, set by newInstance,
        // and defaults to 0 if absent. The validated name is not sent.
        addCallList(PatientApi.submitEapAppoint(getIntent().getLongExtra("key_1", 0),question,
                pictures, talkWay, phone, new HttpCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        progressDialog.dismiss();
                        // On success, the success screen opens with argument 2 and this form
                        // finishes. On error only the dialog is dismissed, and the form stays
                        // filled.
                        EapSuccessActivity.newInstance(EapAppointActivity.this, 2);
                        finish();
                    }

                    @Override
                    public void onError(TxException e) {
                        progressDialog.dismiss();
                    }
                }));
    }

    private boolean validateInput(){
        // All three fields are read before any check, so they are refreshed even when validation
        // fails. Checks run in form order and stop at the first failure, each with its own toast.
        name = v3EapCetName.getText().toString().trim();
        phone = v3EapCetPhone.getText().toString().trim();
        question = v3EapCetQuestion.getText().toString().trim();

        if (TextUtils.isEmpty(name)){
            ToastUtils.show(this,"请输入您的姓名");
            return false;
        }

        if (TextUtils.isEmpty(phone)){
            ToastUtils.show(this, "请输入您的联系电话");
            return false;
        }

        if (TextUtils.isEmpty(question)){
            ToastUtils.show(this, "请输入您的咨询问题");
            return false;
        }

        if (talkWay < 0){
            ToastUtils.show(this, "请选择会谈方式");
            return false;
        }
        return true;

    }

    /**
     * Starts this form with the appointment id stored under key_1.
     */
    public static void newInstance(Context context, long appointmentId){
        Intent intent = new Intent(context, EapAppointActivity.class);
        intent.putExtra("key_1", appointmentId);
        context.startActivity(intent);
    }

    @OnCheckedChanged({R.id.v3_eap_rb_voice, R.id.v3_eap_rb_video, R.id.v3_eap_rb_face})
    public void onCheckdChanged(CompoundButton button, boolean checked){
        // Maps each radio button to its talkWay code. Only the button that becomes checked sets
        // the value; the uncheck event of the previous button is ignored.
        if (!checked) {
            return;
        }
        switch (button.getId()) {
            case R.id.v3_eap_rb_voice:
                talkWay = 0;
                break;
            case R.id.v3_eap_rb_video:
                talkWay = 1;
                break;
            case R.id.v3_eap_rb_face:
                talkWay = 2;
                break;
        }
    }

    @Override
    protected String getTitle2() {
        return "预约";
    }
}
