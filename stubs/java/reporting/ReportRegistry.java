// Stand-in for MiPush's logger registry (commonutils logger holder, renamed): the current handler.
package reporting;

public final class ReportRegistry {
    public static Object handler;

    private ReportRegistry() {
    }
}
