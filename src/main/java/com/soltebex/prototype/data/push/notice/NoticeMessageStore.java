/*
 * Keeps the messages as one JSON array in a private SharedPreferences file: save reads the whole
 * list, appends and writes it back.
 */
package com.soltebex.prototype.data.push.notice;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltebex.prototype.common.model.NoticeMessageBean;
import com.soltebex.txutils.TxManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The push messages received, newest last, kept across restarts.
 */
public class NoticeMessageStore {
    private static final String PREFS = "notice_messages";
    private static final Gson gson = new Gson();

    /**
     * Looks the preferences up through TxManager's context on every call.
     */
    private static SharedPreferences prefs() {
        return TxManager.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized List<NoticeMessageBean> getAll() {
        List<NoticeMessageBean> messages = gson.fromJson(prefs().getString("messages", "[]"),
                new TypeToken<List<NoticeMessageBean>>() {
                }.getType());
        // Gson yields null for stored text such as "null", so this keeps getAll from returning
        // null.
        return messages == null ? new ArrayList<>() : messages;
    }

    public static synchronized void save(NoticeMessageBean message) {
        List<NoticeMessageBean> messages = getAll();
        messages.add(message);
        // Both methods lock on the class, so two saves cannot read the same list and drop a
        // message.
        prefs().edit().putString("messages", gson.toJson(messages)).apply();
    }
}
