// Stand-in for the HMS Task (renamed): its outcome once complete.
package app.tasks;

public interface Awaitable {
    boolean isSuccess();

    Exception getFailure();

    Object getValue();
}
