/*
 * Picks one banner platform from a candidate set according to a strategy type. Factory maps a Type
 * to a Strategy. Callers load per-platform settings into it with refreshConfig, then call choose
 * on candidate sets. The Normal strategy draws at random by weight, and the Prior strategy takes
 * the highest priority. Any other type gets a strategy that only logs errors.
 */
package com.valretix.bannertemp.strategy;

import android.support.annotation.NonNull;

import com.valretix.bannertemp.bean.BannerPlatformBean;
import com.valretix.common.utils.LogUtil;
import com.valretix.platform.banner.BaseBannerPlatform;

import java.util.Set;

/**
 * Define a strategy of platform choose
 */
public class BannerChooseStrategy {

    private static final String TAG = "ValretixAds_" + BannerChooseStrategy.class.getSimpleName();

    public enum Type {
        Prior, Normal, Error;
    }

    public static class Factory {
        /**
         * Each call builds a new instance, so config loaded into one strategy through
         * refreshConfig is not seen by another. Error, and any type without its own case, falls to
         * the default branch.
         */
        public static Strategy crateStrategy(@NonNull Type type) {
            switch (type) {
                case Normal:
                    return new NormalBannerStrategy();
                case Prior:
                    return new PriorBannerStrategy();
                default:
                    return new EmptyStrategy();
            }
        }
    }

    public interface Strategy {
        Type getType();

        /**
         * May return null when no candidate qualifies, and the Error strategy always returns null.
         */
        BaseBannerPlatform choose(Set<BaseBannerPlatform> candidate);

        void refreshConfig(Set<BannerPlatformBean> config);
    }

    /**
     * Fallback for unmatched types: choose always returns null, and refreshConfig ignores its
     * input after logging.
     */
    private static class EmptyStrategy implements Strategy {
        @Override
        public Type getType() {
            return Type.Error;
        }

        @Override
        public BaseBannerPlatform choose(Set<BaseBannerPlatform> candidate) {
            LogUtil.e(TAG, "Wrong Strategy");
            return null;
        }

        @Override
        public void refreshConfig(Set<BannerPlatformBean> config) {
            LogUtil.e(TAG, "Wrong Strategy");
        }
    }

}
