// Stand-in for kotlinx.coroutines' NotCompleted: the state of a continuation not yet resumed.
package app.coroutine;

public interface PendingContinuation {
}
