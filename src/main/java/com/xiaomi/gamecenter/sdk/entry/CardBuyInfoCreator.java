/*
 * Rebuilds a CardBuyInfo from a Parcel, reading card number, password, carrier, money, order id
 * and user info in that fixed order; the writer must use exactly the same order.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class CardBuyInfoCreator implements Parcelable.Creator {
	/*package*/ CardBuyInfoCreator() {
		super();
	}
	public CardBuyInfo readCardBuyInfo(Parcel parcel) {
		CardBuyInfo buyInfoFull = new CardBuyInfo();
		
		buyInfoFull.setCardNumber(parcel.readString());
		buyInfoFull.setCardPass(parcel.readString());
		// The carrier travels as its constant name, and valueOf throws on null or on a name that
		// matches no constant.
		buyInfoFull.setCardType(CarrierType.valueOf(parcel.readString()));
		buyInfoFull.setMoney(parcel.readInt());
		
		buyInfoFull.setCpOrderId(parcel.readString());
		buyInfoFull.setCpUserInfo(parcel.readString());
		
		return buyInfoFull;
	}

	public CardBuyInfo[] newCardBuyInfoArray(int size) {
		return new CardBuyInfo[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readCardBuyInfo(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newCardBuyInfoArray(size);
	}
}
