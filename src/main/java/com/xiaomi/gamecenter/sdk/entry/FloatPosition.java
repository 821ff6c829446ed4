/*
 * Screen corner for the floating window; only top-right exists.
 */
package com.xiaomi.gamecenter.sdk.entry;

/**
 * 悬浮窗的位置
 */
public enum FloatPosition {
	MI_TOP_RIGHT
}
