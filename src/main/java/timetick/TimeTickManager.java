/*
 * Runs callbacks at or after given times and notifies tick listeners, driven by the system's
 * once-a-minute ACTION_TIME_TICK broadcast. register must be called with the Application before
 * anything fires; later calls do nothing. Each broadcast calls dispatchTick, which posts one pass
 * to the main-thread handler: listeners first, then every pending case whose start time has been
 * reached. Fired cases are marked removed, their callbacks are handed to the same handler, and
 * they are then dropped from the map. removeTimeTickCase drops pending cases by scene.
 */
package timetick;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.MainThreadHelper;
import com.smart.system.commonlib.TimeUtils;

import log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TimeTickManager {

    private static TimeTickManager instance = new TimeTickManager();
    /**
     * Keys are compared by identity, so adding the same case object again replaces its callback
     * instead of adding a second entry.
     */
    private HashMap<TimeTickCase, Consumer<TimeTickCase>> timeTickCases = new HashMap<>();
    private boolean receiverRegistered = false;
    private List<TimeTickListener> listeners = new ArrayList<>();

    private TimeTickManager() {
    }

    private void dispatchTick() {
        // The time is read when the broadcast arrives, before the pass is posted, so a pass that
        // runs late still compares against the tick's time.
        long currentTime = TimeUtils.currentTimeMillis();
        MainThreadHelper.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!CallbackUtils.isEmpty(listeners)) {
                    // Listeners are called from the last index to the first.
                    for (int i = listeners.size() - 1; i >= 0; i--) {
                        TimeTickListener listener = listeners.get(i);
                        listener.onTick();
                    }
                }

                if (timeTickCases.isEmpty()) {
                    return;
                }

                // Fire every case whose start time has been reached, then drop it
                List<TimeTickCase> matchCases = null;
                Iterator<Map.Entry<TimeTickCase, Consumer<TimeTickCase>>> iterator = timeTickCases.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<TimeTickCase, Consumer<TimeTickCase>> entry = iterator.next();
                    TimeTickCase timeTickCase = entry.getKey();

                    if (timeTickCase == null || timeTickCase.isRemoved()) {
                        continue;
                    }

                    // A start time of 0 or less never fires. Otherwise, a case starting at 60000
                    // fires on the first tick whose current time is 60000 or later, so it runs up
                    // to about a minute after its start.
                    if (currentTime >= timeTickCase.getStartTime() && timeTickCase.getStartTime() > 0) {
                        timeTickCase.setRemoved(true);
                        if (Logger.isEnabled()) {
                            Logger.logFormat("TimeChangedManager", "handleTimeChanged 触发 timeTickCase %s", timeTickCase);
                        }

                        Consumer.call(MainThreadHelper.getHandler(), entry.getValue(), timeTickCase);

                        if (matchCases == null) {
                            matchCases = new ArrayList<>();
                        }

                        matchCases.add(timeTickCase);
                    }
                }

                // Matched keys are removed only after the scan, so the entry-set iterator is not
                // disturbed mid-loop.
                if (matchCases != null) {
                    for (int i = 0; i < matchCases.size(); i++) {
                        TimeTickCase removeCase = matchCases.get(i);
                        timeTickCases.remove(removeCase);
                    }
                }
            }
        });
    }

    public void addTimeTickCase(TimeTickCase timeTickCase, Consumer<TimeTickCase> callback) {
        // A null case or null callback is ignored, so this method never puts a null key or value
        // into the map.
        if (timeTickCase != null && callback != null) {
            if (Logger.isEnabled()) {
                Logger.logFormat("TimeChangedManager", "addTimeTickCase %s", timeTickCase);
            }

            timeTickCases.put(timeTickCase, callback);
        }
    }

    public void register(Application application) {
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;

        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_TIME_TICK.equals(action)) {
                    Logger.log("TimeChangedManager", "onReceive ACTION_TIME_TICK");
                    dispatchTick();
                }
            }
        }, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    public void removeTimeTickCase(String scene) {
        // An empty or null scene does nothing. Otherwise every case whose scene equals it is
        // removed through the iterator, including cases already marked removed.
        if (timeTickCases.isEmpty() || TextUtils.isEmpty(scene)) {
            return;
        }

        if (Logger.isEnabled()) {
            Logger.logFormat("TimeChangedManager", "removeTimeTickCase %s", scene);
        }

        Iterator<Map.Entry<TimeTickCase, Consumer<TimeTickCase>>> iterator = timeTickCases.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<TimeTickCase, Consumer<TimeTickCase>> entry = iterator.next();
            TimeTickCase timeTickCase = entry.getKey();
            if (scene.equals(timeTickCase.getScene())) {
                iterator.remove();
            }
        }
    }

    public interface TimeTickListener {
        void onTick();
    }

    public static TimeTickManager getInstance() {
        return instance;
    }

    public void addListener(TimeTickListener listener) {
        CallbackUtils.add(listeners, listener);
    }
}
