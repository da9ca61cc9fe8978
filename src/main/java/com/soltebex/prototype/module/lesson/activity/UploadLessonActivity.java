/*
 * Collects a lesson's title, category, start date and one attached document, uploads the document,
 * then publishes the lesson record. Taps on the fields all go to onViewClicked: the category
 * dialog stores the chosen ArticleType as the type view's tag, the date dialog writes a timestamp
 * into the date view, and the file picker's result fills filePaths through onActivityResult. The
 * title-bar button checks these values and builds a string map. Only when exactly one path is held
 * does uploadFileAndSubmit run; it adds the returned URL, and submitLesson then posts the map and
 * broadcasts ArticlePublishedEvent on success.
 */
package com.soltebex.prototype.module.lesson.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.ArticleType;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.common.event.article.ArticlePublishedEvent;
import com.soltebex.prototype.common.widget.dialog.TypeSelectDialog;
import com.soltebex.prototype.net.service.LessonService;
import com.soltebex.prototype.toolUtils.FilePicker.filepicker.FilePickerManager;
import com.soltebex.prototype.toolUtils.FilePicker.filepicker.model.FileEntity;
import com.soltebex.prototype.toolUtils.picker.FilePickerBuilder;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.result.TxFileResult;
import com.soltebex.txutils.util.CacheUtils;
import com.soltebex.txutils.widget.CleanableEditText;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UploadLessonActivity extends BaseTitleActivity {
    @BindView(R.id.et_title)
    CleanableEditText etTitle;
    @BindView(R.id.et_type)
    TextView etType;
    @BindView(R.id.et_date)
    TextView et_date;
    @BindView(R.id.openPDF)
    ImageView openPDF;
    @BindView(R.id.fileName)
    TextView fileName;
    /**
     * Shared by pickFile and onActivityResult, so a result with any other request code is ignored.
     */
    private static int filePickRequestCode = 1;
    /**
     * Kept index-aligned with typeNames: entry i of typeNames is the label of articleTypes entry
     * i, and showTypeDialog relies on this to map a tapped index back to its type.
     */
    private List<ArticleType> articleTypes = new ArrayList<>();
    private List<String> typeNames = new ArrayList<>();
    //总共上传的文件
    private List<String> filePaths = new ArrayList<>();
    @Override
    public int getViewByXml() {
        return R.layout.lesson_activity_upload;
    }

    @Override
    protected String getTitle2() {
        return "上传课件";
    }

    @Override
    public void initView() {
        initPublishButton();
    }

    /**
     * Order matters: script and style blocks are removed with their contents before the generic
     * tag pattern runs, because removing tags first would leave their bodies behind as text. For
     * example, "<p>a b</p><script>x</script>" becomes "ab".
     */
    public static String delHTMLTag(String htmlStr) {
        //定义script的正则表达式
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>";
        //定义style的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>";
        //定义HTML标签的正则表达式
        String regEx_html = "<[^>]+>";
        //定义空格回车,换行符,制表符
        String regEx_space = "\\s*|\t|\r|\n";

        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        //过滤script标签
        htmlStr = m_script.replaceAll("");

        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        //过滤style标签
        htmlStr = m_style.replaceAll("");

        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        //过滤html标签
        htmlStr = m_html.replaceAll("");

        // The \s* alternative matches every whitespace run, so the spaces between words are
        // dropped as well, as when "a b" becomes "ab".
        Pattern p_space = Pattern.compile(regEx_space, Pattern.CASE_INSENSITIVE);
        Matcher m_space = p_space.matcher(htmlStr);
        //过滤空格回车标签
        htmlStr = m_space.replaceAll("");
        // Runs after whitespace removal, so spaces written as &nbsp; are the only spaces left in
        // the result.
        htmlStr=htmlStr.replace("&nbsp;"," ");
        //返回文本字符串
        return htmlStr;
    }

    @Override
    public void initData() {

    }

    /**
     * Rebuilds both lists from scratch on every tap, so opening the dialog again never duplicates
     * entries. The two fixed categories carry the type codes "1" and "2", which are later sent as
     * courseType.
     */
    private void loadArticleTypes() {
        articleTypes.clear();
        typeNames.clear();

        ArticleType articleType = new ArticleType();
        articleType.setText("大众科普");
        articleType.setType(1 + "");

        articleTypes.add(articleType);

        ArticleType articleType2 = new ArticleType();
        articleType2.setText("专业培训");
        articleType2.setType(2 + "");

        articleTypes.add(articleType2);
        for (int i = 0; i < articleTypes.size(); i++) {
            typeNames.add(articleTypes.get(i).getText());
        }
        showTypeDialog(typeNames);

    }


    /**
     * Turns the title bar's right text into the publish button; its listener is the only path that
     * sends anything to the server.
     */
    private void initPublishButton() {
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setTextColor(Color.BLACK);
        getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        getRightTextView().setText("发布");
        getRightTextView().setOnClickListener(v -> {
            String title = etTitle.getText().toString().trim();
            String startCourseTime = et_date.getText().toString();
            // The time argument is passed as null and validateInput never reads it; the date is
            // checked separately below, with its own prompt.
            if (validateInput(title, etType.getTag(), null)) {
                if (startCourseTime!=""&&(startCourseTime!=null)){
                    Map<String,String> modMap = new HashMap<>();
                    modMap.put("title",title);
                    // The cast holds because the tag is only ever set by showTypeDialog to an
                    // ArticleType, and validateInput has already rejected a null tag.
                    modMap.put("courseType",((ArticleType)etType.getTag()).getType());
                    if (startCourseTime!=null) {
                        modMap.put("startCourseTime",startCourseTime);
                    }
                    // Ties the lesson to the logged-in user's id.
                    modMap.put("expertId", UserManager.getUser().getId_());
                    //判断是否有附件需要上传
                    if (filePaths.size()>0){
                        //只上传一个附件
                        if (filePaths.size()==1){
                            // The map is not sent here; submission happens only after the upload
                            // succeeds. With no file, or more than one, the tap sends nothing.
                            uploadFileAndSubmit(modMap);
                        }
                    }

                }else {
                    toast("请选择开课时间");
                }
            }
        });
    }

    /**
     * Called through the listeners that the generated binding class attaches to these three views.
     */
    @OnClick({R.id.et_type, R.id.et_date, R.id.openPDF})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_type:
                loadArticleTypes();
                break;
            case R.id.et_date:
                showDatePicker(et_date);
                break;
            case R.id.openPDF:
                // The first tap opens the picker directly; once a file is held, the user is asked
                // whether to pick again, and answering "no" opens the current file.
                if (filePaths.size() == 0) {
                    pickFile();
                } else {
                    final AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
                    normalDialog.setTitle("是否需要重新上传课件?");
                    normalDialog.setPositiveButton("是",
                            (dialog, which) -> pickFile());
                    normalDialog.setNegativeButton("否",
                            (dialog, which) -> {
                                String path = filePaths.get(0);
                                String logMessage = "onViewClicked: " + path;
                                // A path that does not start with "/" goes to the in-app PDF
                                // reader, while an absolute local path is handed to an external
                                // viewer through openAndroidFile.
                                if (!path.startsWith("/")){
                                    LessonPDFReaderActivity.start(this, path);
                                }else {
                                    openAndroidFile(filePaths.get(0));
                                }
                            });
                    // 显示
                    normalDialog.show();
                }
                break;

            default:
                break;
        }
    }

    public void openAndroidFile(String paramString) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)  {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        File file = new File(paramString);
        intent.addFlags(1);
        intent.setAction("android.intent.action.VIEW");
        // The MIME type comes from CacheUtils, so the system chooses a viewer by content type
        // rather than by the Uri alone.
        String type = CacheUtils.getMimeType(file);
        intent.setDataAndType(Uri.fromFile(file), type);
        startActivity(intent);
    }

    /**
     * Limits the picker to document extensions: pdf, doc, docx, ppt and pptx.
     */
    private void pickFile() {
        List<String> pdf = new ArrayList<>();
        pdf.add("pdf");
        pdf.add("doc");
        pdf.add("ppt");
        pdf.add("docx");
        pdf.add("pptx");
        FilePickerBuilder picker = FilePickerBuilder.getInstance();
        picker.setFileTypes(pdf);
        picker.start(this, filePickRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selection is read from the FilePickerManager singleton rather than from the result
        // Intent. resultCode is not checked, so a cancelled picker still re-reads the manager's
        // current selection.
        if (requestCode == filePickRequestCode) {
            ArrayList<FileEntity> fileEntities = FilePickerManager.getInstance().selectedFiles;
            setSelectedFiles(fileEntities);
            String logMessage = "onActivityResult: " + new Gson().toJson(FilePickerManager.getInstance().selectedFiles);
        }
    }


    /**
     * Registered through addCallList. On success it posts ArticlePublishedEvent to EventBus
     * subscribers and closes this screen.
     */
    private void submitLesson(Map<String,String> mod) {
        addCallList(LessonService.publishLesson(mod, new HttpCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult data) {
                toast("发布成功");

                EventBus.getDefault().post(new ArticlePublishedEvent());

                finish();
            }

            @Override
            public void onError(TxException ex) {

            }
        }));
    }

    /**
     * The dialog opens on today's date. The chosen day is written at midnight, as "yyyy-MM-dd
     * 00:00:00". DatePicker's 0-based month is passed straight to Calendar.set, which also counts
     * months from 0, so the formatted month comes out correct.
     */
    private void showDatePicker(TextView view) {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        DatePickerDialog dialog = new DatePickerDialog(this, (datePicker, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth, 0, 0, 0);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            view.setText(sdf.format(calendar.getTime()));
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Returns the name between the last "/" and the last ".", so "/sdcard/docs/notes.pdf" yields
     * "notes". It returns null when the path has no slash or no dot.
     */
    public String getFileName(String pathandname) {

        int start = pathandname.lastIndexOf("/");
        int end = pathandname.lastIndexOf(".");
        if (start != -1 && end != -1) {
            return pathandname.substring(start + 1, end);
        } else {
            return null;
        }

    }

    /**
     * The title, already trimmed by the caller, must be 3 to 20 characters long, and a category
     * must be chosen. The first failed check shows its prompt and returns false, so only one
     * message appears per tap.
     */
    private boolean validateInput(String title, Object type, String time) {
        if (TextUtils.isEmpty(title)) {
            toast("请输入课件标题");
            return false;
        }
        if (title.length() < 3) {
            toast("标题不少于3个字");
            return false;
        }
        if (title.length() > 20) {
            toast("标题应不多于20个字");
            return false;
        }
        if (type == null) {
            toast("请选择课件类型");
            return false;
        }

        return true;
    }

    /**
     * Sets both the shown label and the tag; the publish button reads the tag, not the text.
     */
    private void showTypeDialog(List<String> typeNames) {
        TypeSelectDialog dialog = new TypeSelectDialog();
        dialog.showDialog(this, typeNames);
        dialog.setDialogOnClick(index -> {
            etType.setText(typeNames.get(index));
            etType.setTag(articleTypes.get(index));
        });
    }

    /**
     * Replaces every held path with the new selection. The icon tint and the file name label are
     * updated only when exactly one file is selected; otherwise they keep their previous state.
     */
    private void setSelectedFiles( ArrayList<FileEntity> entities) {
        filePaths.clear();
        for (int i = 0; i < entities.size(); i++) {
            filePaths.add(entities.get(i).getPath());
        }
        if (filePaths.size() == 1) {
            openPDF.setColorFilter(new LightingColorFilter(0x62FFFF, 0x6F6100));
            String fileNameStr = getFileName(filePaths.get(0));
            fileName.setText(fileNameStr);
        }
    }
    /**
     * Uploads a copy of the held paths. The first returned URL is stored as attUrl; if the result
     * has no URLs, the lesson is submitted without attUrl.
     */
    private void uploadFileAndSubmit(Map<String, String> modMap) {
        List<String> filesList =new ArrayList<>();
        for (int i = 0; i < filePaths.size(); i++) {
            filesList.add(filePaths.get(i));
        }

        FileUploader.uploadFiles(filesList, new HttpCallback<TxFileResult>() {
            @Override
            public void onSuccess(TxFileResult result) {
                List<String> strings = result.getFileUrls();
                if (strings.size()>0){
                    modMap.put("attUrl",strings.get(0));
                }

                submitLesson(modMap);
            }

            @Override
            public void onError(TxException ex) {

            }
        });
    }


}
