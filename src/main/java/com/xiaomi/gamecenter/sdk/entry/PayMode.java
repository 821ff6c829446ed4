package com.xiaomi.gamecenter.sdk.entry;

/**
 * 平台计费模式
 * 
 */
public enum PayMode {
	/**
	 * 离线计费模式
	 */
	offline, 
	
	/**
	 * 在线计费模式
	 */
	online
}
