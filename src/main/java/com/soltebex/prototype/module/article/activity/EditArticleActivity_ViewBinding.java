/*
 * Binds the views of the article editor screen to fields of an EditArticleActivity and routes
 * clicks on its formatting toolbar buttons and its type field to that activity's single
 * onViewClicked method. The constructor looks up each view by id under a given root, type-checks
 * it and stores it on the activity. For each clickable view it also keeps its own reference and
 * attaches a debounced listener. unbind reverses this exactly once: it nulls the activity's
 * fields, then detaches every listener through the saved references. Construction needs a layout
 * that already contains all these ids.
 */
package com.soltebex.prototype.module.article.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Keeps one reference to the bound activity and one to each view that received a click listener,
 * because unbind needs both after the activity's own fields are gone.
 */
public class EditArticleActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings were already cleared,
     * and unbind then refuses to run again.
     */
    private EditArticleActivity target;

    /**
     * Each viewAction field mirrors one toolbar button that got a listener; unbind nulls the
     * activity's field for that button first, so these copies are how it still reaches the view to
     * remove the listener.
     */
    private View viewActionUndo;
    private View viewActionRedo;
    private View viewActionBold;
    private View viewActionItalic;
    private View viewActionSubscript;
    private View viewActionSuperscript;
    private View viewActionStrikethrough;
    private View viewActionUnderline;
    private View viewActionHeading1;
    private View viewActionHeading2;
    private View viewActionHeading3;
    private View viewActionHeading4;
    private View viewActionHeading5;
    private View viewActionHeading6;
    private View viewActionTxtColor;
    private View viewActionBgColor;
    private View viewActionIndent;
    private View viewActionOutdent;
    private View viewActionAlignLeft;
    private View viewActionAlignCenter;
    private View viewActionAlignRight;
    private View viewActionInsertBullets;
    private View viewActionInsertNumbers;
    private View viewActionBlockquote;
    private View viewActionInsertImage;
    private View viewActionInsertLink;
    private View viewActionInsertCheckbox;
    /**
     * Same role for the type field, which is clickable but bound as a TextView rather than an
     * ImageButton.
     */
    private View viewEtType;

    /**
     * Binds in layout order starting from source, which must be the root whose descendants carry
     * every id used here. If any id is missing or has the wrong widget class, ButterKnife's Utils
     * throws an IllegalStateException naming the field or method from the description string, and
     * the constructor stops part way: fields and listeners set before the failing view stay on the
     * activity, but no Unbinder is returned to clear them.
     */
    public EditArticleActivity_ViewBinding(final EditArticleActivity target, View source) {
        this.target = target;

        // Reused for every clickable view, so each block must finish attaching its listener before
        // the next lookup overwrites it.
        View view;
        // The editor is found and type-checked in one call; it gets no click listener, so no view
        // copy is kept and unbind only nulls the activity field.
        target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
        // Lookup alone, without the cast, so the same untyped view can be stored in the saved
        // field and given the listener below; the description mentions both uses so a failure
        // message says which field and handler were expected.
        view = Utils.findRequiredView(source, R.id.action_undo, "field 'actionUndo' and method 'onViewClicked'");
        // Cast check against ImageButton; if the layout changes this widget type, the activity
        // field type and this class must change with it or binding fails at runtime.
        target.actionUndo = Utils.castView(view, R.id.action_undo, "field 'actionUndo'", ImageButton.class);
        // Saved before the listener is attached so unbind can detach it later.
        viewActionUndo = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before a reset posted
        // by the previous debounced click has run, and that state is shared by all its instances,
        // so quick taps on two different toolbar buttons can yield only one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final constructor parameter captured by the listener, not the
                // field, so nulling this.target in unbind does not stop this call; only removing
                // the listener does. Every button passes its own view, which is the only thing
                // onViewClicked receives to tell them apart.
                target.onViewClicked(v);
            }
        });
        // Redo repeats the undo block; every clickable button below follows the same four steps of
        // find, cast, save and listen, and adding a button needs a new saved field, such a block,
        // and matching lines in both halves of unbind.
        view = Utils.findRequiredView(source, R.id.action_redo, "field 'actionRedo' and method 'onViewClicked'");
        target.actionRedo = Utils.castView(view, R.id.action_redo, "field 'actionRedo'", ImageButton.class);
        viewActionRedo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here the pattern is unchanged per id; only the id, the description text and the
        // activity field differ, so a copied block that keeps an old id would bind two fields to
        // one view and leave a button without a handler.
        view = Utils.findRequiredView(source, R.id.action_bold, "field 'actionBold' and method 'onViewClicked'");
        target.actionBold = Utils.castView(view, R.id.action_bold, "field 'actionBold'", ImageButton.class);
        viewActionBold = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_italic, "field 'actionItalic' and method 'onViewClicked'");
        target.actionItalic = Utils.castView(view, R.id.action_italic, "field 'actionItalic'", ImageButton.class);
        viewActionItalic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_subscript, "field 'actionSubscript' and method 'onViewClicked'");
        target.actionSubscript = Utils.castView(view, R.id.action_subscript, "field 'actionSubscript'", ImageButton.class);
        viewActionSubscript = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_superscript, "field 'actionSuperscript' and method 'onViewClicked'");
        target.actionSuperscript = Utils.castView(view, R.id.action_superscript, "field 'actionSuperscript'", ImageButton.class);
        viewActionSuperscript = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_strikethrough, "field 'actionStrikethrough' and method 'onViewClicked'");
        target.actionStrikethrough = Utils.castView(view, R.id.action_strikethrough, "field 'actionStrikethrough'", ImageButton.class);
        viewActionStrikethrough = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_underline, "field 'actionUnderline' and method 'onViewClicked'");
        target.actionUnderline = Utils.castView(view, R.id.action_underline, "field 'actionUnderline'", ImageButton.class);
        viewActionUnderline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Heading levels one to six each have their own id and listener; they share the handler,
        // so the activity has to tell the level from the clicked view.
        view = Utils.findRequiredView(source, R.id.action_heading1, "field 'actionHeading1' and method 'onViewClicked'");
        target.actionHeading1 = Utils.castView(view, R.id.action_heading1, "field 'actionHeading1'", ImageButton.class);
        viewActionHeading1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_heading2, "field 'actionHeading2' and method 'onViewClicked'");
        target.actionHeading2 = Utils.castView(view, R.id.action_heading2, "field 'actionHeading2'", ImageButton.class);
        viewActionHeading2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_heading3, "field 'actionHeading3' and method 'onViewClicked'");
        target.actionHeading3 = Utils.castView(view, R.id.action_heading3, "field 'actionHeading3'", ImageButton.class);
        viewActionHeading3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_heading4, "field 'actionHeading4' and method 'onViewClicked'");
        target.actionHeading4 = Utils.castView(view, R.id.action_heading4, "field 'actionHeading4'", ImageButton.class);
        viewActionHeading4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_heading5, "field 'actionHeading5' and method 'onViewClicked'");
        target.actionHeading5 = Utils.castView(view, R.id.action_heading5, "field 'actionHeading5'", ImageButton.class);
        viewActionHeading5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_heading6, "field 'actionHeading6' and method 'onViewClicked'");
        target.actionHeading6 = Utils.castView(view, R.id.action_heading6, "field 'actionHeading6'", ImageButton.class);
        viewActionHeading6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Text color and background color are separate buttons with separate saved views, even
        // though both lead to the same onViewClicked call.
        view = Utils.findRequiredView(source, R.id.action_txt_color, "field 'actionTxtColor' and method 'onViewClicked'");
        target.actionTxtColor = Utils.castView(view, R.id.action_txt_color, "field 'actionTxtColor'", ImageButton.class);
        viewActionTxtColor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_bg_color, "field 'actionBgColor' and method 'onViewClicked'");
        target.actionBgColor = Utils.castView(view, R.id.action_bg_color, "field 'actionBgColor'", ImageButton.class);
        viewActionBgColor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_indent, "field 'actionIndent' and method 'onViewClicked'");
        target.actionIndent = Utils.castView(view, R.id.action_indent, "field 'actionIndent'", ImageButton.class);
        viewActionIndent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_outdent, "field 'actionOutdent' and method 'onViewClicked'");
        target.actionOutdent = Utils.castView(view, R.id.action_outdent, "field 'actionOutdent'", ImageButton.class);
        viewActionOutdent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_align_left, "field 'actionAlignLeft' and method 'onViewClicked'");
        target.actionAlignLeft = Utils.castView(view, R.id.action_align_left, "field 'actionAlignLeft'", ImageButton.class);
        viewActionAlignLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_align_center, "field 'actionAlignCenter' and method 'onViewClicked'");
        target.actionAlignCenter = Utils.castView(view, R.id.action_align_center, "field 'actionAlignCenter'", ImageButton.class);
        viewActionAlignCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_align_right, "field 'actionAlignRight' and method 'onViewClicked'");
        target.actionAlignRight = Utils.castView(view, R.id.action_align_right, "field 'actionAlignRight'", ImageButton.class);
        viewActionAlignRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_insert_bullets, "field 'actionInsertBullets' and method 'onViewClicked'");
        target.actionInsertBullets = Utils.castView(view, R.id.action_insert_bullets, "field 'actionInsertBullets'", ImageButton.class);
        viewActionInsertBullets = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_insert_numbers, "field 'actionInsertNumbers' and method 'onViewClicked'");
        target.actionInsertNumbers = Utils.castView(view, R.id.action_insert_numbers, "field 'actionInsertNumbers'", ImageButton.class);
        viewActionInsertNumbers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_blockquote, "field 'actionBlockquote' and method 'onViewClicked'");
        target.actionBlockquote = Utils.castView(view, R.id.action_blockquote, "field 'actionBlockquote'", ImageButton.class);
        viewActionBlockquote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_insert_image, "field 'actionInsertImage' and method 'onViewClicked'");
        target.actionInsertImage = Utils.castView(view, R.id.action_insert_image, "field 'actionInsertImage'", ImageButton.class);
        viewActionInsertImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_insert_link, "field 'actionInsertLink' and method 'onViewClicked'");
        target.actionInsertLink = Utils.castView(view, R.id.action_insert_link, "field 'actionInsertLink'", ImageButton.class);
        viewActionInsertLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last of the toolbar buttons; after it the constructor turns to the title area, which
        // mixes plain and clickable views.
        view = Utils.findRequiredView(source, R.id.action_insert_checkbox, "field 'actionInsertCheckbox' and method 'onViewClicked'");
        target.actionInsertCheckbox = Utils.castView(view, R.id.action_insert_checkbox, "field 'actionInsertCheckbox'", ImageButton.class);
        viewActionInsertCheckbox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The scroll view and the title field are only bound, not listened to, which is why
        // neither has a saved view field.
        target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        // The type field is clickable like the toolbar buttons, but castView checks it as a
        // TextView.
        view = Utils.findRequiredView(source, R.id.et_type, "field 'etType' and method 'onViewClicked'");
        target.etType = Utils.castView(view, R.id.et_type, "field 'etType'", TextView.class);
        viewEtType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Once this returns, every activity field bound here is non-null until unbind.
        target.etBehind = Utils.findRequiredViewAsType(source, R.id.et_behind, "field 'etBehind'", EditText.class);
    }

    /**
     * Tears down in two passes: first the activity's fields, then the listeners through the saved
     * views. The second pass cannot use the activity fields, since the first pass has already
     * cleared them.
     */
    @Override
    public void unbind() {
        // Copied to a local because this.target is nulled next while the body still needs the
        // activity.
        EditArticleActivity target = this.target;
        // Guards against a second call: the saved view fields are already null then, so continuing
        // would throw a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so from this point the Unbinder holds no path to the activity.
        this.target = null;

        // After these assignments the activity sees null in every bound field, so activity code
        // that runs after unbind must not assume these views exist.
        target.mEditor = null;
        target.actionUndo = null;
        target.actionRedo = null;
        target.actionBold = null;
        target.actionItalic = null;
        target.actionSubscript = null;
        target.actionSuperscript = null;
        target.actionStrikethrough = null;
        target.actionUnderline = null;
        target.actionHeading1 = null;
        target.actionHeading2 = null;
        target.actionHeading3 = null;
        target.actionHeading4 = null;
        target.actionHeading5 = null;
        target.actionHeading6 = null;
        target.actionTxtColor = null;
        target.actionBgColor = null;
        target.actionIndent = null;
        target.actionOutdent = null;
        target.actionAlignLeft = null;
        target.actionAlignCenter = null;
        target.actionAlignRight = null;
        target.actionInsertBullets = null;
        target.actionInsertNumbers = null;
        target.actionBlockquote = null;
        target.actionInsertImage = null;
        target.actionInsertLink = null;
        target.actionInsertCheckbox = null;
        // The scroll view, title field and etBehind had no listeners, so nulling them here is all
        // their teardown needs.
        target.hsv = null;
        target.etTitle = null;
        target.etType = null;
        target.etBehind = null;

        // Detaching is what actually cuts the click path to the activity, since each listener
        // holds the activity directly; without it a tap after unbind would call onViewClicked on
        // an activity whose fields are now null. Each saved view is then dropped as well.
        viewActionUndo.setOnClickListener(null);
        viewActionUndo = null;
        viewActionRedo.setOnClickListener(null);
        viewActionRedo = null;
        viewActionBold.setOnClickListener(null);
        viewActionBold = null;
        viewActionItalic.setOnClickListener(null);
        viewActionItalic = null;
        viewActionSubscript.setOnClickListener(null);
        viewActionSubscript = null;
        viewActionSuperscript.setOnClickListener(null);
        viewActionSuperscript = null;
        viewActionStrikethrough.setOnClickListener(null);
        viewActionStrikethrough = null;
        viewActionUnderline.setOnClickListener(null);
        viewActionUnderline = null;
        viewActionHeading1.setOnClickListener(null);
        viewActionHeading1 = null;
        viewActionHeading2.setOnClickListener(null);
        viewActionHeading2 = null;
        viewActionHeading3.setOnClickListener(null);
        viewActionHeading3 = null;
        viewActionHeading4.setOnClickListener(null);
        viewActionHeading4 = null;
        viewActionHeading5.setOnClickListener(null);
        viewActionHeading5 = null;
        viewActionHeading6.setOnClickListener(null);
        viewActionHeading6 = null;
        viewActionTxtColor.setOnClickListener(null);
        viewActionTxtColor = null;
        viewActionBgColor.setOnClickListener(null);
        viewActionBgColor = null;
        viewActionIndent.setOnClickListener(null);
        viewActionIndent = null;
        viewActionOutdent.setOnClickListener(null);
        viewActionOutdent = null;
        viewActionAlignLeft.setOnClickListener(null);
        viewActionAlignLeft = null;
        viewActionAlignCenter.setOnClickListener(null);
        viewActionAlignCenter = null;
        viewActionAlignRight.setOnClickListener(null);
        viewActionAlignRight = null;
        viewActionInsertBullets.setOnClickListener(null);
        viewActionInsertBullets = null;
        viewActionInsertNumbers.setOnClickListener(null);
        viewActionInsertNumbers = null;
        viewActionBlockquote.setOnClickListener(null);
        viewActionBlockquote = null;
        viewActionInsertImage.setOnClickListener(null);
        viewActionInsertImage = null;
        viewActionInsertLink.setOnClickListener(null);
        viewActionInsertLink = null;
        viewActionInsertCheckbox.setOnClickListener(null);
        viewActionInsertCheckbox = null;
        // The type field is reached through its saved copy because target.etType was already set
        // to null above.
        viewEtType.setOnClickListener(null);
        viewEtType = null;
    }
}
