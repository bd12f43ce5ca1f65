package app.imagetask;

/** Stand-in for Sentry's JsonObjectDeserializer. */
public class ValueParser {
}
