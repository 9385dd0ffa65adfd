// Stand-in for the ad service's AdRequest: the app only builds one and hands it to the ads.
package com.google.android.gms.ads;

/**
 * Builder takes no options, unlike the real one.
 */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
