/*
 * A PushAppData subtype for result cards, built either empty or from a JSON string.
 */
package com.ixvotec.internalpush.data;

public class ResultCardData extends PushAppData {
    public ResultCardData() {
    }

    public ResultCardData(String json) {
        super(json);
    }
}
