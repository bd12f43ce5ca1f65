package managercompanion;

/** VivoPushManager's companion: it holds nothing; VivoPushManager keeps its constants itself. */
public final class PushManagerCompanion {
}
