/*
 * Stand-in for RongCloud IMKit's ImagePlugin: lets the user pick a picture with the system's
 * picker and sends it as an image message in the open conversation.
 */
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class ImagePlugin implements IPluginModule {
    private static final int REQUEST_IMAGE = 0x5201;
    private ConversationFragment fragment;

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment) {
        if (currentFragment instanceof ConversationFragment) {
            fragment = (ConversationFragment) currentFragment;
            // The system content picker returns one picture, whereas IMKit's image plugin opens
            // its own album screen for choosing pictures.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            fragment.startActivityForResult(intent, REQUEST_IMAGE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK || data == null
                || data.getData() == null || fragment == null) {
            return;
        }
        Uri image = data.getData();
        RongIM.getInstance().sendMessage(Message.obtain(fragment.getTargetId(), fragment.getConversationType(),
                ImageMessage.obtain(image, image)));
    }
}
