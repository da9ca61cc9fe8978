/*
 * Shows one question with its text, time, images and replies, and lets the viewer answer by typed
 * text or by a recorded voice message; in one role and mode combination it also lets the viewer
 * forward the question. initView reads questionId, viewerRole and replyMode from the launch
 * intent, and initData fetches the detail that bindQuestionDetail turns into the reply list. The
 * record button runs through checkPermissions. Until a recording exists it starts or stops
 * RecordingService, and onRecordEvent then stores the file; after that the same button plays or
 * pauses it. Send uploads the file and passes its URL to submitReply, which refreshes the screen
 * on success.
 */
package com.soltebex.prototype.module.questioin.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.CommonResponseBean;
import com.soltebex.prototype.api.model.QuestionBean;
import com.soltebex.prototype.api.model.QuestionDetailBean;
import com.soltebex.prototype.api.model.result.AddStatusBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.feature.question.adapter.CommonResponseAdapter;
import com.soltebex.prototype.feature.question.adapter.ReplyAdapter;
import com.soltebex.prototype.feature.record.event.RecordFinishedEvent;
import com.soltebex.prototype.toolUtils.VoicePlayer;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.prototype.http.api.ResponseApi;
import com.soltebex.prototype.module.main.activity.MemberListActivity;
import com.soltebex.prototype.module.main.model.UpdateRedDotEvent;
import com.soltebex.prototype.module.questioin.model.DecisionState;
import com.soltebex.prototype.module.questioin.service.RecordingService;
import com.soltebex.txutils.util.KeyboardUtils;
import com.soltebex.prototype.toolUtils.VoiceAnimHelper;
import com.soltebex.prototype.toolUtils.VoiceUtils;
import com.soltebex.prototype.view.NineLayoutWidget.MyNineGridLayout;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.result.TxFileResult;
import com.soltebex.txutils.util.CacheUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.widget.CleanableEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 问题详情转发页面
 *
 */
