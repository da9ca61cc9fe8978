package com.soltebex.txutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.soltebex.txutils.network.model.TxDoctor;
import com.soltebex.txutils.network.model.TxPatient;

/**
 * The signed-in user and the app's start-up choices, kept in shared preferences so that they
 * survive a restart.
 */
public class UserSession {
    private static final String PREFS = "tx_user_session";
    private static final UserSession instance = new UserSession();
    private static final Gson gson = new Gson();

    public static UserSession getInstance() {
        return instance;
    }

    private static SharedPreferences prefs() {
        return TxManager.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isFirstOpen() {
        return prefs().getBoolean("firstOpen", true);
    }

    public static void setFirstOpen(boolean firstOpen) {
        prefs().edit().putBoolean("firstOpen", firstOpen).apply();
    }

    public static boolean hasChosenType() {
        return prefs().getBoolean("hasChosenType", false);
    }

    public static void setHasChosenType(boolean chosen) {
        prefs().edit().putBoolean("hasChosenType", chosen).apply();
    }

    public static boolean isDoctor() {
        return prefs().getBoolean("isDoctor", false);
    }

    public static void setIsDoctor(boolean doctor) {
        prefs().edit().putBoolean("isDoctor", doctor).apply();
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(instance.getToken());
    }

    public String getToken() {
        return prefs().getString("key_token", "");
    }

    public void setToken(Context context, String token) {
        prefs().edit().putString("key_token", token).apply();
    }

    /** The signed-in user's record, read as a patient; null when signed out. */
    public static TxPatient getPatient() {
        return gson.fromJson(prefs().getString("user", null), TxPatient.class);
    }

    public static TxPatient getUser() {
        return getPatient();
    }

    public void setPatient(TxPatient patient) {
        prefs().edit().putString("user", gson.toJson(patient)).apply();
    }

    /** The signed-in user's record, read as a doctor; null when signed out. */
    public static TxDoctor getDoctor() {
        return gson.fromJson(prefs().getString("user", null), TxDoctor.class);
    }

    public void setDoctor(TxDoctor doctor) {
        prefs().edit().putString("user", gson.toJson(doctor)).apply();
    }

    public String getRongyunToken() {
        return prefs().getString("rongyunToken", "");
    }

    public void setRongyunToken(String token) {
        prefs().edit().putString("rongyunToken", token).apply();
    }

    /**
     * Signs the user out: token, user and chat token go; the start-up choices stay.
     */
    public void clearUser() {
        prefs().edit().remove("key_token").remove("user").remove("rongyunToken").apply();
    }
}
