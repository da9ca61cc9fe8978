/*
 * Stand-in for EasyPopup's EasyPopup: the ready-to-use popup, made by create().
 */
package com.zyyoona7.popup;

public class EasyPopup extends BasePopup<EasyPopup> {

    public static EasyPopup create() {
        return new EasyPopup();
    }
}
