package oppo.push;

/** OppoPushManager's companion: it holds nothing; OppoPushManager keeps its constants itself. */
public final class OppoCompanion {
}
