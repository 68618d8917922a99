/*
 * Receives the outcome of an IP location lookup, called from a background thread.
 */
package com.calretro.location;

public interface IpResultListener {
    void onResult(LocationIPResult locationIPResult);
}
