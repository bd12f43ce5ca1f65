package reflection;

/** Stand-in for Gson's ObjectConstructor. */
public interface SharePlatform {
    Object createEnumSet();
}
