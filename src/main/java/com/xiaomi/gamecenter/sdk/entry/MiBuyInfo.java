package com.xiaomi.gamecenter.sdk.entry;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 计费信息
 */
public class MiBuyInfo implements Parcelable {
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
		parcel.writeBundle(extraInfo);
	}

	public int getPayType() {
		return payType;
	}

	public String getCpOrderId() {
		return cpOrderId;
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getCpUserInfo() {
		return cpUserInfo;
	}

	public void setCpUserInfo(String cpUserInfo) {
		this.cpUserInfo = cpUserInfo;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}
}
