/*
 * Rebuilds a CardBuyInfoOffline from a Parcel by reading card number, password, carrier name and
 * money, then a nested MiBuyInfoOffline, in the order the writer must use.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class CardBuyInfoOfflineCreator implements Parcelable.Creator {
	/*package*/ CardBuyInfoOfflineCreator() {
		super();
	}
	public CardBuyInfoOffline readCardBuyInfoOffline(Parcel parcel) {
		CardBuyInfoOffline buyInfoFull = new CardBuyInfoOffline();
		
		buyInfoFull.setCardNumber(parcel.readString());
		buyInfoFull.setCardPass(parcel.readString());
		buyInfoFull.setCardType(CarrierType.valueOf(parcel.readString()));
		buyInfoFull.setMoney(parcel.readInt());
		
		// The nested object's class is resolved through MiBuyInfoOffline's class loader, and a
		// null written by writeParcelable comes back as null.
		buyInfoFull.setInfoOffline(parcel.readParcelable(MiBuyInfoOffline.class.getClassLoader()));
		
		return buyInfoFull;
	}

	public CardBuyInfoOffline[] newCardBuyInfoOfflineArray(int size) {
		return new CardBuyInfoOffline[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readCardBuyInfoOffline(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newCardBuyInfoOfflineArray(size);
	}
}
