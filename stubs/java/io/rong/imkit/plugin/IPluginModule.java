/*
 * Stand-in for RongCloud IMKit's IPluginModule: a button of the chat input (picture, location,
 * ...). The chat fragment forwards its activity results to the plugins.
 */
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public interface IPluginModule {
    String obtainTitle(Context context);

    void onClick(Fragment currentFragment);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
