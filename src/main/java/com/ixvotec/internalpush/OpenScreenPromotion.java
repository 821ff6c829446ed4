package com.ixvotec.internalpush;

import android.content.Context;

import com.ixvotec.internalpush.data.PushDataStore;

/**
 * The open screen: the app's screen over the activity.
 */
public class OpenScreenPromotion extends PlacementPromotion {
    private static final OpenScreenPromotion sInst = new OpenScreenPromotion();

    private OpenScreenPromotion() {
        super(PushDataStore.OPEN_SCREEN, PushReporter.TYPE_OPEN_SCREEN);
    }

    public static OpenScreenPromotion getInst() {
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
