/*
 * Describes an offline purchase by order id, product code and count. writeToParcel emits these in
 * that order, MiBuyInfoOfflineCreator reads them back in the same order, and isValid checks all
 * three.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 计费相关类
 */
public class MiBuyInfoOffline implements Parcelable {
	private String cpOrderId;
	private String productCode;
	private int count;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(getCpOrderId());
		parcel.writeString(getProductCode());
		parcel.writeInt(getCount());
	}

	public int getCount() {
		return count;
	}

	public String getCpOrderId() {
		return cpOrderId;
	}
	public String getProductCode() {
		return productCode;
	}
	/**
	 * All three checks always run. The result is true only when product code and order id are both
	 * non-null and non-empty and count lies between 1 and 9999; for example, a count of 0 or 10000
	 * gives false.
	 */
	public boolean isValid() {
		boolean check_ok = true;
		check_ok &= !TextUtils.isEmpty(this.productCode);
		check_ok &= !TextUtils.isEmpty(this.cpOrderId);
		check_ok &= (this.count > 0 && this.count <= 9999);
		return check_ok;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * 
	 * @param cpOrderId
	 * CP商订单号
	 */
	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}
	/**
	 * 
	 * @param productCode
	 * 道具编码，必须值
	 */
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	public static final Creator CREATOR = new MiBuyInfoOfflineCreator();
}
