package com.soltebex.prototype;

/**
 * State shared between screens while the app runs: video meetings under way and the last answers
 * of the test pages.
 */
public class AppState {
    /** The talk being shown has no appointment time yet. */
    public static boolean appointTimeEmpty;
    /** A doctor's video talk is open. */
    public static boolean inVideoMeeting;
    /** A patient's EAP video call, started from its detail, is open. */
    public static boolean inVideoCall;
    /** A patient's EAP video meeting, started from the list, is open. */
    public static boolean inMeeting;
    /** "false" once a test advice has been submitted. */
    public static String flag;
    /** "true" when the doctor's test page has been answered. */
    public static String state;
}
