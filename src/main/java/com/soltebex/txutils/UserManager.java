/*
 * Exposes the signed-in user to the newer screens by forwarding every call to UserSession. Patient
 * and doctor getters both parse the one stored user record, so which view is meaningful depends on
 * UserSession's isDoctor flag. Several names return the same data: getUser, getPatient and
 * getMember give the patient view, and getDoctor, getCurrentUser and getPermission give the doctor
 * view. The save variants all write that single record.
 */
package com.soltebex.txutils;

import com.soltebex.txutils.network.model.TxDoctor;
import com.soltebex.txutils.network.model.TxPatient;

/**
 * The signed-in user as the newer screens read it; the session itself is UserSession's.
 */
public class UserManager {
    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    /** Where a changed user record is saved. */
    public static UserManager getUserStore() {
        return instance;
    }

    public static UserSession getConfig() {
        return UserSession.getInstance();
    }

    public static boolean isLogin() {
        return UserSession.isLoggedIn();
    }

    public static boolean isDoctor() {
        return UserSession.isDoctor();
    }

    public static boolean isExpert() {
        return isDoctor();
    }

    /**
     * This also returns true when nobody is signed in, because it is only the negation of the
     * doctor flag.
     */
    public static boolean isPatient() {
        return !isDoctor();
    }

    public static TxPatient getUser() {
        return UserSession.getPatient();
    }

    public static TxPatient getPatient() {
        return UserSession.getPatient();
    }

    public static TxPatient getMember() {
        return UserSession.getPatient();
    }

    public static TxDoctor getDoctor() {
        return UserSession.getDoctor();
    }

    /** The signed-in doctor; null for a patient. */
    public static TxDoctor getExpert() {
        // Unlike getDoctor, this checks the role flag first, so a patient's record is never
        // returned parsed as a doctor.
        return isDoctor() ? UserSession.getDoctor() : null;
    }

    public static TxDoctor getCurrentUser() {
        return UserSession.getDoctor();
    }

    public static TxDoctor getPermission() {
        return UserSession.getDoctor();
    }

    /** A patient who manages his company's employees. */
    public static boolean isAdmin() {
        TxPatient patient = getPatient();
        // Only a stored value of exactly 1 counts; with no record, the result is false.
        return patient != null && patient.getIsManager() == 1;
    }

    /** A doctor allowed to answer by voice. */
    public static boolean isVoiceReplyEnabled() {
        TxDoctor doctor = getDoctor();
        return doctor != null && doctor.getReplyPermission() == 1;
    }

    /** Doctors' passwords travel hashed. */
    public static boolean isEncryptPassword() {
        return isDoctor();
    }

    /**
     * Picks the record by role, so a doctor's id comes from the doctor view; with no stored record
     * the result is null.
     */
    public String getId_() {
        if (isDoctor()) {
            TxDoctor doctor = getDoctor();
            return doctor == null ? null : doctor.getId_();
        }
        TxPatient patient = getPatient();
        return patient == null ? null : patient.getId_();
    }

    public int getEapFlag() {
        TxDoctor doctor = getDoctor();
        // Gives 0 when there is no record.
        return doctor == null ? 0 : doctor.getEapFlag();
    }

    public String getToken() {
        return UserSession.getInstance().getToken();
    }

    /**
     * Both save overloads write the same slot, so saving a patient replaces a stored doctor record
     * and the reverse.
     */
    public void save(TxPatient patient) {
        UserSession.getInstance().setPatient(patient);
    }

    public void save(TxDoctor doctor) {
        UserSession.getInstance().setDoctor(doctor);
    }

    public void setUser(TxPatient patient) {
        save(patient);
    }

    public void savePatient(TxPatient patient) {
        save(patient);
    }

    public void saveUser(TxDoctor doctor) {
        save(doctor);
    }
}
