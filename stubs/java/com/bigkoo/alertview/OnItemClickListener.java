/*
 * Stand-in for AlertView's OnItemClickListener: told which button was tapped (the index among
 * the destructive then the other buttons, -1 for cancel).
 */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
