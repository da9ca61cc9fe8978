/*
 * Collects an applicant's contact phone, company name, address and company phone, plus up to three
 * license photos, and submits them as an EAP signing application. Clicking sign runs
 * validateInput, which also stores the trimmed text into fields. Then submit uploads any selected
 * photos, joins the returned URLs and passes them to submitApply, which sends the application and
 * opens the success screen. licensePaths and selectedFiles are kept index-aligned, with an empty
 * string marking the trailing "add" tile. The deal button fetches the protocol list and opens its
 * document in the PDF reader when protocolUrl is set.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.R;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.baselibrary.helper.AlbumPicker;
import com.soltebex.prototype.baselibrary.helper.FileUploadHelper;
import com.soltebex.prototype.feature.photo.adapter.ImageGridAdapter;
import com.soltebex.prototype.feature.welfare.adapter.WelfareAdapter;
import com.soltebex.prototype.module.expert.activity.ViewPhotoActivity;
import com.soltebex.prototype.module.lesson.activity.LessonPDFReaderActivity;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.person.model.MienBean;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.prototype.module.v3consult.model.IntroBean;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.result.TxFileResult;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.widget.CleanableEditText;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

public class EapApplySignActivity extends BaseLoginTitleActivity {

    @BindView(R.id.v3_eap_second_party_text)
    TextView v3EapSecondPartyText;
    @BindView(R.id.v3_eap_second_party_card)
    CardView v3EapSecondPartyCard;
    @BindView(R.id.v3_eap_welfare_text)
    TextView v3EapWelfareText;
    @BindView(R.id.v3_eap_swelfare_card)
    CardView v3EapSwelfareCard;
    @BindView(R.id.v3_eap_cet_phone)
    CleanableEditText v3EapCetPhone;
    @BindView(R.id.v3_eap_phone)
    LinearLayout v3EapPhone;
    @BindView(R.id.v3_eap_cet_company_name)
    CleanableEditText v3EapCetCompanyName;
    @BindView(R.id.v3_eap_company_name)
    LinearLayout v3EapCompanyName;
    @BindView(R.id.v3_eap_cet_company_address)
    CleanableEditText v3EapCetCompanyAddress;
    @BindView(R.id.v3_eap_company_address)
    LinearLayout v3EapCompanyAddress;
    @BindView(R.id.v3_eap_cet_company_phone)
    CleanableEditText v3EapCetCompanyPhone;
    @BindView(R.id.v3_eap_company_phone)
    LinearLayout v3EapCompanyPhone;
    @BindView(R.id.v3_eap_rv_license)
    RecyclerView v3EapRvLicense;
    @BindView(R.id.v3_eap_company_license)
    LinearLayout v3EapCompanyLicense;
    @BindView(R.id.v3_eap_btn_sign)
    Button v3EapBtnSign;
    @BindView(R.id.v3_eap_rv_welfare)
    RecyclerView v3EapRvWelfare;
    private String phone;
    private String companyName;
    private String companyAddress;

    /**
     * Trims all three required inputs into fields before checking them, because submitApply later
     * reads companyName, companyAddress and phone from these fields rather than from the views.
     * Checks run in a fixed order and only the first empty field is reported, so with both phone
     * and name blank only the phone toast appears. The company phone is not checked here.
     */
    private boolean validateInput() {
        phone = v3EapCetPhone.getText().toString().trim();
        companyName = v3EapCetCompanyName.getText().toString().trim();
        companyAddress = v3EapCetCompanyAddress.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "请输入您的联系方式");
            return false;
        } else if (TextUtils.isEmpty(companyName)) {
            ToastUtils.show(this, "请输入您的公司名称");
            return false;
        } else if (TextUtils.isEmpty(companyAddress)) {
            ToastUtils.show(this, "请输入您的公司地址");
            return false;
        }
        return true;
    }

    /**
     * Starts this screen from any Context; no extras are passed.
     */
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, EapApplySignActivity.class));
    }

    /**
     * Set only by a response with errcode 0 and at least one item, taken from the first item's doc
     * URL; stays null otherwise.
     */
    private String protocolUrl;
    private void requestProtocol() {
        this.addCallList(PatientApi.getEapProtocol(new HttpCallback<HttpResult<List<IntroBean>>>(this){
            @Override
            public void onSuccess(HttpResult<List<IntroBean>> result) {
               // A non-zero errcode and an empty data list both take the dialog branch, so
               // protocolUrl keeps its previous value.
               if(result.getErrcode()==0&&result.getData().size()>0){
                   protocolUrl=result.getData().get(0).getDocUrl();
                   if (!TextUtils.isEmpty(protocolUrl)) {
                       LessonPDFReaderActivity.start(EapApplySignActivity.this, protocolUrl);
                   }
               }else{
                   MaterialDialog.Builder builder = new MaterialDialog.Builder(EapApplySignActivity.this);
                   builder.title("暂无协议..");
                   builder.positiveText(R.string.common_confirm);
                   builder.onPositive((MaterialDialog.SingleButtonCallback) null);
                   builder.show();
               }
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    @Override
    public int getViewByXml() {
        return R.layout.v3_eap_activity_sign;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Order matters only for the dialog: loadingDialog must exist before submit can call show
        // on it.
        initWelfareList();
        initLicenseList();
        initLoadingDialog();
    }


    private ImageGridAdapter licenseAdapter;

    /**
     * Display list for the license grid: real local paths first, then one "" entry that renders as
     * the add tile while fewer than maxPhotoCount photos are chosen.
     */
    private ArrayList<String> licensePaths = new ArrayList<>();
    // 本地保存选择的图片
    private ArrayList<AlbumFile> selectedFiles = new ArrayList<>();
    /**
     * Boxed Integer; it is unboxed when compared with licensePaths.size().
     */
    private static final Integer maxPhotoCount = 3;

    private void initLicenseList() {
        // Seeds the list with the add tile so an empty selection still shows one tappable cell.
        licensePaths.add("");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        v3EapRvLicense.setLayoutManager(layoutManager);
        licenseAdapter = new ImageGridAdapter(licensePaths);
        licenseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the "" tile opens the picker with the current selection; tapping a real
            // photo opens the viewer instead.
            if (TextUtils.isEmpty(licensePaths.get(position))) {
                AlbumPicker.pickImages(EapApplySignActivity.this, selectedFiles, maxPhotoCount, folders -> {
                    // Rebuilds the paths from the picker result in the same order as
                    // selectedFiles, keeping both lists index-aligned. For example, picking 2
                    // files gives [p1, p2, ""], while picking 3 gives [p1, p2, p3] with no add
                    // tile.
                    licensePaths.clear();
                    selectedFiles = folders;
                    for (int i = 0; i < selectedFiles.size(); i++) {
                        licensePaths.add(selectedFiles.get(i).getPath());
                    }
                    if (licensePaths.size() < maxPhotoCount) {
                        licensePaths.add("");
                    }
                    licenseAdapter.notifyDataSetChanged();
                }, error -> {
                });
            } else {
                // Skips the "" tile, so the viewer receives only real photos. Because the tile is
                // always last, the tapped position is also the photo's index in this filtered
                // list.
                List<MienBean> list = new ArrayList<>();
                for (int i = 0; i < licensePaths.size(); i++) {
                    if (!TextUtils.isEmpty(licensePaths.get(i))) {
                        list.add(new MienBean("1", licensePaths.get(i), licensePaths.get(i)));
                    }
                }
                Intent intent = new Intent(EapApplySignActivity.this, ViewPhotoActivity.class);
                intent.putExtra("key_1", position);
                intent.putExtra("key_2", JsonUtils.toJson(list));
                EapApplySignActivity.this.startActivity(intent);
                EapApplySignActivity.this.overridePendingTransition(0, 0);
            }
        });
        licenseAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Shows the delete icon only on real photos and returns true to consume the long
            // press.
            if (!TextUtils.isEmpty(licensePaths.get(position))) {
                view.findViewById(R.id.close).setVisibility(View.VISIBLE);
            }
            return true;
        });
        licenseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            view.findViewById(R.id.close).setVisibility(View.GONE);
            // The same position is removed from both lists, which relies on their index alignment.
            licensePaths.remove(position);
            selectedFiles.remove(position);
            // Restores the add tile after a deletion from a full set: [p1, p2, p3] minus index 0
            // becomes [p2, p3, ""]. When a "" is already last, for example [p1, p2, ""] becoming
            // [p2, ""], nothing is added.
            if (!TextUtils.isEmpty(licensePaths.get(licensePaths.size() - 1))) {
                licensePaths.add("");
            }
            adapter.notifyDataSetChanged();
        });
        v3EapRvLicense.setAdapter(licenseAdapter);
    }

    /**
     * Built once in initView, shown at the start of submit and dismissed on upload error or when
     * the apply call finishes.
     */
    private MaterialDialog loadingDialog;

    private void initLoadingDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("签约...");
        builder.content(R.string.common_please_wait);
        builder.progress(true, 100);
        loadingDialog = builder.build();

    }

    private void initWelfareList() {
        // Fixed, read-only list of five benefit labels shown in two columns; focus is disabled on
        // the list.
        v3EapRvWelfare.setLayoutManager(new GridLayoutManager(this, 2));
        v3EapRvWelfare.setFocusable(false);
        List<String> list = new ArrayList<>();
        list.add("专业心理评估");
        list.add("预约团队会谈");
        list.add("定制化问卷随访");
        list.add("线下心理课程辅导");
        list.add("共享协会的媒体平台宣传");
        WelfareAdapter welfareAdapter = new WelfareAdapter(list);
        v3EapRvWelfare.setAdapter(welfareAdapter);
    }

    @OnClick({R.id.v3_eap_btn_deal, R.id.v3_eap_btn_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v3_eap_btn_deal:
                // The reader opens at once if protocolUrl is already known; otherwise it opens
                // when the protocol request returns a URL.
                if (!TextUtils.isEmpty(protocolUrl)) {
                    LessonPDFReaderActivity.start(EapApplySignActivity.this, protocolUrl);
                } else {
                    requestProtocol();
                }

                break;
            case R.id.v3_eap_btn_sign:
                if (validateInput()) {
                    submit();
                }
                break;
        }
    }

    /**
     * Photo uploads run only when selectedFiles is non-empty; otherwise the application is sent
     * with a null license URL.
     */
    private void submit() {
        loadingDialog.show();
        if (selectedFiles.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < selectedFiles.size(); i++) {
                // Each picked file is converted to an upload path by FileUploadHelper before being
                // handed to FileUploader.
                list.add(FileUploadHelper.getUploadPath(this, selectedFiles.get(i).getPath()));
            }
            FileUploader.uploadFiles(list, new HttpCallback<TxFileResult>() {
                @Override
                public void onSuccess(TxFileResult result) {
                    List<String> strings = result.getFileUrls();
                    String urls = null;
                    // Joins the URLs with commas and no trailing separator, so ["a", "b"] becomes
                    // "a,b". A null URL list yields null, and submitApply is still called.
                    if (strings != null) {
                        StringBuilder path = new StringBuilder();
                        for (int i = 0; i < strings.size(); i++) {
                            if (i == strings.size() - 1) {
                                path.append(strings.get(i));
                            } else {
                                path.append(strings.get(i)).append(",");
                            }
                        }
                        urls = path.toString();
                    }
                    submitApply(urls);
                }

                @Override
                public void onError(TxException e) {
                    // The dialog is dismissed here because submitApply, which would otherwise
                    // dismiss it, is not reached.
                    loadingDialog.dismiss();
                    ToastUtils.show(EapApplySignActivity.this, "提交失败，请重试");
                }
            });
        } else {
            submitApply(null);
        }
    }

    private void submitApply(String licensesUrl) {
        // This local phone is the company phone and shadows the field; this.phone, the contact
        // phone set by validateInput, is passed separately as the third argument.
        String phone = v3EapCetCompanyPhone.getText().toString().trim();
        this.addCallList(PatientApi.applyEapSign(companyName, companyAddress, this.phone, phone, licensesUrl, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                EapSuccessActivity.newInstance(EapApplySignActivity.this, 1);
                EapApplySignActivity.this.finish();
            }

            @Override
            public void onError(TxException e) {

            }

            @Override
            public void onFinish() {
                // Dismisses the loading dialog whether the call succeeds or fails; on success this
                // screen is also finished after the success screen is started.
                super.onFinish();
                loadingDialog.dismiss();
            }
        }));
    }

    @Override
    protected String getTitle2() {
        return "签约";
    }
}
