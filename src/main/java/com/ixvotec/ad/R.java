package com.ixvotec.ad;

public final class R {
	public static final class string {
		public static final int app_name=0x7f06000f;
	}
	public static final class drawable {
		public static final int ad_corners_button=0x7f020002;

	}

}
