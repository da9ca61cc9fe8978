/*
 * Binds an app-info screen: a version string and an AppInfoBean fill a logo image, nine text views
 * and three click handlers. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the view groups
 * whose bits are set. Bit 4, set by invalidateAll from the constructor, forces both groups. The
 * nested listener classes forward clicks to the bound AppInfoBean; each is created once and
 * re-pointed on every pass.
 */
package com.soltebex.prototype.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.prototype.baselibrary.widget.ImageLoaderHelper;
import com.soltebex.prototype.module.setting.model.AppInfoBean;
import com.soltebex.txutils_ui.BounceScrollView;

public class AppInfoBinding extends ViewDataBinding {

    /**
     * Both are null: the layout has no included layouts and no extra id-only views to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final BounceScrollView scrollView;
    private final ImageView logoView;
    private final TextView wechatText;
    private final TextView nameText;
    private final TextView phoneText;
    private final TextView addressText;
    private final TextView mailText;
    private final TextView postCodeText;
    private final TextView websiteText;
    private final TextView weiboText;
    /**
     * This is the only public view, so callers can reach the version text directly.
     */
    public final TextView versionText;
    // variables
    private String versionName;
    private AppInfoBean appInfo;
    /**
     * The listener instances are created lazily in executeBindings and kept for later passes.
     */
    private WechatClickListener wechatListener;
    private WebsiteClickListener websiteListener;
    private PhoneClickListener phoneListener;
    // dirty bits: 1 = version, 2 = app info, 4 = everything
    private long dirtyFlags = -1;


    public AppInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Maps the 11 tagged views of the root into an array by binding index, and the casts below
        // rely on those indices: for example, index 3 is the version text and index 10 the WeChat
        // text.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.scrollView = ( BounceScrollView ) bindings[ 0 ];
        // Each view's tag is cleared after mapping, because the layout's binding tags are only
        // needed to find the views.
        this.scrollView.setTag(null);
        this.logoView = (ImageView) bindings[ 1 ];
        this.logoView.setTag(null);
        this.wechatText = ( TextView ) bindings[ 10 ];
        this.wechatText.setTag( null );
        this.nameText = ( TextView ) bindings[ 2 ];
        this.nameText.setTag( null );
        this.phoneText = ( TextView ) bindings[ 4 ];
        this.phoneText.setTag( null );
        this.addressText = ( TextView ) bindings[ 5 ];
        this.addressText.setTag( null );
        this.mailText = ( TextView ) bindings[ 6 ];
        this.mailText.setTag( null );
        this.postCodeText = ( TextView ) bindings[ 7 ];
        this.postCodeText.setTag( null );
        this.websiteText = ( TextView ) bindings[ 8 ];
        this.websiteText.setTag( null );
        this.weiboText = ( TextView ) bindings[ 9 ];
        this.weiboText.setTag( null );
        this.versionText = ( TextView ) bindings[ 3 ];
        this.versionText.setTag( null );

