/*
 * Family-game card, read from JSON exactly as PushAppData reads it.
 */
package com.ixvotec.internalpush.data;

public class FamilyGameCardData extends PushAppData {
    public FamilyGameCardData() {
    }

    public FamilyGameCardData(String json) {
        super(json);
    }
}
