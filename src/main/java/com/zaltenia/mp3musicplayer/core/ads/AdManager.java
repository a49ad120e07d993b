/*
 * A Builder gathers a context and test device ids, and build() passes the Builder to the private
 * constructor, which copies both references into final fields.
 */
package com.zaltenia.mp3musicplayer.core.ads;

import android.content.Context;

/**
 * Holds what the ads need: the application context and the devices that get test ads.
 */
public class AdManager {

    private final Context context;
    private final String[] testDeviceIds;

    private AdManager(Builder builder) {
        this.context = builder.context;
        this.testDeviceIds = builder.testDeviceIds;
    }

    public static class Builder {

        private Context context;
        /**
         * This defaults to an empty array, so building without calling testDeviceIds leaves a
         * zero-length array rather than null.
         */
        private String[] testDeviceIds = new String[0];

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder testDeviceIds(String[] testDeviceIds) {
            this.testDeviceIds = testDeviceIds;
            return this;
        }

        public AdManager build() {
            return new AdManager(this);
        }
    }
}