        // setRootTag links the root to this binding, and invalidateAll then marks everything dirty
        // so that the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 4 alone marks all views, because both masks, 6 and 5,
            // include it.
            dirtyFlags = 1 << 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is pending; executeBindings resets the field to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a layout variable by its property id: 2 the version, 1 the app info.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setVersion((String) variable);
        } else if (1 == variableId) {
            setAppInfo((AppInfoBean) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * No observable field is bound, so no field change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setVersion(String version) {
        this.versionName = version;
        synchronized(this) {
            // Only bit 1 is set, so the next pass rewrites just the version text.
            dirtyFlags |= 1 << 0;
        }
        // 2 is the version's property id, matching setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setAppInfo(AppInfoBean appInfo) {
        this.appInfo = appInfo;
        synchronized(this) {
            // Bit 2 marks the app-info views; since 2 & 5 is 0, the version text is not rewritten
            // for this change.
            dirtyFlags |= 1 << 1;
        }
        // 1 is the app info's property id, matching setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets a bit that the next pass handles.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String versionName = this.versionName;
        AppInfoBean appInfo = this.appInfo;
        // All of these locals start null; if appInfo is null they stay null and are applied as
        // such, which also removes the three click listeners.
        WechatClickListener appInfoOnWechatAndroidViewViewOnClickListener = null;
        String appInfoPhone = null;
        String appInfoAddress = null;
        WebsiteClickListener appInfoOnWebsiteAndroidViewViewOnClickListener = null;
        String appInfoMail = null;
        String appInfoWebsite = null;
        String appInfoMpweixin = null;
        String appInfoLogo = null;
        PhoneClickListener appInfoOnPhoneAndroidViewViewOnClickListener = null;
        String appInfoWeibo = null;
        String appInfoName = null;
        String appInfoPost_code = null;

        // Mask 6 is bits 2 and 4: the app info changed or everything was invalidated.
        if ((dirtyFlags & 6) != 0) {
            if (appInfo != null) {
                appInfoPhone = appInfo.getPhone();
                appInfoWeibo = appInfo.getWeibo();
                appInfoMpweixin = appInfo.getMpweixin();
                appInfoName = appInfo.getName();
                appInfoPost_code = appInfo.getPost_code();
                // Each listener is created once and re-pointed by bind on later passes.
                if (wechatListener == null) {
                    wechatListener = new WechatClickListener();
                }
                appInfoOnWechatAndroidViewViewOnClickListener = wechatListener.bind(appInfo);
                appInfoMail = appInfo.getMail();
                if (websiteListener == null) {
                    websiteListener = new WebsiteClickListener();
                }
                appInfoOnWebsiteAndroidViewViewOnClickListener = websiteListener.bind(appInfo);
                appInfoWebsite = appInfo.getWebsite();
                appInfoAddress = appInfo.getAddress();
                appInfoLogo = appInfo.getLogo();
                if (phoneListener == null) {
                    phoneListener = new PhoneClickListener();
                }
                appInfoOnPhoneAndroidViewViewOnClickListener = phoneListener.bind(appInfo);
            }
        }
        // Checked again with the same mask, so the views are updated even when appInfo is null,
        // and the null values are applied.
        if ((dirtyFlags & 6) != 0) {
            ImageLoaderHelper.loadImage(this.logoView, appInfoLogo);
            this.wechatText.setOnClickListener(appInfoOnWechatAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.wechatText, appInfoMpweixin);
            TextViewBindingAdapter.setText(this.nameText, appInfoName);
            this.phoneText.setOnClickListener(appInfoOnPhoneAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.phoneText, appInfoPhone);
            TextViewBindingAdapter.setText(this.addressText, appInfoAddress);
            TextViewBindingAdapter.setText(this.mailText, appInfoMail);
            TextViewBindingAdapter.setText(this.postCodeText, appInfoPost_code);
            this.websiteText.setOnClickListener(appInfoOnWebsiteAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.websiteText, appInfoWebsite);
            TextViewBindingAdapter.setText(this.weiboText, appInfoWeibo);
        }
        // Mask 5 is bits 1 and 4: the version changed or everything was invalidated. For example,
        // after only setVersion the flags are 1, so 1 & 5 updates this text while 1 & 6 skips the
        // block above.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.versionText, versionName);
        }
    }
    /**
     * Forwards clicks on the phone text to the bound AppInfoBean's onPhoneClick.
     */
    public static class PhoneClickListener implements View.OnClickListener{
        private AppInfoBean appInfo;
        public PhoneClickListener bind(AppInfoBean value) {
            this.appInfo = value;
            // Returns null for a null bean, so the view ends up with no listener. executeBindings
            // only calls bind with a non-null bean, so onClick runs with a bean set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.appInfo.onPhoneClick(arg0);
        }
    }

    /**
     * Forwards clicks on the website text to onWebsiteClick of the bound bean.
     */
    public static class WebsiteClickListener implements View.OnClickListener{
        private AppInfoBean appInfo;
        public WebsiteClickListener bind(AppInfoBean value) {
            this.appInfo = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.appInfo.onWebsiteClick(arg0);
        }
    }

    /**
     * Forwards clicks on the WeChat text to the bean's onClipWechat.
     */
    public static class WechatClickListener implements View.OnClickListener{
        private AppInfoBean appInfo;
        public WechatClickListener bind(AppInfoBean value) {
            this.appInfo = value;
            // Follows the same null rule as the phone listener's bind.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.appInfo.onClipWechat(arg0);
        }
    }
}
