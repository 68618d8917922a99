/*
 * Starts the TalkingData analytics SDK when the app process is created, passing the TD_APPID and
 * TD_CHANNEL values that Utility.getMetaData looks up.
 */
package com.beldevia.natives;

import android.app.Application;

import com.calretro.utils.Utility;
import com.tendcloud.tenddata.TalkingDataGA;

public class MTPayApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        TalkingDataGA.init(this, Utility.getMetaData(this,  "TD_APPID"), Utility.getMetaData(this, "TD_CHANNEL"));
    }
}
