/*
 * A server choice sent through parcels by constant name, so renaming a constant breaks reading.
 */
package com.xiaomi.gamecenter.sdk.entry;

/**
 * 服务器环境选择：线上或沙箱
 * 
 */
public enum ServerEnvironment {
	ONLINE,
	SANDBOX
}
