/*
 * Told when a promotion closes after a click or the close control.
 */
package com.ixvotec.internalpush;

public interface PushListener {
    void onClose();
}
