package report;

/**
 * The session's optional error sink (AppSession.errorReporter). The push code only checks whether
 * one is set before it reads an exception's message; none is set in this app.
 */
public interface ErrorReporter {
}
