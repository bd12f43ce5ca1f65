package app.adapter;

import listener.Listener;

/** Stand-in for an unidentified library adapter around a Listener. */
public class ListenerAdapter {
    public final Listener listener;

    public ListenerAdapter(Listener listener) {
        this.listener = listener;
    }
}
