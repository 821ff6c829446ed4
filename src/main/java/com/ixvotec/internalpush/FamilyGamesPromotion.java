package com.ixvotec.internalpush;

import android.content.Context;

import com.ixvotec.internalpush.data.PushAppData;
import com.ixvotec.internalpush.data.PushDataStore;

/**
 * The family games card and its red dot; the game draws the card from getInfoForShow.
 */
public class FamilyGamesPromotion extends PlacementPromotion {
    private static final FamilyGamesPromotion sInst = new FamilyGamesPromotion();

    private FamilyGamesPromotion() {
        super(PushDataStore.FAMILY, PushReporter.TYPE_FAMILY);
    }

    public static FamilyGamesPromotion getInst() {
        return sInst;
    }

    public boolean canShowRedDot(Context context) {
        return PushDataStore.getInstance(context).canShowRedDot(PushDataStore.FAMILY);
    }

    /**
     * Whether the family app's priority is above the setting app's (any when there is no setting app).
     */
    public boolean isRedDotPriorityHigherThanSetting(Context context) {
        PushDataStore store = PushDataStore.getInstance(context);
        PushAppData family = store.pick(PushDataStore.FAMILY, -1, null);
        PushAppData setting = store.pick(PushDataStore.SETTING, -1, null);
        return family != null && (setting == null || family.getPriority() > setting.getPriority());
    }

    /**
     * The family card has no scene or player type.
     */
    public boolean canShowFamilyCard(Context context) {
        return canShow(context, -1, null);
    }
}
