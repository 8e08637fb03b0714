/*
 * Stand-in for the maker's analytics service, which is not served: writes each event's category,
 * action and parameters to the Android log under the tag StatsAgent, and sends nothing.
 */
package core.stats.agent;

import android.content.Context;
import android.util.Log;

import core.common.event.EventData;

public final class StatsAgent {

    private StatsAgent() {
    }

    public static void logEvent(Context context, String category, String action,
                                EventData.Builder params) {
        Log.i("StatsAgent", category + " / " + action + " " + params);
    }
}
