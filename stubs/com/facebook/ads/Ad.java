// Stand-in for the Facebook Audience Network SDK, which no registry here serves: not the real SDK.
package com.facebook.ads;

/**
 * An ad, as the listener callbacks hand it on.
 */
public interface Ad {
}
