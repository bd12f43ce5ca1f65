// Stand-in for MiPush's LoggerInterface (com.xiaomi.channel.commonutils.logger.LoggerInterface),
// here under its renamed name: the sink the SDK writes its log to.
package reporting;

public interface ReportCallback {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
