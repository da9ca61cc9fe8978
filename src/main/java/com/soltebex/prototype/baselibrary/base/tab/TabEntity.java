/*
 * Holds one tab's title and its selected and unselected icon values, and hands them to the flyco
 * tab layout through the CustomTabEntity getters.
 */
package com.soltebex.prototype.baselibrary.base.tab;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    /**
     * The fields are public and mutable, and the getters read them on each call, so later
     * assignments show through.
     */
    public String title;
    public int selectedIcon;
    public int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
