// Stand-in for MiPush's registration record, under its renamed name: the app id and the regId the
// push service gave it.
package pushclient;

public final class RegInfo {
    public String appId;
    public String regId;

    public boolean isValid() {
        return appId != null && regId != null && !regId.isEmpty();
    }
}
