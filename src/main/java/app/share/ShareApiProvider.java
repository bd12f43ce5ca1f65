/*
 * Exposes the shared SocialShareApi instance as a constant to every implementer.
 */
package app.share;

public interface ShareApiProvider {
    SocialShareApi api = SocialShareApi.INSTANCE;
}
