package huawei;

/** HwPushManager's companion: it holds nothing; HwPushManager keeps its constants itself. */
public final class HwCompanion {
}
