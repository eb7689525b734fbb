// Stand-in for the ad network's SDK (no network, no server): a plain placeholder so the app's ad code runs.
package com.facebook.ads;

/**
 * Holds no code or message here, unlike the SDK's AdError, which has getErrorCode() and
 * getErrorMessage().
 */
public class AdError {
}
