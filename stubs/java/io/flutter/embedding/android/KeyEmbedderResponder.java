package io.flutter.embedding.android;

import android.view.KeyEvent;

/** Stand-in for the Flutter embedding's KeyEmbedderResponder; the embedder key protocol needs the engine. */
public class KeyEmbedderResponder {
    public static void a(KeyEmbedderResponder responder, KeyboardMap.KeyPair pair, KeyEvent event) {
        throw new UnsupportedOperationException("no Flutter engine here");
    }
}
