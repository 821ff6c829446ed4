/*
 * A PushAppData subtype that PushDataStore.getInfoForShowNt builds from the JSON of the app it
 * picks.
 */
package com.ixvotec.internalpush.data;

public class SettingCardData extends PushAppData {
    public SettingCardData() {
    }

    public SettingCardData(String json) {
        super(json);
    }
}
