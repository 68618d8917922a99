// Stands in for the valretix ad network's event reporting: each report is logged and kept in a list instead of being sent.
package com.valretix.adutil.network;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ReportHelper {

    private static final ReportHelper INSTANCE = new ReportHelper();

    private final List<String> mSent = new ArrayList<>();

    public static ReportHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void reportVideo(Builder builder) {
        String line = "video " + builder.eventType + " " + builder.blockId + " " + builder.dspId + " " + builder.dspVersion;
        Log.i("ReportHelper", line);
        mSent.add(line);
    }

    public synchronized List<String> getSent() {
        return new ArrayList<>(mSent);
    }

    public static class Builder {
        private String eventType;
        private String blockId;
        private String dspId;
        private String dspVersion;

        public Builder setEventType(String eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder setBlockId(String blockId) {
            this.blockId = blockId;
            return this;
        }

        public Builder setDspId(String dspId) {
            this.dspId = dspId;
            return this;
        }

        public Builder setDspVersion(String dspVersion) {
            this.dspVersion = dspVersion;
            return this;
        }
    }
}
