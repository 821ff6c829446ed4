/*
 * Carries a card payment as write-only data: setters fill a card number, card pass, carrier type,
 * amount and a nested MiBuyInfoOffline, and writeToParcel flattens them into a Parcel. The class
 * has no getters or reading constructor, so CardBuyInfoOfflineCreator alone rebuilds the object
 * from the parcel.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单机游戏的充值卡计费信息
 */
public class CardBuyInfoOffline implements Parcelable {
	private String cardNumber;
	private String cardPass;
	private CarrierType cardType;
	private int money;
	private MiBuyInfoOffline infoOffline;

	/**
	 * Android looks up this static CREATOR field by name when it unparcels the class.
	 */
	public static final Creator CREATOR = new CardBuyInfoOfflineCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the fields in the order CardBuyInfoOfflineCreator.readCardBuyInfoOffline reads them.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(cardNumber);
		parcel.writeString(cardPass);
		// The carrier type goes in as its enum name string, so setCardType must be called before
		// writing, because toString on a null cardType throws.
		parcel.writeString(cardType.toString());
		parcel.writeInt(money);
		// The nested info is written with flags 0; writeParcelable also accepts a null value.
		parcel.writeParcelable(infoOffline, 0);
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

	public void setInfoOffline(MiBuyInfoOffline infoOffline) {
		this.infoOffline = infoOffline;
	}
}
