// Stand-in for the MiPush SDK's job scheduler as DelegateHolder names it: periodic or one-shot
// runs of a job, in seconds.
package app.adapter;

public abstract class AnalysisImageWrapper {
    public abstract void schedulePeriodic(StatsReportTask task, int periodSeconds, int delaySeconds);

    public abstract void schedule(StatsReportTask task, int delaySeconds);
}
