// Stands in for the valretix ad SDK's public entry class (only its finish states are used).
package com.valretix;

public class ValretixAds {

    public enum FinishState {
        COMPLETED,
        CLICKED
    }
}
