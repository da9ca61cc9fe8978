/*
 * Contract for a themed component: apply a Resources.Theme to it and hand back its View.
 */
package com.soltebex.prototype.libcore.colorui;

import android.content.res.Resources;
import android.view.View;

public interface ColorUiInterface {

    void setTheme(Resources.Theme theme);

    View getView();

}
