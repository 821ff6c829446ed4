package com.xiaomi.gamecenter.sdk.entry;

/**
 * 灵动显示的横竖屏显示模式
 * 
 */
public enum Orientation {
	/**
	 * 横屏模式
	 */
	horizontal, 
	/**
	 * 竖屏模式
	 */
	vertical
}
