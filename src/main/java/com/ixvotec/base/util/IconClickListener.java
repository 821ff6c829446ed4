/*
 * Callback that IconViewUtil runs when its placed icon is clicked.
 */
package com.ixvotec.base.util;

public interface IconClickListener {
    void OnClick();
}
