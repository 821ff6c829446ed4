/*
 * Holds one purchase request (order id, product code, count, user info, amount and an optional
 * Bundle of extras) and writes it to a Parcel in the order that MiBuyInfoCreator reads it. Every
 * field except payType has a setter.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 计费信息
 */
public class MiBuyInfo implements Parcelable {
	/**
	 * payType has no setter, so it stays 0 unless other code in this package assigns it; it is
	 * written first.
	 */
	int payType;
	private String cpOrderId;
	private String productCode;
	private int count;
	private String cpUserInfo;
	private int amount;
	private Bundle extraInfo;

	public static final Creator CREATOR = new MiBuyInfoCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the fields in the order MiBuyInfoCreator.readMiBuyInfo reads them.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(payType);
		parcel.writeString(cpOrderId);
		parcel.writeString(productCode);
		parcel.writeInt(count);
		parcel.writeString(cpUserInfo);
		parcel.writeInt(amount);
		// writeBundle accepts null, so extraInfo can be left unset.
		parcel.writeBundle(extraInfo);
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCpUserInfo(String cpUserInfo) {
		this.cpUserInfo = cpUserInfo;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}
}
