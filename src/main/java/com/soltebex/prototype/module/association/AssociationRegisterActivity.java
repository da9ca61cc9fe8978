/*
 * Collects a registration form for the association, lets the user attach up to three album images,
 * and submits the fields as a string map to the register API. The image list always ends with an
 * empty string that the adapter shows as the add slot, so every position check compares against
 * imagePaths.size() - 1. On submit, onClick validates the fields in a fixed order and returns at
 * the first missing or invalid required one. Optional fields enter the map only when present.
 * Images go through FileUploader, and once they are uploaded submitRegistration joins their URLs
 * into an attachment field before calling the API while a progress dialog is showing.
 */
package com.soltebex.prototype.module.association;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.result.AddStatusBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.helper.FileUploadHelper;
import com.soltebex.prototype.baselibrary.helper.AlbumPicker;
import com.soltebex.prototype.data.api.AnnouncementApi;
import com.soltebex.prototype.feature.photo.adapter.ImageGridAdapter;
import com.soltebex.prototype.module.expert.activity.ViewPhotoActivity;
import com.soltebex.prototype.module.person.model.MienBean;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.prototype.baselibrary.utils.ValidateUtils;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.result.TxFileResult;
import com.soltebex.txutils.util.JsonUtils;
import com.yanzhenjie.album.AlbumFile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AssociationRegisterActivity extends BaseTitleActivity {

    private static final String TAG = AssociationRegisterActivity.class.getSimpleName();
    @BindView(R.id.rcvImages)
    RecyclerView rcvImages;
    @BindView(R.id.et_register_name)
    EditText et_register_name;
    @BindView(R.id.et_register_sex)
    TextView et_register_sex;
    @BindView(R.id.et_register_birthday)
    TextView et_register_birthday;
    @BindView(R.id.et_register_card)
    EditText et_register_card;
    @BindView(R.id.et_register_education)
    EditText et_register_education;
    @BindView(R.id.et_register_workplace)
    EditText et_register_workplace;
    @BindView(R.id.et_register_phone)
    EditText et_register_phone;
    @BindView(R.id.et_register_email)
    EditText et_register_email;
    @BindView(R.id.et_register_experience)
    EditText et_register_experience;
    private MaterialDialog progressDialog;
    /**
     * Upper bound passed to the album picker for how many images may be selected at once.
     */
    private static final Integer maxImages = 3;
    /**
     * Paths shown by the image grid. The last entry is always the empty placeholder for the add
     * slot, so a selection of two images gives a size of 3.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * The current picker selection. It is handed back to the picker so earlier choices stay
     * selected, and it is the source list that uploadImages reads.
     */
    private ArrayList<AlbumFile> albumFiles = new ArrayList<>();
    /**
     * Assigned only in the upload success callback, and null until such a callback has run.
     */
    private List<String> uploadedUrls;
    private ImageGridAdapter adapter;

    public static void newInstance(Context backageContext) {
        Intent intent = new Intent(backageContext, AssociationRegisterActivity.class);
        backageContext.startActivity(intent);
    }

    @Override
    public void initData() {
        // Seeds the placeholder so the grid starts with nothing but the add slot.
        imagePaths.add("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcvImages.setLayoutManager(linearLayoutManager);
        adapter = new ImageGridAdapter(imagePaths);
        adapter.setOnItemClickListener((itemAdapter, view, position) -> {
            // Tapping the last item, which is the placeholder, opens the picker. Any other
            // position opens the photo viewer.
            if (position == imagePaths.size() - 1) {
                AlbumPicker.selectImages(this, albumFiles, maxImages, t -> {
                    // The new selection replaces the whole list rather than being appended to it.
                    // The placeholder is then added again at the end to keep the add slot last.
                    imagePaths.clear();
                    albumFiles = t;
                    for (int i = 0; i < albumFiles.size(); i++) {
                        imagePaths.add(albumFiles.get(i).getPath());
                    }
                    imagePaths.add("");
                    itemAdapter.notifyDataSetChanged();
                }, t -> {
                });
            } else {
                List<MienBean> list = new ArrayList<>();
                // Stops before the last index so the placeholder never reaches the viewer. Each
                // image becomes a MienBean that carries its path twice.
                for (int i = 0; i < imagePaths.size() - 1; i++) {
                    list.add(new MienBean("1", imagePaths.get(i), imagePaths.get(i)));
                }
                Intent intent = new Intent(this, ViewPhotoActivity.class);
                // The tapped position goes along with the JSON list so the viewer can open on the
                // same image. Because the placeholder is last, positions here equal list indices.
                intent.putExtra("key_1", position);
                intent.putExtra("key_2", JsonUtils.toJson(list));
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        adapter.setOnItemLongClickListener((itemAdapter, view, position) -> {
            // A long press reveals the close button only on a real image, never on the
            // placeholder. Returning true consumes the event.
            if (position != imagePaths.size() - 1) {
                view.findViewById(R.id.close).setVisibility(View.VISIBLE);
            }
            return true;
        });
        // A child click, on the close button, hides the button again and removes that path from
        // imagePaths before refreshing the grid.
        adapter.setOnItemChildClickListener((itemAdapter, view, position) -> {
            view.findViewById(R.id.close).setVisibility(View.GONE);
            imagePaths.remove(position);
            albumFiles.remove(position);
            itemAdapter.notifyDataSetChanged();
        });
        rcvImages.setAdapter(adapter);
    }

    @Override
    public void initView() {
        // The progress dialog is built once here. submitRegistration shows it, and each of its
        // callback paths dismisses it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("注册中...");
        builder.content(R.string.common_please_wait);
        builder.progress(true, 100);
        progressDialog = builder.build();
    }

    @Override
    public int getViewByXml() {
        return R.layout.association_activity_register;
    }

    @Override
    protected String getTitle2() {
        return "会员注册";
    }

    /**
     * A single handler serves three views, told apart by id: the submit button, the sex row and
     * the birthday row.
     */
    @OnClick({R.id.button2, R.id.sexContainer, R.id.birthdayContainer})
    public void onClick(View view) {
        if (view.getId() == R.id.button2) {
            Map<String, String> map = new HashMap<>();
            String id_null = null;
            String userType = null;
            // If both a patient and an expert are present, the expert check runs second and wins,
            // so userType ends up as "1". With neither, both values stay null and are still put in
            // the map.
            if (UserManager.getPatient() != null) {
                id_null = UserManager.getPatient().getId_();
                userType = "0";//患者：0<整型>,专家：1类型说明：1 表示专家，0 表示患者
            }
            if (UserManager.getExpert() != null) {
                id_null = UserManager.getExpert().getId_();
                userType = "1";
            }

            map.put("expertId", id_null);//当前用户id
            map.put("userType", userType);//当前用户类型

            // Name, sex, birthday and phone are required: empty or invalid input shows a toast and
            // returns before anything is sent. validateInput picks its check by code, and 4 here
            // is the name rule.
            String trim1 = et_register_name.getText().toString();
            if (TextUtils.isEmpty(trim1)) {
                Toast.makeText(this, "姓名为必填项", Toast.LENGTH_SHORT).show();
                return;
            } else {
                try {
                    boolean b = validateInput(trim1, 4);
                    if (b) {
                    } else {
                        Toast.makeText(this, "当前支持中文名字", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }
                map.put("name", trim1.trim());//当前用户姓名
            }
            String trim2 = et_register_sex.getText().toString();
            if (TextUtils.isEmpty(trim2)) {
                Toast.makeText(this, "性别为必填项", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Only the exact text 男 is encoded as "1". Anything else becomes "0", so the 女
                // choice from the dialog maps to "0".
                map.put("sex", trim2.trim().equals("男") ? "1" : "0");//性别
            }
            String trim3 = et_register_birthday.getText().toString();
            if (TextUtils.isEmpty(trim3)) {
                Toast.makeText(this, "出生年月为必填项", Toast.LENGTH_SHORT).show();
                return;
            } else {
                try {
                    // Code 0 parses the text as yyyy-MM-dd and accepts only dates before the
                    // current moment. The date picker writes its text in that same pattern.
                    boolean b = validateInput(trim3, 0);
                    if (b) {
                    } else {
                        Toast.makeText(this, "当前日期格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }
                map.put("birthday", trim3.trim());//出生年月
            }
            // ID card, experience, email, company and education are optional and are absent from
            // the map when left empty. An ID card or email that fails its check shows a toast and
            // is left out, while the rest of the submit carries on.
            String trim4 = et_register_card.getText().toString();
            if (!TextUtils.isEmpty(trim4)) {
                try {
                    boolean b = validateInput(trim4, 1);
                    if (b) {
                        map.put("idCard", trim4.trim());
                    } else {
                        Toast.makeText(this, "当前身份证格式不正确", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            String trim5 = et_register_experience.getText().toString();
            if (!TextUtils.isEmpty(trim5)) {
                map.put("experience", trim5.trim());//工作经历
            }
            String trim6 = et_register_email.getText().toString();
            if (!TextUtils.isEmpty(trim6)) {
                try {
                    boolean b = validateInput(trim6, 3);
                    if (b) {
                        map.put("email", trim6.trim());//电子邮件
                    } else {
                        Toast.makeText(this, "当前电子邮件格式不正确", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            String trim7 = et_register_phone.getText().toString();
            if (TextUtils.isEmpty(trim7)) {
                Toast.makeText(this, "电话为必填项", Toast.LENGTH_SHORT).show();
                return;
            } else {
                try {
                    // Code 2 checks the phone through ValidateUtils.isPhone. A format failure
                    // returns before anything is submitted.
                    boolean b = validateInput(trim7, 2);
                    if (b) {
                        map.put("phone", trim7.trim());//电话
                    } else {
                        Toast.makeText(this, "当前电话格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            String trim8 = et_register_workplace.getText().toString();
            if (!TextUtils.isEmpty(trim8)) {
                map.put("company", trim8.trim());//公司
            }
            String trim9 = et_register_education.getText().toString();
            if (!TextUtils.isEmpty(trim9)) {
                // Education is split on single spaces. For example, "本科 心理学" gives schoolRecord 本科
                // and major 心理学. A single word gives only schoolRecord, and three or more words
                // leave out the major entirely.
                String[] split = trim9.trim().split(" ");
                if (!TextUtils.isEmpty(split[0])) {
                    map.put("schoolRecord", split[0]);//学历
                }
                if (split.length == 2 && !TextUtils.isEmpty(split[1])) {
                    map.put("major", split[1]);//专业
                }

            }

            if (albumFiles.isEmpty()) {
                submitRegistration(null, map);
            } else {
                uploadImages(map);
            }

        }


        // Offers two fixed choices and uses the view's hint as the dialog title. The chosen text
        // is written straight into et_register_sex, where the submit branch reads it.
        if (view.getId() == R.id.sexContainer) {
            String[] sexs = new String[]{"男", "女"};
            showSingleChoiceDialog(et_register_sex.getHint().toString(), 0, et_register_sex, sexs);
        }
        // The birthday row opens a date picker that fills et_register_birthday in the yyyy-MM-dd
        // form that checkBirthDay parses.
        if (view.getId() == R.id.birthdayContainer) {
            showDatePicker(et_register_birthday);
        }
    }

    private boolean isValidName(String str) {
        return ValidateUtils.isChineseName(str);
    }

    private boolean isValidIdCard(String str) throws ParseException {
        return ValidateUtils.isIdCard(str);
    }

    private boolean isValidPhone(String str) {
        if (ValidateUtils.isPhone(str)) {
            return true;
        }
        return false;
    }

    private boolean isValidEmail(String str) {
        return ValidateUtils.isEmail(str);
    }

    /**
     * Maps each selected album file to an upload path through FileUploadHelper, then uploads the
     * whole list in one call. On success the returned URLs are kept in uploadedUrls and the
     * registration is sent with them.
     */
    private void uploadImages(Map<String, String> map) {
        List<String> outsidePaths = new ArrayList<>();
        for (int i = 0; i < albumFiles.size(); i++) {
            outsidePaths.add(FileUploadHelper.getUploadPath(this, albumFiles.get(i).getPath()));
        }
        FileUploader.uploadFiles(outsidePaths, new HttpCallback<TxFileResult>() {
            @Override
            public void onSuccess(TxFileResult result) {
                uploadedUrls = result.getFileUrls();//返回图片地址
                submitRegistration(uploadedUrls, map);
            }

            @Override
            public void onError(TxException e) {
            }
        });
    }

    /**
     * Shows the progress dialog before the request. Every outcome dismisses it: success with
     * errcode 0, success with any other code, or an error. Only errcode 0 closes the screen.
     */
    private void submitRegistration(List<String> urls, Map<String, String> map) {
        progressDialog.show();
        String imageUrls = null;
        if (urls != null) {
            // Joins the URLs with commas and no trailing comma, so a, b and c give "a,b,c". An
            // empty list gives an empty string, which is still put in the map as the attachment.
            StringBuilder sBuilder = new StringBuilder();
            for (int i = 0; i < urls.size(); i++) {
                //在最后一个不需要拼接“，”
                if (i == (urls.size() - 1)) {
                    sBuilder.append(urls.get(i));
                } else {
                    sBuilder.append(urls.get(i)).append(",");
                }
            }
            imageUrls = sBuilder.toString();

        }

        // With null urls the attachment key is left out of the map altogether.
        if (imageUrls != null) {
            map.put("attachment", imageUrls);
        }
        addCallList(AnnouncementApi.register(map, new HttpCallback<HttpResult<AddStatusBean>>() {
            @Override
            public void onSuccess(HttpResult<AddStatusBean> result) {
                String json = new Gson().toJson(result);
                if (result.getErrcode() == 0) {
                    progressDialog.dismiss();
                    finish();
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(AssociationRegisterActivity.this, "服务器出错", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(TxException e) {
                progressDialog.dismiss();
                Toast.makeText(AssociationRegisterActivity.this, "服务器出错", Toast.LENGTH_SHORT).show();
            }
        }));
    }


    /**
     * Dispatch codes are 0 birthday, 1 ID card, 2 phone, 3 email and 4 name. Any other code
     * matches no case and returns false, so an unknown code rejects the input.
     */
    private boolean validateInput(String input, int whichOne) throws ParseException {
        boolean result = false;
        switch (whichOne) {
            case 0:
                result = checkBirthDay(input);
                break;
            case 1:
                result = isValidIdCard(input);
                break;
            case 2:
                result = isValidPhone(input);
                break;
            case 3:
                result = isValidEmail(input);
                break;
            case 4:
                result = isValidName(input);
                break;
        }

        return result;
    }

    private boolean checkBirthDay(String birthdayStr) throws ParseException {

        int day = DateUtils.getDay();
        int month = DateUtils.getMonth();
        int year = DateUtils.getYear();
        /**
         myday 是生日的实体
         * */

        Date myDay = DateUtils.parse(birthdayStr, "yyyy-MM-dd");

        String str = "checkBirthDay: " + day + " " + month + "  " + year;
        // Compares epoch milliseconds and returns true only when the parsed date is strictly
        // earlier than the current instant, so any future date is rejected.
        if (myDay.getTime() < new Date().getTime()) {

            return true;
        } else
            return false;

    }

    /**
     * 日期选择器，结果写入传入的TextView
     */
    private void showDatePicker(TextView tv) {
        final TextView dateView = tv;
        // The picker's starting values come from the current date, so it opens on today.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        DatePickerDialog dialog = new DatePickerDialog(AssociationRegisterActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                // The month from the picker is zero-based, the same as Calendar.set expects, so it
                // passes through unchanged. The result is formatted as yyyy-MM-dd, for example
                // 1990-03-05.
                c.set(year, month, dayOfMonth);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                dateView.setText(df.format(c.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Shows a plain list dialog. Picking an entry writes items[which] into the given view and
     * dismisses the dialog.
     */
    private void showSingleChoiceDialog(String dialogTitle, int indexDefault, TextView tv, String[] arrays) {
        final TextView dateView = tv;
        final String[] items = arrays;
        AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(this);
        singleChoiceDialog.setTitle(dialogTitle);
        singleChoiceDialog.setItems(arrays, (dialog, which) -> {
            dateView.setText(items[which]);
            dialog.dismiss();
        });
        singleChoiceDialog.show();
    }

}
