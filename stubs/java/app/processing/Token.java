// Stand-in for a video session's token, compared by identity.
package app.processing;

public interface Token {
}
