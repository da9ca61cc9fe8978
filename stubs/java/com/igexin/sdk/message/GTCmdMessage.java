/*
 * Stand-in for Getui's command result message.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
