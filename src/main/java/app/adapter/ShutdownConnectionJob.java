/*
 * A job that carries a connection, a reason code and an exception; b() hands the reason and
 * exception to the connection's r field, and a() describes the job with both values.
 */
package app.adapter;

public final class ShutdownConnectionJob extends com.xiaomi.push.service.q_2 {

    public final f1_2 connection;
    public final int reason;
    public final Exception exception;

    public ShutdownConnectionJob(f1_2 connection, int reason, Exception exception) {
        super(2);
        this.connection = connection;
        this.reason = reason;
        this.exception = exception;
    }

    @Override
    public final String a() {
        return "shutdown the connection. " + this.reason + ", " + this.exception;
    }

    @Override
    public final void b() {
        this.connection.r.a(this.reason, this.exception);
    }
}
