/*
 * Holds one share platform's details (whether it is installed, and its app and package names),
 * with value equality over all four fields. PigeonMessageCodec under codecType 0 sends it as tag
 * 133 with a four-element list in field order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformInfo {
    public final SharePlatform platform;
    public final Boolean isInstalled;
    public final String appName;
    public final String packageName;

    /**
     * Any argument may be null; the codec passes decoded list elements straight through.
     */
    public PlatformInfo(SharePlatform platform, Boolean isInstalled, String appName, String packageName) {
        this.platform = platform;
        this.isInstalled = isInstalled;
        this.appName = appName;
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformInfo)) {
            return false;
        }
        PlatformInfo platformInfo = (PlatformInfo) obj;
        // SharePlatform constants are compared by identity, and the other fields with the
        // null-safe Intrinsics.areEqual.
        if (this.platform != platformInfo.platform) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isInstalled, platformInfo.isInstalled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appName, platformInfo.appName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, platformInfo.packageName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SharePlatform platform = this.platform;
        // Folds the fields with multiplier 31, with null counting as 0, so equal objects hash
        // equally; with all fields null the result is 0.
        int result = (platform == null ? 0 : platform.hashCode()) * 31;
        Boolean installed = this.isInstalled;
        result = (result + (installed == null ? 0 : installed.hashCode())) * 31;
        String appName = this.appName;
        result = (result + (appName == null ? 0 : appName.hashCode())) * 31;
        String packageName = this.packageName;
        return result + (packageName != null ? packageName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PlatformInfo(platform=" + this.platform + ", isInstalled=" + this.isInstalled + ", appName=" + this.appName + ", packageName=" + this.packageName + ")";
    }
}
