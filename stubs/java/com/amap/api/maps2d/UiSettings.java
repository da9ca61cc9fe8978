/*
 * Stand-in for the map's UI settings (com.amap.api:map2d 6.0.0's UiSettings works through the map
 * engine; this class comes before the jar on the class path): the one setting the app sets.
 */
package com.amap.api.maps2d;

public final class UiSettings {
    private boolean myLocationButtonEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
