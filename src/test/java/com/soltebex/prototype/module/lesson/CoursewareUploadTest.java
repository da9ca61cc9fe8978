/*
 * Drives the doctor's courseware flow through Robolectric screens against the server that
 * TestBackend.start brings up once per class. The list screen opens the upload screen, and the
 * form is filled through its real type and date dialogs and the file picker. Publishing is then
 * checked end to end and against its validation toasts. Each screen after the first is built from
 * the Intent the previous one started, taken from Robolectric's started-activity queues, so every
 * step also checks which screen a tap launched. Server replies are polled with waitUntil, while
 * purely local steps only need the main looper idled.
 */
package com.soltebex.prototype.module.lesson;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static com.soltebex.prototype.module.lesson.LessonTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.lesson.activity.LessonDetailActivity;
import com.soltebex.prototype.module.lesson.activity.LessonPDFReaderActivity;
import com.soltebex.prototype.module.lesson.activity.MyLessonActivity;
import com.soltebex.prototype.module.lesson.activity.UploadLessonActivity;
import com.soltebex.prototype.toolUtils.FilePicker.filepicker.FilePickerActivity;


import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A doctor uploads courseware (title, type, date, a PDF picked in the file picker), sees
 * it in the list and opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursewareUploadTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Before each test the rule reopens taps; after it, the rule drains the main looper and exits
     * the app's screen stack, so screens from one test do not leak into the next.
     */
    @Rule
    public final FreshScreens freshScreens = new FreshScreens();

    /**
     * Taps the publish control on the list screen and idles the looper so the click runs. It then
     * asserts the started Intent targets the upload screen and builds that screen from the Intent.
     */
    private static UploadLessonActivity openUpload(MyLessonActivity mine) {
        mine.findViewById(R.id.tv_publish).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(UploadLessonActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UploadLessonActivity.class, next).setup().get();
    }

    /**
     * Publishing is triggered from the title bar's right-hand text. Idling runs the click and any
     * synchronous validation toast, but not a server reply, which callers must wait for.
     */
    private static void publish(UploadLessonActivity upload) {
        upload.findViewById(R.id.title_right_text).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aDoctorUploadsAPdfAndSeesItInTheCoursewareList() throws Exception {
        TestBackend.login(true, "doctor03", "123456");
        MyLessonActivity mine = Robolectric.buildActivity(MyLessonActivity.class).setup().get();
        TextView sum = mine.findViewById(R.id.tv_sum);
        // Waiting for the count label shows the list's first load came back before the upload
        // screen is opened.
        waitUntil(() -> sum.getText().toString().startsWith("课件总数"));
        UploadLessonActivity upload = openUpload(mine);

        // The clock-derived suffix sets this title apart, so the later list search and detail
        // check match this upload rather than another row with a similar title.
        String title = "睡眠课件" + (System.nanoTime() % 100000);
        ((TextView) upload.findViewById(R.id.et_title)).setText(title);
        upload.findViewById(R.id.et_type).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // Chooses the entry at position 1 of the type dialog's list; the assertion below pins the
        // label that position carries.
        types.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("专业培训", ((TextView) upload.findViewById(R.id.et_type)).getText().toString());
        upload.findViewById(R.id.et_date).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month index 4 appears as month 05 in the
        // field, and the field's format adds a midnight time.
        date.updateDate(2030, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2030-05-06 00:00:00", ((TextView) upload.findViewById(R.id.et_date)).getText().toString());

        // the PDF, picked in the file picker from the Download folder
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // The file is written to the public Download folder before the picker opens, so the
        // picker's listing contains it; its bytes are only a PDF header line and an end marker.
        Files.write(new File(downloads, title + ".pdf").toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1));
        upload.findViewById(R.id.openPDF).performClick();
        ShadowLooper.idleMainLooper();
        // The upload screen starts the picker for a result, so its Intent comes from the
        // for-result queue. The same Intent is reused below to deliver the result back.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(FilePickerActivity.class.getName(), pick.getComponent().getClassName());
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pick).setup().get();
        RecyclerView files = picker.findViewById(R.id.rv_files);
        // Selecting the first row and confirming must end the picker with RESULT_OK.
        LessonTest.tapRow(files, 0);
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result goes back with no data Intent. The next assertion checks that the upload
        // screen still shows the picked file's name, without its .pdf extension.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals(title, ((TextView) upload.findViewById(R.id.fileName)).getText().toString());

        publish(upload);
        // Publishing waits on the server, so the test polls until the upload screen finishes
        // before reading the toast.
        waitUntil(upload::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        RecyclerView list = mine.findViewById(R.id.rv);
        // The list screen opened at the start should refresh. Each poll re-measures it and lays it
        // out 4000 tall, because RecyclerView binds rows only during layout, until some row shows
        // the new title.
        waitUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 320, 4000);
            return texts(list).contains(title);
        });
        // the newest row opens its page, whose courseware opens in the PDF reader
        LessonTest.tapRow(list, 0);
        // Tapping the newest row starts the detail screen from the list screen. Its name loads
        // from the server, hence the wait below.
        LessonDetailActivity detail = Robolectric.buildActivity(LessonDetailActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        TextView name = detail.findViewById(R.id.tvName);
        waitUntil(() -> title.contentEquals(name.getText()));
        // The start date chosen on the upload form comes back inside the detail page's tvSpecialty
        // field.
        assertTrue(((TextView) detail.findViewById(R.id.tvSpecialty)).getText().toString().contains("2030-05-06"));
        // The tvQuestion click must start the PDF reader.
        detail.findViewById(R.id.tvQuestion).performClick();
        assertEquals(LessonPDFReaderActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishingAsksForATitleOf3To20CharactersATypeAndAStartDate() {
        TestBackend.login(true, "doctor03", "123456");
        UploadLessonActivity upload = openUpload(Robolectric.buildActivity(MyLessonActivity.class).setup().get());
        TextView title = upload.findViewById(R.id.et_title);
        // The cases follow the screen's order of checks: an empty title, 2 characters (under 3),
        // 21 characters (over 20), then a valid 4-character title with no type yet. Each publish
        // must show the toast paired with its case.
        String[][] cases = {{"", "请输入课件标题"}, {"课件", "标题不少于3个字"}, {"一二三四五六七八九十一二三四五六七八九十一", "标题应不多于20个字"},
                {"压力管理", "请选择课件类型"}};
        for (String[] c : cases) {
            // The same screen is reused, so each case overwrites the title before tapping publish.
            title.setText(c[0]);
            publish(upload);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        upload.findViewById(R.id.et_type).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("大众科普", ((TextView) upload.findViewById(R.id.et_type)).getText().toString());
        // Resetting the toasts makes the next assertion read a toast from this publish, not one
        // left over from the loop.
        ShadowToast.reset();
        publish(upload);
        assertEquals("请选择开课时间", ShadowToast.getTextOfLatestToast());
        // With a field still missing, the screen stays open.
        assertTrue(!upload.isFinishing());
    }
}
