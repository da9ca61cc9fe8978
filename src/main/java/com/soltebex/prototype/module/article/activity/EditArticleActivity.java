/*
 * The doctor writes an article: title, type (chosen from the article types) and the body in a rich
 * text editor with its formatting bar. 发表 publishes it; the doctor's article list then reloads
 * and the screen closes.
 */
package com.soltebex.prototype.module.article.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.ArticleApi;
import com.soltebex.prototype.api.model.ArticleType;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.article.placeholder.ArticlePlaceholder;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Holds the text and background colour toggles and the chosen type code across taps. The chosen
 * type and the editor's HTML are read only when the doctor publishes.
 */
public class EditArticleActivity extends BaseTitleActivity {

    /**
     * The editor and its formatting buttons are matched to commands by view id in onViewClicked.
     */
    RichEditor mEditor;
    ImageButton actionUndo;
    ImageButton actionRedo;
    ImageButton actionBold;
    ImageButton actionItalic;
    ImageButton actionSubscript;
    ImageButton actionSuperscript;
    ImageButton actionStrikethrough;
    ImageButton actionUnderline;
    ImageButton actionHeading1;
    ImageButton actionHeading2;
    ImageButton actionHeading3;
    ImageButton actionHeading4;
    ImageButton actionHeading5;
    ImageButton actionHeading6;
    ImageButton actionTxtColor;
    ImageButton actionBgColor;
    ImageButton actionIndent;
    ImageButton actionOutdent;
    ImageButton actionAlignLeft;
    ImageButton actionAlignCenter;
    ImageButton actionAlignRight;
    ImageButton actionInsertBullets;
    ImageButton actionInsertNumbers;
    ImageButton actionBlockquote;
    ImageButton actionInsertImage;
    ImageButton actionInsertLink;
    ImageButton actionInsertCheckbox;
    HorizontalScrollView hsv;
    EditText etTitle;
    TextView etType;
    EditText etBehind;

