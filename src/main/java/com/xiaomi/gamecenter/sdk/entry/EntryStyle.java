package com.xiaomi.gamecenter.sdk.entry;

/**
 * 平台灵动虚拟按钮展示样式
 * 
 *
 */
public enum EntryStyle {
	/**
	 * 简单样式
	 */
	simple, 
	/**
	 * 定制（自定义）样式
	 */
	custom
}
