/*
 * Short hint about points earned (for example after sharing), shown as a toast.
 */
package com.soltebex.prototype.module.tools.score.view;

import android.content.Context;
import android.widget.Toast;

public final class ScoreHint {

    private ScoreHint() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
