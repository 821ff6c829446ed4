package com.xiaomi.gamecenter.sdk.entry;

/**
 * Readers rebuild the carrier from its name with valueOf, so renaming a constant breaks existing
 * parcels.
 */
public enum CarrierType {
	/**
	 * 中国移动
	 */
	CMCC, 
	/**
	 * 中国联通
	 */
	UNICOM, 
	/**
	 * 中国电信
	 */
	TELECOM
}
