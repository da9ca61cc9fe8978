/*
 * Sends the user to a fixed destination in an external map app, or to a web map in the browser
 * when the app is missing. A bottom popup offers two map apps, and picking one calls the matching
 * open method. That method checks the app's package through PackageManager, then either starts the
 * app with a URI carrying the fixed coordinates and title, or asks in a dialog whether to open the
 * web version. The popup dims the host window while shown and restores it on dismiss, so the
 * Context given must be an Activity. OpenMap skips the popup and picks the first installed app in
 * a fixed order.
 */
package com.soltebex.prototype.module.tools.map.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltebex.prototype.R;

import java.net.URISyntaxException;

public class ShareMap {

    /**
     * Used only by the Gaode browser link in setUrl; the Gaode app intent passes the title as its
     * address instead.
     */
    String GaoDePoi = "B00190B48R";//高德地图的POI

    //百度，高德，腾讯地图
    private int BAIDUMAP = 101;
    /**
     * These codes only tell setUrl which web link to build; TENGXUNMAP builds none.
     */
    private int GAODEMAP = 102;
    private int TENGXUNMAP = 103;

    private String MyPacketName = "";    //调用端包名
    /**
     * Sent as the marker title, and for Gaode and Tencent also as the address text.
     */
    private String title = "示例健康中心";     //标记点名称
    private String content = "";    //服务请求内容


    //坐标点地址（即终点地址）
    private double Baidu_X = 32.063663;
    /**
     * Each map service gets its own coordinate pair for the one destination, and every URL puts
     * the X value first and the Y value second.
     */
    private double Baidu_Y = 118.790065;

    //坐标点地址（即终点地址）
    private double Gaode_X = 32.0573759028;
    private double Gaode_Y = 118.7835901105;

    //坐标点地址（即终点地址）
    private double Googel_X = 32.0574051326;
    private double Googel_Y = 118.7836135304;

    //app名称
    private String MyAppName = "示例健康中心客户端";

    /**
     * Order matters: the popup's click handler maps position 0 to Gaode and 1 to Baidu, so
     * reordering this array needs the switch changed too.
     */
    private String[] strs = {"高德地图", "百度地图"};

    private PopupWindow popupWindow;
    private Context context;


    public ShareMap(Context context) {
        super();
        this.context = context;
        // The popup is built once here and reused by every showPopwindow call.
        initPopUpWindow();
    }

