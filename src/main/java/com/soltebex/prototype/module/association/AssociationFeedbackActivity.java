/*
 * Collects a complaint form (name, phone, category, event description and up to three images) and
 * submits it. The submit click checks the fields in order and stops at the first empty or invalid
 * one with a toast; valid values go into a map, trimmed. It then starts the image upload and calls
 * submitFeedback, which adds the attachment URLs and the current user's id and type before posting
 * the map. The image list always ends with an empty placeholder whose click opens album selection.
 * imagePaths and selectedAlbumFiles are kept in the same order so that removals stay aligned.
 */
package com.soltebex.prototype.module.association;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.manager.AssociationManager;
import com.soltebex.prototype.api.model.result.CommonResponseStateBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.utils.AlbumUtils;
import com.soltebex.txutils.util.FileUtils;
import com.soltebex.prototype.module.expert.activity.ViewPhotoActivity;
import com.soltebex.prototype.module.person.model.MienBean;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.prototype.baselibrary.empty.FormValidator;
import com.soltebex.prototype.ui.image.adapter.ImageAdapter;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.result.TxFileResult;
import com.soltebex.txutils.util.JsonUtils;
import com.yanzhenjie.album.AlbumFile;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssociationFeedbackActivity extends BaseTitleActivity {
    /**
     * Paths given to the adapter. The last entry is always the empty placeholder, so real images
     * sit at indexes 0 to size-2.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Files picked from the album, in the same order as the real entries of imagePaths.
     */
    private ArrayList<AlbumFile> selectedAlbumFiles = new ArrayList<>();
    private ImageAdapter imageAdapter;
    @BindView(R.id.rcvImages)
    RecyclerView rcvImages; //图片输入框 图片
    @BindView(R.id.et_fb_name) //申请人的输入框 姓名
            EditText et_fb_name;

    @BindView(R.id.et_fb_phone) //申请人的输入框 手机
            EditText et_fb_phone;

    @BindView(R.id.et__fb_cg)
    TextView et__fb_cg; //类别
    @BindView(R.id.et_register_experience)
    EditText et_register_experience; //事件经过 输入框
    private MaterialDialog progressDialog;
    /**
     * The most images the album picker is allowed to return.
     */
    private static final Integer MAX_IMAGES = 3;

    private boolean isChineseName(String name) {
        return FormValidator.isChineseName(name);
    }


    private boolean isPhoneValid(String phone) {
        return FormValidator.isPhone(phone);
    }


    private boolean isValidEmail(String email) {
        return FormValidator.isEmail(email);
    }


    /**
     * Parses the input as yyyy-MM-dd and compares its year, month and day each separately against
     * today's.
     */
    private boolean isValidBirthDay(String birthDay) throws ParseException {
        int currentYear = DateUtils.getCurrentYear();
        int currentMonth = DateUtils.getCurrentMonth();
        int currentDay = DateUtils.getCurrentDay();


        Date date = DateUtils.parse(birthDay, "yyyy-MM-dd");


        String message = "checkBirthDay: " + currentYear + " " + currentMonth + "  " + currentDay;
        return DateUtils.getYear(date) <= currentYear && DateUtils.getMonth(date) <= currentMonth && DateUtils.getDay(date) <= currentDay;
    }


    private boolean isValidDate(String sDate) throws ParseException {
        return FormValidator.isDate(sDate);
    }


    /**
     * Maps a type code to one validator: 0 birthday, 1 date, 2 phone, 3 email, 4 Chinese name. Any
     * other code returns false, and only codes 0 and 1 reach methods that declare ParseException.
     */
    private boolean validateByType(String input, int type) throws ParseException {
        if (type == 0) {
            return isValidBirthDay(input);
        } else if (type == 1) {
            return isValidDate(input);
        } else if (type == 2) {
            return isPhoneValid(input);
        } else if (type == 3) {
            return isValidEmail(input);
        } else if (type == 4) {
            return isChineseName(input);
        }
        return false;
    }


    @OnClick({R.id.button2, R.id.cgContainer})
    public void onClick(View view) {

        // Fields are checked in form order and the first failure returns after its toast, so
        // nothing is uploaded or sent until all four pass.
        if (view.getId() == R.id.button2) {
            Map<String, String> map = new HashMap<>();


            //姓名
            String name = et_fb_name.getText().toString();
            //验证是否填了 必填项
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(this, "姓名为必填项", Toast.LENGTH_SHORT).show();
                return;
            }

            // The catch is required because validateByType declares ParseException, even though
            // codes 4 and 2 go to validators that do not declare it.
            try {
                //验证是否都是中文
                if (!validateByType(name, 4)) {
                    Toast.makeText(this, "当前支持中文名字", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The value is stored trimmed, while the emptiness and format checks ran on
                    // the untrimmed text.
                    map.put("name", name.trim());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String phone = et_fb_phone.getText().toString(); //手机号


            //验证是否填了 必填项
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "联系方式为必填项", Toast.LENGTH_SHORT).show();
                return;
            }


            try {
                //验证是否都是手机号
                if (!validateByType(phone, 2)) {
                    Toast.makeText(this, "当前电话格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    map.put("phone", phone.trim());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }


            String cgUser = et__fb_cg.getText().toString();
            //验证是否填了必填项
            if (TextUtils.isEmpty(cgUser)) {
                Toast.makeText(this, "类别为必填项", Toast.LENGTH_SHORT).show();
                return;
            }
            // The category text is whatever showOptionDialog wrote into the view, so it stays
            // empty until a choice is made.
            map.put("workType", cgUser.trim());

            //事件经过
            String exprience = et_register_experience.getText().toString();
            //验证是否填了必填项
            if (TextUtils.isEmpty(exprience)) {
                Toast.makeText(this, "事件经过为必填项", Toast.LENGTH_SHORT).show();

                return;
            }

            map.put("eventCondition", exprience.trim());


            //上传图片
            if (selectedAlbumFiles.isEmpty()) {
                submitFeedback(null, map);
            } else {
                uploadImages(map);
            }
        }

        if (view.getId() == R.id.cgContainer) {

            // The two fixed category choices offered in the picker.
            String[] category = new String[2];
            category[0] = "心理工作者";
            category[1] = "心理服务机构";


            // The dialog title is the text view's hint, and the chosen value is written back into
            // that same view.
            showOptionDialog(et__fb_cg.getHint().toString(), 0, et__fb_cg, category);
        }


    }

    /**
     * 上传图片
     */
    private void uploadImages(Map<String, String> map) {
        // Resolves each selected album file to a path, in selection order, and uploads them all in
        // one call. On success the returned URLs replace uploadedUrls and the complaint is sent
        // with them; an error leaves it unchanged and sends nothing.
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < selectedAlbumFiles.size(); i++) {
            String path = FileUtils.getFilePath(this, selectedAlbumFiles.get(i).getPath());
            paths.add(path);
        }

        FileUploader.upload(paths, new ResponseCallback<TxFileResult>() {
            @Override
            public void onSuccess(TxFileResult txFileResult) {
                uploadedUrls = txFileResult.getFileUrls();
                submitFeedback(uploadedUrls, map);

            }

            @Override
            public void onError(TxException e) {
            }
        });
    }


    /**
     * URLs from the last successful upload. It is null until one completes, and in that case
     * submitFeedback adds no attachment key.
     */
    private List<String> uploadedUrls;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, AssociationFeedbackActivity.class));
    }


    @Override
    public void initData() {
        // Seeds the list with only the placeholder, so the first click is at position 0, which
        // equals size-1, and opens the album.
        imagePaths.add("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvImages.setLayoutManager(linearLayoutManager);

        imageAdapter = new ImageAdapter(imagePaths);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicking the last entry opens the album picker with the current selection and a
            // limit of MAX_IMAGES. The result replaces both lists and the placeholder is appended
            // again; a click on any other position opens the photo viewer.
            if (position == imagePaths.size() - 1) { //跳转到Album 图片选择

                AlbumUtils.selectImages(this, selectedAlbumFiles, MAX_IMAGES, res -> {
                    imagePaths.clear();
                    selectedAlbumFiles = res;
                    for (int i = 0; i < selectedAlbumFiles.size(); i++) {
                        imagePaths.add(selectedAlbumFiles.get(i).getPath());
                    }
                    imagePaths.add("");
                    imageAdapter.notifyDataSetChanged();
                }, err -> {

                });

            } else {//跳转到ViewPhoto 页面
                List<MienBean> mienBeanList = new ArrayList<>();
                // Builds viewer items from the real entries only, stopping before the placeholder.
                // With two images the list has size 3, so indexes 0 and 1 are sent, and the
                // clicked position is passed as the start index.
                for (int i = 0; i < imagePaths.size() - 1; i++) {
                    MienBean mienBean = new MienBean("1", imagePaths.get(i), imagePaths.get(i));
                    mienBeanList.add(mienBean);
                }
                Intent intent = new Intent(this, ViewPhotoActivity.class);
                intent.putExtra("key_1", position);
                intent.putExtra("key_2", JsonUtils.toJson(mienBeanList));
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        // A long press shows the close control on any real image but never on the placeholder, and
        // returning true consumes the press.
        imageAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (position != imagePaths.size() - 1) { //除了最后一个控件，其它都可以长按
                view.findViewById(R.id.close).setVisibility(View.VISIBLE);
            }
            return true;
        });

        // Tapping a child view hides the close control and removes that entry. The album file at
        // the same index is removed only when one exists, so a position past the selected files,
        // such as the placeholder, is left alone.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            view.findViewById(R.id.close).setVisibility(View.GONE);
            imagePaths.remove(position);
            if (position < selectedAlbumFiles.size()) {
                selectedAlbumFiles.remove(position);
            }
            adapter.notifyDataSetChanged();
        });
        rcvImages.setAdapter(imageAdapter);

    }

    @Override
    public void initView() {
        // Builds the progress dialog once. submitFeedback shows it and both response callbacks
        // dismiss it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("投诉中...");
        builder.content(R.string.common_please_wait);
        builder.progress(true, 100);
        progressDialog = builder.build();
    }

    @Override
    public int getViewByXml() {
        return R.layout.association_activity_feedback;
    }


    @Override
    protected String getTitle2() {
        return "伦理投诉";
    }


    /**
     * Joins the image URLs with commas and no trailing comma, so a, b and c give a,b,c. An empty
     * list gives an empty attachment string, and a null list adds no attachment key.
     */
    private void submitFeedback(List<String> imageUrls, Map<String, String> map) {
        progressDialog.show();
        //返回一个String类型的逗号分隔的url
        StringBuilder sb = null;
        if (imageUrls != null) {
            sb = new StringBuilder();
            for (int i = 0; i < imageUrls.size(); i++) {
                if (i == imageUrls.size() - 1) {
                    sb.append(imageUrls.get(i));
                } else {
                    sb.append(imageUrls.get(i));
                    sb.append(",");
                }

            }
        }
        String url = null;
        if (sb != null) {
            url = sb.toString();
            map.put("attachment", url);
        }

        // The member check runs second, so when both a user and a member exist, the member's id is
        // sent with type 1. When neither exists, both values are null.
        String userId = null;
        String userType = null;

        if (UserManager.getUser() != null) {
            userId = UserManager.getUser().getId_();
            userType = "0";
        }

        if (UserManager.getMember() != null) {
            userId = UserManager.getMember().getId_();
            userType = "1";
        }
        map.put("userType", userType);
        map.put("userId", userId);


        // The dialog shown at the start is dismissed on both success and error. Only errcode 0
        // counts as success and closes the screen; any other code keeps the form open.
        addCallList(AssociationManager.submitComplaint(map, new ResponseCallback<HttpResult<CommonResponseStateBean>>() {
            @Override
            public void onSuccess(HttpResult<CommonResponseStateBean> commonResponseStateBeanHttpResult) {

                String message = "onSuccess: " + new Gson().toJson(commonResponseStateBeanHttpResult);
                progressDialog.dismiss();
                if (commonResponseStateBeanHttpResult.getErrcode() == 0) {
                    toast("投诉成功");
                    finish();
                } else {
                    Toast.makeText(AssociationFeedbackActivity.this, "服务器出错", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(TxException e) {
                String message = "onError: " + new Gson().toJson(e);
                Toast.makeText(AssociationFeedbackActivity.this, "服务器出错", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            }

        }));

    }


    /**
     * Dialog
     */
    private void showOptionDialog(String title, int initSelect, TextView view, String[] category) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(title);
        builder.positiveText("确认");
        builder.items(category);
        builder.itemsCallbackMultiChoice(null, (dialog, which, text) -> {
            StringBuilder type = new StringBuilder();
            for (int i = 0; i < text.length; i++) {
                if (i != text.length - 1) {
                    type.append(text[i]).append(",");
                } else {
                    type.append(text[i]);
                }
            }
            view.setText(type.toString());
            return true;
        });

        builder.show();

    }

}
