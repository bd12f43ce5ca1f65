package io.flutter.embedding.android;

/** Stand-in for the Flutter embedding's KeyboardMap. */
public class KeyboardMap {
    /** A pair of key codes. */
    public static class KeyPair {
    }
}