    /**
     * 显示PopWindow
     */
    public void showPopwindow(View parent) {
        // Dims the host window to 0.7 opacity before showing; the dismiss listener set in
        // initPopUpWindow brings it back to 1.
        setAlpha(0.7f);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Tries Baidu, then Gaode, then Google. With none installed it still calls OpenAMapMap, which
     * then finds Gaode missing and offers the browser dialog.
     */
    public void OpenMap(Context context) {
        if (isInstallByread("com.baidu.BaiduMap")) {
            OpenBaiduMap(context);
        } else if (isInstallByread("com.autonavi.minimap")) {
            OpenAMapMap(context);
        } else if (isInstallByread("com.google.android.apps.maps")) {
            Log.e("地图", "Google地图客户端已经安装");
            OpenGoogleMap(context);
        } else {
            OpenAMapMap(context);
        }
    }

    /**
     * 打开百度地图并标注指定位置
     *
     * @param context 上下文
     */
    public void OpenBaiduMap(Context context) {
        try {
            if (isInstallByread("com.baidu.BaiduMap")) {
                // Intent.getIntent parses an intent: URI whose scheme and target package sit
                // between #Intent; and end. A malformed string throws URISyntaxException, which is
                // handled below by falling back to Gaode.
                Intent intent = Intent.getIntent("intent://map/marker?" +
                        "location=" + Baidu_X + "," + Baidu_Y   //终点
                        + "&title=" + title + "&content=" + content +
                        "&src=thirdapp.marker.yourCompanyName.yourAppName#Intent;scheme=bdapp;" +
                        "package=com.baidu.BaiduMap;end");
                Log.e("地图", "百度地图客户端已经安装");
                context.startActivity(intent);
            } else {
                Log.e("地图", "没有安装百度地图客户端");
                openDialog(context, "百度地图", BAIDUMAP);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
            OpenAMapMap(context);
        }
    }


    /**
     * 打开高德地图并显示指定地址
     */
    public void OpenAMapMap(Context context) {
        try {
            if (isInstallByread("com.autonavi.minimap")) {
                // Gaode's own URI scheme, with setPackage limiting the intent to that app. The
                // addr parameter is the title text rather than coordinates.
                Intent intent = new Intent("android.intent.action.VIEW",
                        android.net.Uri.parse("androidamap://viewGeo?sourceApplication="
                                + MyAppName + "&addr=" + title + "&level=1&dev=0"));
                intent.setPackage("com.autonavi.minimap");
                Log.e("地图", "高德地图客户端已经安装");
                context.startActivity(intent);
            } else {
                Log.e("地图", "没有安装高德地图客户端");
                openDialog(context, "高德地图", GAODEMAP);
            }
        } catch (Exception e) {
            // Any failure while building or starting the intent falls back to the same browser
            // offer under a generic map name.
            openDialog(context, "地图", GAODEMAP);
        }
    }

    /**
     * 打开腾讯地图（网页形式）
     */
    public void OpenQQMAPMap(Context context) {
        // Makes no app check: it always opens the Tencent web marker in the browser, using the
        // Gaode coordinate pair.
        String url = "http://apis.map.qq.com/uri/v1/marker?marker=coord:" +
                Gaode_X + "," + Gaode_Y + ";title:" + title + ";addr:" + title +
                "&referer=myapp";
        openBrowser(context, url);
    }

    /**
     * 打开Google地图
     */
    public void OpenGoogleMap(Context context) {
        //参数mrt是查询的类型 mrt=loc为地名查询
        Uri mapUri = Uri.parse("http://ditu.google.cn/maps?hl=zh&mrt=loc&q=" + Googel_X + "," + Googel_Y + "(" + title + ")");
        Intent mapit = new Intent(Intent.ACTION_VIEW, mapUri);
        mapit.addFlags(0);
        // The Maps activity is named explicitly. The start is skipped when the package is absent,
        // so the call then does nothing.
        mapit.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        if (isInstallByread("com.google.android.apps.maps")) {
            context.startActivity(mapit);
        }
    }



    /**
     * 打开链接
     */
    public void setUrl(Context context, int maptype) {
        String url = "";
        // Only the Baidu and Gaode codes build a link here.
        if (maptype == BAIDUMAP) {
            url = "http://api.map.baidu.com/marker?location=" +
                    Baidu_X + "," + Baidu_Y + "&title=" + title + "&content=" + content +
                    "&output=html&src=yourComponyName|yourAppName";
        } else if (maptype == GAODEMAP) {
            url = "http://m.amap.com/?pid=" + GaoDePoi;
        } else if (maptype == TENGXUNMAP) {
        }
        openBrowser(context, url);
    }

    /**
     * 判断有没有安装相应的客户端(通过包名检索)
     */
    public boolean isInstallByread(String packagename) {
        // Asks PackageManager whether the package is installed.
        try {
            // An unknown package throws NameNotFoundException, which is the only signal used; flag
            // 0 requests no extra package details.
            context.getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 如果手机没有安装地图客户端，那么弹出Dialog选择是否通过浏览器打开网页版
     *
     * @param context 上下文
     * @param mapName 地图名字
     */
    private void openDialog(final Context context, String mapName, final int maptype) {
        // The positive button opens the web link for the given map code; the negative button just
        // closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("提示：")
                .setMessage("手机中未安装" + mapName + "应用，需要使用浏览器打开？")
                .setPositiveButton(R.string.hospital_dialog_open, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //打开浏览器
                        setUrl(context, maptype);
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .show();
    }


    /**
     * 浏览器打开链接
     */
    private void openBrowser(Context context, String httpurl) {
        Uri uri = Uri.parse(httpurl);
        // An implicit VIEW intent, so the system chooses which app handles the link.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);

    }

    /**
     * 初始化View
     */
    private void initPopUpWindow() {
        // 利用layoutInflater获得View
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.hospital_popupwindow_listview, null);
        //加载地图类型
        ListView lv_popwindow_content = (ListView) contentView
                .findViewById(R.id.lv_popwindow_content);
        // The rows come straight from strs, so list positions match that array's indexes.
        lv_popwindow_content.setAdapter(new ArrayAdapter(context, R.layout.hospital_item_listview_popwindow, strs));

        TextView tv_cancel = (TextView) contentView
                .findViewById(R.id.tv_cancel);
        lv_popwindow_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        OpenAMapMap(context);
                        break;
                    case 1:
                        OpenBaiduMap(context);
                        break;
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });

        // Passing focusable as true lets the popup take key and touch focus, so the back key
        // closes it.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Setting a background drawable lets the popup be dismissed by a touch outside it or by
        // back on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.hospital_AnimBottom);

        // Touches on the content that the list or the cancel view do not consume close the popup.
        // Returning false leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from cancel, a touch or back, undoing the
                // dimming from showPopwindow.
                setAlpha(1f);

            }
        });
    }

    public void setAlpha(float alpha) {
        // The cast throws ClassCastException unless the constructor received an Activity. The
        // alpha applies to the whole window: 0.7 leaves it at 70% opacity.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

}
