/*
 * Routes an ad type to its singleton adapter through the lazily created AdSelector, attaching a
 * listener when one is given, and reports whether that type can show now.
 */
package com.ixvotec.ad;

import android.app.Activity;

public class AdRouter {

    public static Ad getAdInstance(Activity act, int type, AdListener listener) {
        return AdSelector.getInstance().getAdInstance(act, type, listener);
    }

    public static boolean isSomeoneReady(Activity act, int type) {
        return AdSelector.getInstance().isSomeoneReady(act, type);
    }

    public static class AdSelector {
        private static AdSelector instance;

        private AdSelector() {
        }

        public static AdSelector getInstance() {
            if (instance == null) {
                synchronized (AdSelector.class) {
                    if (instance == null) {
                        instance = new AdSelector();
                    }
                }
            }
            return instance;
        }

        /**
         * Type 2 maps to the image adapter and type 1 to the video adapter; any other type gives
         * null. The listener is set on a shared singleton, so it replaces any earlier one; a
         * throwing setListener is logged and the ad is still returned.
         */
        public Ad getAdInstance(Activity act, int type, AdListener listener) {
            Ad ad = null;
            if (type == BaseAdAdapter.TYPE_AD_IMAGE) {
                ad = ImageAdAdapter.getInstance();
            } else if (type == BaseAdAdapter.TYPE_AD_VIDEO) {
                ad = KsyunAdAdapter.getInstance();
            }

            if (ad != null && listener != null) {
                try {
                    ad.setListener(listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return ad;
        }

        /**
         * Passes a null listener so that checking does not replace the registered one; any
         * exception counts as not ready.
         */
        public boolean isSomeoneReady(Activity act, int type) {
            try {
                Ad ad = getAdInstance(act, type, null);
                if (ad != null && ad.canShow()) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
