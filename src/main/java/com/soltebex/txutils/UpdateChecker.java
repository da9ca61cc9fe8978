/*
 * Checks for a newer app version. It reads the installed version code and sends it as a query
 * parameter. When the server's answer is empty, the user is told only on a manual check. Otherwise
 * a dialog offers to open the returned address with ACTION_VIEW.
 */
package com.soltebex.txutils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Asks the server whether a newer version of the app exists; its answer is the download address,
 * or empty when this version is the newest.
 */
public class UpdateChecker {

    interface UpdateService {
        @GET("app/checkUpdate/removeToken")
        MainThreadCall<HttpResult<String>> checkUpdate(@Query("versionCode") long versionCode);
    }

    /**
     * @param manual the user asked: an answer of "no update" is shown too, and errors are.
     */
    public static void checkUpdate(final Context context, final boolean manual) {
        long versionCode;
        try {
            // If the app's own package cannot be found, the method returns without making a
            // request.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        ServiceFactory.create(UpdateService.class).checkUpdate(versionCode)
                .enqueue(new HttpCallback2<HttpResult<String>>(manual) {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        final String url = result.getData();
                        // isEmpty treats both null and "" as no update.
                        if (TextUtils.isEmpty(url)) {
                            if (manual) {
                                ToastUtils.show("已是最新版本");
                            }
                            return;
                        }
                        // The context must be able to host a dialog. The negative button has no
                        // listener and only dismisses; the positive one hands the URL to whichever
                        // app handles it.
                        new AlertDialog.Builder(context)
                                .setTitle("发现新版本")
                                .setPositiveButton("更新", (dialog, which) ->
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                                .setNegativeButton("取消", null)
                                .show();
                    }
                });
    }
}
