/*
 * A Parcelable that carries a prepaid-card purchase: card number and password, carrier type,
 * amount, and the caller's order id and user info, filled through setters. writeToParcel flattens
 * the fields one by one, and CREATOR rebuilds the object on the receiving side.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 充值卡计费信息
 */
public class CardBuyInfo implements Parcelable {
	private String cardNumber;
	private String cardPass;
	private CarrierType cardType;
	private int money;
	private String cpOrderId;
	private String cpUserInfo;

	public static final Creator CREATOR = new CardBuyInfoCreator();

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds no file descriptors.
		return 0;
	}

	/**
	 * Writes the fields in the order CardBuyInfoCreator.readCardBuyInfo reads them.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(cardNumber);
		parcel.writeString(cardPass);
		// The carrier type travels as its toString text, so cardType must be set before parceling
		// and the reading side has to map that string back to a CarrierType.
		parcel.writeString(cardType.toString());
		parcel.writeInt(money);
		parcel.writeString(cpOrderId);
		parcel.writeString(cpUserInfo);
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setCardPass(String cardPass) {
		this.cardPass = cardPass;
	}

	public void setCardType(CarrierType cardType) {
		this.cardType = cardType;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setCpUserInfo(String cpUserInfo) {
		this.cpUserInfo = cpUserInfo;
	}
}
