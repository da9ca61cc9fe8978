package com.soltebex.prototype.baselibrary.view.listener;

/**
 * Told which entry of a list was chosen: its text and its position.
 */
public interface OnChooseListener {
    void onChoose(String item, int position);
}
