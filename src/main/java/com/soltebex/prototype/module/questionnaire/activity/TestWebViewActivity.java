/*
 * Web page for answering a questionnaire. Until the page reports a submission, a back press asks
 * for confirmation before leaving. The page's script calls messageApp.onClick to signal
 * submission, which marks the page submitted and closes it.
 */
package com.soltebex.prototype.module.questionnaire.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import com.soltebex.prototype.baselibrary.activity.TxWebViewActivity;

public class TestWebViewActivity extends TxWebViewActivity {

  /**
   * Per instance, so each questionnaire page starts as not submitted.
   */
  private boolean submitted;

  /**
   * The title goes under "key_1" and the URL under "key_2".
   */
  public static void start(Context context, String title, String url) {
    Intent intent = new Intent(context, TestWebViewActivity.class);
    intent.putExtra("key_1", title);
    intent.putExtra("key_2", url);
    context.startActivity(intent);
  }

  @Override
  protected void initWebView() {
    super.initWebView();
    // Registers the bridge under the name the page's script uses.
    webView.addJavascriptInterface(new MessageBridge(), "messageApp");
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // While not submitted, back is consumed and replaced by the confirm dialog; after submission,
    // normal back handling applies.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && !submitted) {
      showExitConfirm();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public void showExitConfirm() {
    if (submitted) {
      finish();
    } else {
      new AlertDialog.Builder(this).setTitle("提示")
          .setMessage("您还没有提交，确认退出吗？")
          .setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
              finish();
            }
          })
          .setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          })
          .create().show();
    }
  }

  private class MessageBridge {
    @JavascriptInterface
    public void onClick(String str) { // 提交回调
      // Set before finishing, so any later back press or exit check skips the dialog.
      submitted = true;
      finish();
    }
  }

}