public class QuestionDetailTransmitActivity extends BaseTitleActivity implements EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks {
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvQuestionTime)
    TextView tvQuestionTime;
    @BindView(R.id.rl_voice_container)
    RelativeLayout rlVoiceContainer;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.llAnswerContent)
    RelativeLayout rlAnswerContent;
    @BindView(R.id.etComment)
    CleanableEditText etComment;
    @BindView(R.id.ll_quest_comment)
    LinearLayout llQuestComment;
    @BindView(R.id.chronometer)
    Chronometer mChronometer;
    @BindView(R.id.ngvQuestionImages)
    MyNineGridLayout ngvQuestionImages;
    /**
     * Suggestion list of saved common responses shown under the comment box; its visibility
     * follows focus, typing and the soft keyboard.
     */
    @BindView(R.id.showTips)
    RecyclerView showTips;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.tv_record_text)
    TextView tvRecordText;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.iv_reply_voice)
    ImageView ivReplyVoice;
    private ReplyAdapter replyAdapter;
    private CommonResponseAdapter tipsAdapter;
    /**
     * Both values come from the launch extras and are -1 when absent. bindQuestionDetail offers
     * forwarding only for role 2 with mode 1, and submitReply only sends for mode 0 or 1.
     */
    private int viewerRole, replyMode;
    /**
     * Length in milliseconds of the last finished recording, taken from RecordFinishedEvent and
     * shown through formatDuration.
     */
    private long recordDuration;
    private String questionId;
    /**
     * A non-empty path means a usable recording exists, which switches the record button from
     * recording to playback and is required by send. resetRecording and the too-short branch of
     * onRecordEvent clear it.
     */
    private String voiceFilePath;
    /**
     * Used only to start playback; stop, pause, resume and position reads go through static
     * VoicePlayer methods.
     */
    private VoicePlayer voiceManager;

    /**
     * Runs timerRunnable once a second so the label follows playback position.
     */
    private Handler handler = new Handler();
    /**
     * These flags are flipped by checkPermissions after each start or stop call; send and clear
     * are refused while isRecording is true.
     */
    private boolean isRecording = false;
    private boolean isPlaying = false;
    private final String TAG = QuestionDetailTransmitActivity.class.getSimpleName();

    /**
     * Shared list: loadCommonResponses fills it in place, and tipsAdapter is built over it and
     * filtered against it, so refills reach the adapter without a new instance.
     */
    private List<CommonResponseBean> tipList = new ArrayList<>();

    /**
     * Handler for the record button. With both permissions held it toggles playback when a
     * recording exists, otherwise recording. Without them it asks with request code 1, and the
     * annotation makes EasyPermissions call this method again once they are granted, so the tap
     * completes without a second press.
     */
    @AfterPermissionGranted(1)
    private void checkPermissions() {
        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // For example, after a 65-second recording onRecordEvent has set this path, so the
            // next tap plays the file instead of recording again.
            if (voiceFilePath != null && voiceFilePath.length() > 0) {
                ivRecord.setImageResource(R.drawable.ic_reply_play);
                if (!isPlaying) {
                    startPlayback();
                } else {
                    pausePlayback();
                }
                isPlaying = !isPlaying;
            } else {
                if (!isRecording) {
                    startRecording();
                } else {
                    pauseRecording();
                }
                isRecording = !isRecording;
            }
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.audio_and_storage_rationale),
                    1, perms);
        }
    }

    /**
     * Deletes the recorded file and clears its path and length, so the next record tap starts a
     * new recording; restores the idle icon and prompt text.
     */
    private void resetRecording() {
        CacheUtils.deleteFile(voiceFilePath);
        voiceFilePath = null;
        this.recordDuration = 0;
        isPlaying = false;
        ivRecord.setImageResource(R.drawable.ic_reply_record);
        tvRecordText.setText(getString(R.string.reply_click_to_say));
    }

    /**
     * Loads the current user's saved responses asynchronously. tipList is replaced only on a
     * non-empty result, so an empty answer or an error keeps the previous suggestions.
     */
    private void loadCommonResponses() {
        addCallList(ResponseApi.getCommonResponses(UserManager.getUser().getId_(), new HttpCallback<HttpResult<List<CommonResponseBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<CommonResponseBean>> data) {
                if (data.getData() != null && data.getData().size() > 0) {
                    tipList.clear();
                    tipList.addAll(data.getData());
                }
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    /**
     * Launches the screen with the four values under key_1 to key_4, which initView reads back;
     * showComment defaults to true there and the two ints to -1.
     */
    public static void newInstance(Context context, String questionId, boolean showComment, int viewerRole, int replyMode) {
        Intent intent = new Intent(context, QuestionDetailTransmitActivity.class);
        intent.putExtra("key_1", questionId);
        intent.putExtra("key_2", showComment);
        intent.putExtra("key_3", viewerRole);
        intent.putExtra("key_4", replyMode);
        context.startActivity(intent);
    }

    /**
     * Non-cancelable notice built from layout_dialog_tip with a single OK button; submitReply
     * shows it after a successful reply when voice reply is disabled.
     */
    private void showTipDialog() {
        View dialogPrompt = View.inflate(this, R.layout.layout_dialog_tip, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogPrompt);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Resets the label to 00:00, plays the recorded file and starts the one-second tick chain; the
     * screen stays on until pausePlayback clears the flag.
     */
    private void startPlayback() {
        tvRecordText.setText("00:00");
        ivRecord.setImageResource(R.drawable.ic_reply_play);
        voiceManager.play(voiceFilePath);
        postTimerTick();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Swaps the label for a running chronometer and starts RecordingService; the MentalityPlatform
     * folder under external storage is created here if missing (one level only). The file path and
     * length arrive later through onRecordEvent.
     */
    private void startRecording() {
        ivRecord.setImageResource(R.drawable.ic_reply_stop);
        Intent intent = new Intent(this, RecordingService.class);
        Toast.makeText(this, "开始录音", Toast.LENGTH_SHORT).show();
        File sampleDir = new File(Environment.getExternalStorageDirectory() + "/MentalityPlatform");
        if (!sampleDir.exists()) {
            sampleDir.mkdir();
        }
        mChronometer.setVisibility(View.VISIBLE);
        tvRecordText.setVisibility(View.INVISIBLE);
        mChronometer.setBase(SystemClock.elapsedRealtime());
        mChronometer.start();
        startService(intent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Cancels any pending tick before stopping, so timerRunnable cannot overwrite the label, which
     * then shows the full recorded length.
     */
    private void pausePlayback() {
        ivRecord.setImageResource(R.drawable.ic_reply_pause);
        handler.removeCallbacks(timerRunnable);
        VoicePlayer.stop();
        tvRecordText.setText(formatDuration(recordDuration));
        resumeScreenSleep();
    }

    /**
     * Stops the chronometer and moves its base to now so it reads zero next time, stops the
     * recording service and lets the screen sleep again.
     */
    private void pauseRecording() {
        Intent intent = new Intent(this, RecordingService.class);
        ivRecord.setImageResource(R.drawable.ic_reply_pause);
        mChronometer.stop();
        mChronometer.setBase(SystemClock.elapsedRealtime());
        stopService(intent);
        resumeScreenSleep();
    }

    private void resumeScreenSleep() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Schedules one tick a second ahead; timerRunnable reposts itself for as long as playback
     * reports a position.
     */
    private void postTimerTick() {
        handler.postDelayed(timerRunnable, 1000);
    }

    @Override
    public int getViewByXml() {
        return R.layout.expert_activity_question_detail;
    }

    /**
     * Fetches the question detail into bindQuestionDetail; errors are ignored and leave the screen
     * unchanged. It runs again after each successful reply to rebuild the reply list. Common
     * responses are loaded only when a user is signed in.
     */
    @Override
    public void initData() {
        addCallList(ExpertApi.getQuestionDetail(questionId, new HttpCallback<HttpResult<QuestionDetailBean>>() {
            @Override
            public void onSuccess(HttpResult<QuestionDetailBean> data) {
                bindQuestionDetail(data.getData());
            }

            @Override
            public void onError(TxException e) {

            }
        }));
        if (UserManager.getUser() != null) {
            loadCommonResponses();
        }
    }

    @Override
    protected String getTitle2() {
        return "问答详情";
    }

    /**
     * Reads the launch extras, sets the visibility of the comment bar and the voice icon, and ties
     * the comment box to the suggestion list. The back arrow posts the same DecisionState as
     * onBackPressed before finishing.
     */
    @Override
    public void initView() {
        setEventBusEnabled();
        getBackButton().setOnClickListener(v -> {
            DecisionState ds = new DecisionState();
            ds.setPackageName(getPackageName());
            ds.setFlag(true);
            EventBus.getDefault().post(ds);
            finish();
        });
        // questionId is read here and used later by initData and submitReply.
        questionId = getIntent().getStringExtra("key_1");
        boolean showComment = getIntent().getBooleanExtra("key_2", true);
        viewerRole = getIntent().getIntExtra("key_3", -1);
        replyMode = getIntent().getIntExtra("key_4", -1);
        if (!showComment) {
            llQuestComment.setVisibility(View.GONE);
        }
        // Keeps the reply list from scrolling on its own so it moves with the surrounding scroll
        // container.
        rvComment.setNestedScrollingEnabled(false);

        voiceManager = new VoicePlayer();
        if (UserManager.isVoiceReplyEnabled()) {
            ivReplyVoice.setVisibility(View.VISIBLE);
        } else {
            ivReplyVoice.setVisibility(View.GONE);
        }
        // Gaining focus refilters the suggestions by whatever is already typed.
        etComment.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                updateTipList(etComment.getText().toString());
            }
        });

        // Every edit shows the suggestions and refilters them by the whole current text.
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                showTips.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showTips.setVisibility(View.VISIBLE);
                updateTipList(etComment.getText().toString());
            }
        });

        // Showing the keyboard reloads the responses and refilters with null text, and hiding it
        // hides the suggestions.
        KeyboardUtils.setListener(this,
                new KeyboardUtils.KeyboardListener() {
                    @Override
                    public void onKeyboardHide(int h) {
                        showTips.setVisibility(View.GONE);
                    }

                    @Override
                    public void onKeyboardShow(int h) {
                        // The reload is asynchronous, so the refilter on the next line works on
                        // tipList as it was before this request returns.
                        if (UserManager.getUser() != null) {
                            loadCommonResponses();
                        }
                        updateTipList(null);
                        showTips.setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * Posts a DecisionState carrying this package name and flag true on EventBus so subscribers
     * hear that this screen closed, as the title back arrow does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DecisionState ds = new DecisionState();
        ds.setPackageName(getPackageName());
        ds.setFlag(true);
        EventBus.getDefault().post(ds);
        finish();
    }

    /**
     * Stops both players used here, the local recording player and the reply player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRecording) {
            stopService(new Intent(this, RecordingService.class));
            isRecording = false;
        }
        VoicePlayer.stop();
        VoiceUtils.release();
    }

    /**
     * Pauses VoicePlayer while the screen is hidden; onRestart resumes it when the activity
     * returns from the stopped state.
     */
    @Override
    public void onPause() {
        super.onPause();
        VoicePlayer.pause();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * When a permission was denied with "don't ask again", EasyPermissions can no longer prompt,
     * so the app settings dialog is offered instead.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    /**
     * Delivered on the main thread. It stores the recording and swaps the chronometer back to the
     * label. The length is truncated to whole seconds: 900 ms gives 0, so the file is deleted and
     * the path cleared, and the next tap records again. 65000 ms shows 01:05 with the pause icon,
     * and the next tap plays it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordEvent(RecordFinishedEvent event) {
        recordDuration = event.getDuration();
        voiceFilePath = event.getFilePath();
        long duration = TimeUnit.MILLISECONDS.toSeconds(recordDuration);
        mChronometer.setVisibility(View.INVISIBLE);
        tvRecordText.setVisibility(View.VISIBLE);
        //若语音时间太短，重新录音
        if (duration < 1) {
            ivRecord.setImageResource(R.drawable.ic_reply_record);
            tvRecordText.setText(getString(R.string.reply_click_to_say));
            CacheUtils.deleteFile(voiceFilePath);
            voiceFilePath = null;
            Toast.makeText(this, "说话时间太短啦！", Toast.LENGTH_LONG).show();
        } else {
            ivRecord.setImageResource(R.drawable.ic_reply_pause);
            tvRecordText.setText(formatDuration(recordDuration));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onRestart() {
        VoicePlayer.resume();
        super.onRestart();
    }

    /**
     * Shows the player position and reposts itself while the position is above 0; the first tick
     * that reads 0 or less ends the chain, and pausePlayback also cancels it.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            int msec = VoicePlayer.getCurrentPosition();
            if (msec > 0) {
                tvRecordText.setText(formatDuration(msec));
                postTimerTick();
            }
        }
    };

    @OnClick({R.id.scrollContainer, R.id.iv_arrow_down, R.id.btn_send,R.id.btn_clear,R.id.tvComment, R.id.iv_record, R.id.iv_reply_voice,R.id.rlContainer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scrollContainer:
                hideSoftInput();
                break;
            // The arrow and the voice icon switch between the voice panel and the text comment
            // bar, one visible at a time.
            case R.id.iv_arrow_down:
                rlVoiceContainer.setVisibility(View.GONE);
                llQuestComment.setVisibility(View.VISIBLE);
                break;
            case R.id.rlContainer:
                hideSoftInput();
                break;
            case R.id.iv_record:
                checkPermissions();
                break;
            case R.id.iv_reply_voice:
                rlVoiceContainer.setVisibility(View.VISIBLE);
                llQuestComment.setVisibility(View.GONE);
                break;
            // Refused while recording so the file still being written is not deleted underneath
            // the service.
            case R.id.btn_clear:
                if (isRecording) {
                    ToastUtils.show("正在录音中...");
                    return;
                }
                resetRecording();
                break;
            // Needs a finished recording and no recording in progress. The local file is cleared
            // only after a successful upload, and the uploaded URL is then sent as reply type "1".
            // An upload error is silent and keeps the file for another try.
            case R.id.btn_send:
                if (isRecording) {
                    ToastUtils.show("正在录音中...");
                    return;
                }
                if (TextUtils.isEmpty(voiceFilePath)) {
                    ToastUtils.show("没有可发送语音消息...");
                    return;
                }
                //上传
                FileUploader.upload(Arrays.asList(voiceFilePath), new HttpCallback<TxFileResult>(true) {

                    @Override
                    public void onError(TxException e) {

                    }

                    @Override
                    public void onSuccess(TxFileResult data) {
                        resetRecording();
                        submitReply(data.getFileUrl(), "1");
                    }
                });

                break;
            // The trimmed text must be 3 to 1000 characters; "ok" (2) is rejected. The button
            // stays disabled until submitReply's callback re-enables it, which blocks double
            // submits. The box is cleared before the request is sent, and a failed send puts the
            // text back.
            case R.id.tvComment:
                final String content = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入评论内容");
                    return;
                }
                if (content.length() < 3 || content.length() > 1000) {
                    ToastUtils.show("评论内容应为3-1000个字");
                    return;
                }
                tvComment.setEnabled(false);
                etComment.setText("");
                hideSoftInput();
                submitReply(content, "0");
                showTips.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    @Subscribe
    public void updateRedDotEvent(UpdateRedDotEvent event) {
        rvComment.smoothScrollToPosition(replyAdapter.getItemCount() - 1);
    }

    /**
     * The first call only creates the adapter over tipList and its click handler, without
     * filtering; later calls filter tipList by content. On a click the list is hidden after
     * setText because setText fires the text watcher, which makes the list visible again.
     */
    private void updateTipList(String content) {
        if (tipsAdapter == null) {
            tipsAdapter = new CommonResponseAdapter(tipList);
            showTips.setLayoutManager(new LinearLayoutManager(this));
            showTips.setAdapter(tipsAdapter);
            tipsAdapter.setOnItemClickListener((adapter, view, position) -> {
                etComment.setText(((CommonResponseBean) adapter.getData().get(position)).getResponse());
                showTips.setVisibility(View.GONE);
            });
        } else {
            tipsAdapter.filter(tipList, content);
        }
    }

    /**
     * Null data leaves the screen as it is. The forward action appears only when showTransmitBtn
     * is 1, viewerRole is 2 and replyMode is 1. Each call builds a new reply adapter, so a refresh
     * after replying replaces the whole list.
     */
    private void bindQuestionDetail(QuestionDetailBean data) {
        if (data == null) {
            return;
        }
        if (data.getShowTransmitBtn() == 1 && viewerRole == 2 && replyMode == 1) {
            setRightVisibility(false, true, false);
            getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.theme_black));
            getRightTextView().setVisibility(View.VISIBLE);
            getRightTextView().setText("转发");
            getRightTextView().setOnClickListener(v -> {
                QuestionBean questionBean = new QuestionBean();
                questionBean.setQuestionId(data.getQuestion().getQuestionId());
                showTransmitConfirm(questionBean);
            });
        }
        QuestionDetailBean.DetailBean question = data.getQuestion();
        tvQuestion.setText(question.getContent());
        tvQuestionTime.setText(question.getLastReplyUpdateTime());
        // pUrls is a comma-separated list; "a.jpg,b.jpg" gives two grid images.
        String pUrls = question.getpUrls();
        if (!TextUtils.isEmpty(pUrls)) {
            List<ImageInfo> imageUrlList = new ArrayList<>();
            for (String url : pUrls.split(",")) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(url);
                imageInfo.setBigImageUrl(url);
                imageUrlList.add(imageInfo);
            }
            ngvQuestionImages.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.dp_300), ViewGroup.LayoutParams.WRAP_CONTENT));
            ngvQuestionImages.setIsShowAll(false);
            ngvQuestionImages.setSpacing(5.0f);
            ngvQuestionImages.setUrlList(Arrays.asList(pUrls.split(",")));
        }
        List<QuestionDetailBean.ReplyBean> replyList = data.getReply();
        if (replyList == null) {
            replyList = new ArrayList<>();
        }
        if (replyList != null) {
            //专家回复区域
            rlAnswerContent.setVisibility(View.VISIBLE);
            rvComment.setLayoutManager(new LinearLayoutManager(this));
            replyAdapter = new ReplyAdapter(replyList);
            replyAdapter.setReplyMode(replyMode);
            replyAdapter.setViewerRole(viewerRole);
            rvComment.setAdapter(replyAdapter);
            // Tapping a voice reply's voice root while nothing else plays animates its icon until
            // playback completes. The decision buttons send "1" or "0" for that reply.
            replyAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
                QuestionDetailBean.ReplyBean item = replyAdapter.getItem(position);
                if (item.getIsSpeech() == 1 && !VoiceUtils.isPlaying() && view.getId() == R.id.rc_voice_root) {
                    final VoiceAnimHelper animHelper = VoiceAnimHelper.getInstance();
                    ImageView image = view.findViewById(R.id.rc_voice);
                    animHelper.bindImageView(image);
                    if (animHelper != null) {
                        animHelper.startAnimation();
                        VoiceUtils.playVoice(getApplicationContext(), item.getReplyContent(), mediaPlayer -> animHelper.stopAnimation());
                    }
                }
                switch (view.getId()) {
                    case R.id.decision_yes:
                        submitDecision("1", adapter1, position);
                        break;
                    case R.id.decision_no:
                        submitDecision("0", adapter1, position);
                        break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * OK opens MemberListActivity with the question to pick who receives it; cancel only closes
     * the dialog.
     */
    private void showTransmitConfirm(QuestionBean questionBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否需要转发当前问题？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialog, which) -> MemberListActivity.newInstance(this, questionBean));
        builder.show();
    }

    /**
     * Sends the decision for the reply at position. Only on errcode 0 does it set the local state
     * ("0" to 3, "1" to 2) and redraw, so the row updates without a refetch; other errcodes change
     * nothing.
     */
    private void submitDecision(String i, BaseQuickAdapter adapter, int position) {
        final QuestionDetailBean.ReplyBean replyBean = (QuestionDetailBean.ReplyBean) adapter.getItem(position);
        addCallList(ExpertApi.updateReplyState(String.valueOf(replyBean.getResponseId()), i, new HttpCallback<AddStatusBean>() {

            @Override
            public void onSuccess(AddStatusBean data) {
                if (data.getErrcode() == 0) {
                    if (i.equals("0")) {
                        replyBean.setState(3);
                    } else if (i.equals("1")) {
                        replyBean.setState(2);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(TxException e) {
                toast("服务器响应错误");
            }
        }));
    }

    /**
     * replyType is "0" for typed text and "1" for an uploaded voice URL. Mode 0 sends without a
     * user id, mode 1 adds the current user's id, and other modes send nothing. On success it
     * refreshes through initData and re-enables the comment button.
     */
    private void submitReply(String content, String replyType) {
        if (replyMode == 0) {
            addCallList(ExpertApi.replyQuestion(questionId, content, null, null, replyType, new HttpCallback<HttpResult>(this) {
                @Override
                public void onSuccess(HttpResult data) {
                    ToastUtils.show("回复成功");
                    initData();
                    tvComment.setEnabled(true);
                    if (!UserManager.isVoiceReplyEnabled()) {
                        showTipDialog();
                    }
                }

                @Override
                public void onError(TxException e) {
                    ToastUtils.show("回复失败");
                    if ("0".equals(replyType)) {
                        etComment.setText(content);
                    }
                    tvComment.setEnabled(true);
                }
            }));
        } else if (replyMode == 1) {
            addCallList(ExpertApi.replyQuestion(questionId, content, null, null, replyType, UserManager.getUser().getId_(),
                    new HttpCallback<HttpResult>(this) {
                        @Override
                        public void onSuccess(HttpResult data) {
                            ToastUtils.show("回复成功");
                            initData();
                            tvComment.setEnabled(true);

                            if (!UserManager.isVoiceReplyEnabled()) {
                                showTipDialog();
                            }
                        }

                        @Override
                        public void onError(TxException e) {
                            ToastUtils.show("回复失败");
                            if ("0".equals(replyType)) {
                                etComment.setText(content);
                            }
                            tvComment.setEnabled(true);
                        }
                    }));
        }
    }

    /**
     * Splits milliseconds into minutes and remaining seconds: 65000 gives 1 and 65 - 60 = 5, so
     * "01:05". Minutes are not capped, so 3700000 gives "61:40".
     */
    private String formatDuration(long millis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) -
                TimeUnit.MINUTES.toSeconds(minutes);
        return String.format("%02d:%02d", minutes, seconds);
    }
}
