/*
 * An immutable carrier of seven public fields, written by the codec in this order; nothing is
 * checked, so nulls pass through exactly as the caller set them.
 */
package app.channel2;

import java.util.Map;

/**
 * What the push channel hands to Dart (PigeonMessageCodec's last variant, tag 129): a token or a
 * tapped message, as id, name, kind, title, body, link and extras.
 */
public final class ChannelPayload {
    public final String id;
    public final String name;
    public final String kind;
    public final String title;
    public final String body;
    public final String link;
    /**
     * A raw Map: a tapped message's query parameters, or an empty map for a token.
     */
    public final Map extras;

    public ChannelPayload(String id, String name, String kind, String title, String body, String link, Map extras) {
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.title = title;
        this.body = body;
        this.link = link;
        this.extras = extras;
    }
}
