package com.soltebex.prototype.toolUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.soltebex.prototype.R;

/**
 * Shows one fragment in the activity's R.id.fl_content and hides the others there; a fragment is
 * added the first time and only shown after that, so it keeps its state; a hidden fragment is
 * paused and resumes when it shows again (its onResume runs each time it is switched to).
 */
public class FragmentSwitcher {
    public static void switchFragment(Fragment fragment, FragmentActivity activity) {
        if (fragment == null) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment shown : manager.getFragments()) {
            if (shown != fragment && shown.getId() == R.id.fl_content) {
                transaction.hide(shown);
                transaction.setMaxLifecycle(shown, Lifecycle.State.STARTED);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        transaction.commit();
    }
}
