/*
 * Stand-in for the data binding compiler's generated DataBinderMapperImpl, which DataBindingUtil
 * loads (the build has no data binding compiler). It knows the app's one binding, written by
 * hand: the layout setting_activity_about_us, whose root carries the tag
 * "layout/setting_activity_about_us_0" (and its bound views "binding_1" to "binding_10"), binds
 * to com.soltebex.prototype.binding.AppInfoBinding. Both are looked up by name, as the stand-ins
 * are compiled without the app.
 */
package androidx.databinding;

import android.view.View;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String LAYOUT = "setting_activity_about_us";
    private static final String BINDING = "com.soltebex.prototype.binding.AppInfoBinding";

    private static int layoutId() {
        try {
            return Class.forName("com.soltebex.prototype.R$layout").getField(LAYOUT).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == 0 || layoutId != layoutId()) {
            return null;
        }
        try {
            return (ViewDataBinding) Class.forName(BINDING).getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot bind " + LAYOUT, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return ("layout/" + LAYOUT + "_0").equals(tag) ? layoutId() : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
