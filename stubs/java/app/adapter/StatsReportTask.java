// Stand-in for the MiPush SDK's stats/perf upload job: the context, the mipush_extra
// preferences and the online config it reads when it runs.
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import com.xiaomi.push.service.H_2;

public class StatsReportTask {
    public Context context;
    public SharedPreferences preferences;
    public H_2 config;
}
