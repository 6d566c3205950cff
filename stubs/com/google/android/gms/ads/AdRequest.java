package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest, which no registry here serves: the members the app
 * calls, and nothing is requested.
 */
public class AdRequest {

	public static class Builder {

		/**
		 * The device ID is ignored; the real builder records it so that device is served test ads.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
