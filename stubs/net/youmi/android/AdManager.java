package net.youmi.android;

/**
 * Stand-in for the ad SDK, which is not served: it keeps SuperMessage's start-up call and shows
 * no ads.
 */
public class AdManager {

	public static void init(String appId, String appSecret, int requestInterval, boolean testMode) {
	}
}
