package com.ixvotec.internalpush;

import android.content.Context;

import com.ixvotec.internalpush.data.PushDataStore;

/**
 * The insert screen (interstitial): the app's screen over the activity.
 */
public class InsertScreenPromotion extends PlacementPromotion {
    private static final InsertScreenPromotion sInst = new InsertScreenPromotion();

    private InsertScreenPromotion() {
        super(PushDataStore.INSERT_SCREEN, PushReporter.TYPE_INSERT_SCREEN);
    }

    public static InsertScreenPromotion getInst() {
        return sInst;
    }

    /**
     * Shows the app that the last canShow call found, over the activity that is passed.
     */
    @Override
    public void show(Context context) {
        showOver(context);
    }
}