    /**
     * Filled by initData and read by position in chooseType, so the order of this list must match
     * the names shown in the dialog.
     */
    private final List<ArticleType> types = new ArrayList<>();
    /** newsType of the chosen type; null until one is chosen */
    private String newsType;
    /**
     * false means the next tap paints red; true means it paints black.
     */
    private boolean textColored;
    /**
     * false means the next tap sets yellow; true means it clears the background to transparent.
     */
    private boolean backgroundColored;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_article;
    }

    protected String getTitle2() {
        return getTitleText();
    }

    protected String getTitleText() {
        return "发表文章";
    }

    @Override
    public void initView() {
        mEditor.setPlaceholder("请输入正文");
        // The title bar's right-hand text button is the only path to publish.
        setRightText("发表", v -> publish());
    }

    @Override
    public void initData() {
        // The type list is loaded once, when the screen starts. Until it arrives, chooseType finds
        // the list empty.
        addCall(ArticleApi.getArticleTypes(new HttpCallback2<HttpResult<List<ArticleType>>>(false) {
            @Override
            public void onSuccess(HttpResult<List<ArticleType>> result) {
                // Clearing first means a repeated load replaces the list instead of appending to
                // it. If the data is null the list stays empty.
                types.clear();
                if (result.getData() != null) {
                    types.addAll(result.getData());
                }
            }
        }));
    }

    public void onViewClicked(View view) {
        // Views whose id matches no branch are ignored.
        int id = view.getId();
        if (id == R.id.et_type) {
            chooseType();
        } else if (id == R.id.action_undo) {
            mEditor.undo();
        } else if (id == R.id.action_redo) {
            mEditor.redo();
        } else if (id == R.id.action_bold) {
            mEditor.setBold();
        } else if (id == R.id.action_italic) {
            mEditor.setItalic();
        } else if (id == R.id.action_subscript) {
            mEditor.setSubscript();
        } else if (id == R.id.action_superscript) {
            mEditor.setSuperscript();
        } else if (id == R.id.action_strikethrough) {
            mEditor.setStrikeThrough();
        } else if (id == R.id.action_underline) {
            mEditor.setUnderline();
        } else if (id == R.id.action_heading1) {
            // The six heading buttons map straight to levels 1 to 6.
            mEditor.setHeading(1);
        } else if (id == R.id.action_heading2) {
            mEditor.setHeading(2);
        } else if (id == R.id.action_heading3) {
            mEditor.setHeading(3);
        } else if (id == R.id.action_heading4) {
            mEditor.setHeading(4);
        } else if (id == R.id.action_heading5) {
            mEditor.setHeading(5);
        } else if (id == R.id.action_heading6) {
            mEditor.setHeading(6);
        } else if (id == R.id.action_txt_color) {
            // Each tap switches the text colour between red and black.
            mEditor.setTextColor(textColored ? Color.BLACK : Color.RED);
            // The flag is flipped after the colour is applied. Starting from false, the first tap
            // gives red, the second black and the third red again.
            textColored = !textColored;
        } else if (id == R.id.action_bg_color) {
            // Works like the text colour: the first tap highlights yellow and the second clears to
            // transparent.
            mEditor.setTextBackgroundColor(backgroundColored ? Color.TRANSPARENT : Color.YELLOW);
            backgroundColored = !backgroundColored;
        } else if (id == R.id.action_indent) {
            mEditor.setIndent();
        } else if (id == R.id.action_outdent) {
            mEditor.setOutdent();
        } else if (id == R.id.action_align_left) {
            mEditor.setAlignLeft();
        } else if (id == R.id.action_align_center) {
            mEditor.setAlignCenter();
        } else if (id == R.id.action_align_right) {
            mEditor.setAlignRight();
        } else if (id == R.id.action_insert_bullets) {
            mEditor.setBullets();
        } else if (id == R.id.action_insert_numbers) {
            mEditor.setNumbers();
        } else if (id == R.id.action_blockquote) {
            mEditor.setBlockquote();
        } else if (id == R.id.action_insert_image) {
            // The image gets the fixed alt text "image". Nothing is inserted if the URL dialog is
            // cancelled or left blank.
            askUrl("插入图片", url -> mEditor.insertImage(url, "image"));
        } else if (id == R.id.action_insert_link) {
            // The URL is used both as the link target and as its visible text.
            askUrl("插入链接", url -> mEditor.insertLink(url, url));
        } else if (id == R.id.action_insert_checkbox) {
            mEditor.insertTodo();
        }
    }

    private void chooseType() {
        // If the types have not loaded, or the load failed or returned none, this shows a toast
        // and no dialog.
        if (types.isEmpty()) {
            toast("暂无文章类型");
            return;
        }
        // The names are built in the same order as types, so the dialog's position maps back to
        // the matching ArticleType.
        List<String> names = new ArrayList<>();
        for (ArticleType type : types) {
            names.add(type.getText());
        }
        new MaterialDialog.Builder(this)
                .title("文章类型")
                .items(names)
                .itemsCallback((dialog, itemView, position, text) -> {
                    // The type code is stored for publish and only the label is shown, so etType's
                    // text is never sent.
                    newsType = types.get(position).getType();
                    etType.setText(text);
                })
                .show();
    }

    private void askUrl(String title, UrlCallback callback) {
        // The hint only suggests a scheme; the entered text is not checked to be a URL.
        final EditText input = new EditText(this);
        input.setHint("http://");
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The entry is trimmed, so whitespace-only input counts as empty and the
                    // callback is not called.
                    String url = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(url)) {
                        callback.onUrl(url);
                    }
                })
                .show();
    }

    /**
     * Title and type are required, and the body must hold text.
     */
    private void publish() {
        // A title of only spaces trims to empty and is rejected.
        String title = etTitle.getText().toString().trim();
        String content = mEditor.getHtml();
        // The checks run in order: title, then type, then body. The first one that fails shows its
        // toast and stops the publish.
        if (TextUtils.isEmpty(title)) {
            toast("请输入标题");
            return;
        }
        if (newsType == null) {
            toast("请选择文章类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            toast("请输入正文");
            return;
        }
        // The request is registered with addCall, and the callback is built with the activity.
        addCall(ArticleApi.submitArticle(title, content, newsType, new HttpCallback2<HttpResult<String>>(this) {
            @Override
            public void onSuccess(HttpResult<String> result) {
                toast("发表成功");
                // Posting the placeholder event makes the doctor's article list reload.
                EventBus.getDefault().post(new ArticlePlaceholder());
                // The screen closes only on success. If publishing fails, it stays open with the
                // draft as it is.
                finish();
            }
        }));
    }

    /**
     * A single-method interface, so the two URL prompts can pass lambdas to askUrl.
     */
    private interface UrlCallback {
        void onUrl(String url);
    }
}
