/*
 * Result-screen placement whose card the game draws. getInfoForShowNt makes the same pick as
 * getInfoForShow but wraps it in ResultCardData, and it gives null instead of an empty string when
 * nothing fits.
 */
package com.ixvotec.internalpush;

import android.content.Context;

import com.ixvotec.internalpush.data.PushAppData;
import com.ixvotec.internalpush.data.PushDataStore;
import com.ixvotec.internalpush.data.ResultCardData;

/**
 * The result screen's card; the game draws it from getInfoForShow.
 */
public class ResultCardPromotion extends PlacementPromotion {
    private static final ResultCardPromotion sInst = new ResultCardPromotion();

    private ResultCardPromotion() {
        super(PushDataStore.RESULT, PushReporter.TYPE_RESULT);
    }

    public static ResultCardPromotion getInst() {
        return sInst;
    }

    public ResultCardData getInfoForShowNt(Context context) {
        PushAppData app = takeForShow(context);
        return app == null ? null : new ResultCardData(app.toJson());
    }
}
