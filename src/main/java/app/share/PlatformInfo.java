/*
 * Immutable record for one share platform: the platform, an install flag, and the app and package
 * names, any of which may be null. Equality, hashing and the text form all cover the four fields
 * in the same order, so equal records hash alike.
 */
package app.share;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformInfo {
    public final String appName;
    public final Boolean isInstalled;
    public final String packageName;
    public final SharePlatform platform;

    public PlatformInfo(SharePlatform platform, Boolean isInstalled, String appName, String packageName) {
        this.platform = platform;
        this.isInstalled = isInstalled;
        this.appName = appName;
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PlatformInfo)) return false;
        // The platform is compared by reference; the other three fields use null-safe equals.
        if (platform != ((PlatformInfo) object).platform) return false;
        if (!Intrinsics.areEqual(isInstalled, ((PlatformInfo) object).isInstalled)) return false;
        if (!Intrinsics.areEqual(appName, ((PlatformInfo) object).appName)) return false;
        if (!Intrinsics.areEqual(packageName, ((PlatformInfo) object).packageName)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, and a null field adds 0. With every field null the
        // result is 0; with only isInstalled TRUE (hash 1231) it is 1231 * 31 * 31 = 1182991.
        int platformHash;
        SharePlatform sharePlatform = platform;
        if (sharePlatform == null) {
            platformHash = 0;
        } else {
            platformHash = sharePlatform.hashCode();
        }
        platformHash *= 31;
        Boolean installed = isInstalled;
        int installedHash;
        if (installed == null) {
            installedHash = 0;
        } else {
            installedHash = installed.hashCode();
        }
        installedHash += platformHash;
        int result = installedHash * 31;
        String string = appName;
        int fieldHash;
        if (string == null) {
            fieldHash = 0;
        } else {
            fieldHash = string.hashCode();
        }
        result += fieldHash;
        result *= 31;
        string = packageName;
        // A null packageName returns early, which matches adding 0.
        if (string == null) return result;

        fieldHash = string.hashCode();
        return result + fieldHash;
    }

    @Override
    public final String toString() {
        // Null fields print as "null", e.g. "PlatformInfo(platform=null, isInstalled=true,
        // appName=null, packageName=null)".
        StringBuilder stringBuilder = new StringBuilder("PlatformInfo(platform=");
        stringBuilder.append(platform);
        stringBuilder.append(", isInstalled=");
        stringBuilder.append(isInstalled);
        stringBuilder.append(", appName=");
        stringBuilder.append(appName);
        stringBuilder.append(", packageName=");
        stringBuilder.append(packageName);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
