/*
 * Fills the activity's digital face list from three asset folders, logging each path, then
 * rebuilds the short digital selection shown in the face row. It runs as a two-argument suspend
 * block: combine uses create to make a fresh copy bound to the given completion, then runs its
 * body at once with Unit. The body works on activity fields (digitalNames, digitalSelection,
 * selectedDigitalPos) directly, so selectedDigitalPos must already be a valid index into the
 * filled list, or the lookups below throw.
 */
package app.listeners;

import android.util.Log;

import app.functions.CombineFunction;

import coroutine.SuspendBlock;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.ArrayIteratorKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;

public final class DigitalWatchDataLoader extends SuspendBlock implements CombineFunction {
    public final SciFiSelectWatchBGActivity activity;

    public DigitalWatchDataLoader(SciFiSelectWatchBGActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DigitalWatchDataLoader(this.activity, completion);
    }

    @Override
    public final Object combine(Object scope, Object completion) {
        return ((DigitalWatchDataLoader) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            SciFiSelectWatchBGActivity activity = this.activity;
            // Folders are read in the fixed order free, pro, new. Positions in digitalNames, and
            // so the stored selected_digital_pos, depend on that order and on the listing order
            // inside each folder.
            String[] freeFiles = activity.getAssets().list("Digital watch/free");
            // DigitalBackgroundCoroutine clears digitalNames before each run; this only appends.
            ArrayList digitalNames = activity.digitalNames;
            if (freeFiles != null) {
                Iterator iterator = ArrayIteratorKt.iterator(freeFiles);
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    // Each path found is logged at error level under the loadData tag before it is
                    // added.
                    Log.e("loadData", "loadData-----: Digital watch/free/" + name);
                    digitalNames.add("Digital watch/free/" + name);
                }
            }

            String[] proFiles = activity.getAssets().list("Digital watch/pro");
            if (proFiles != null) {
                Iterator iterator = ArrayIteratorKt.iterator(proFiles);
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    Log.e("loadData", "loadData-----: Digital watch/pro/" + name);
                    digitalNames.add("Digital watch/pro/" + name);
                }
            }

            String[] newFiles = activity.getAssets().list("Digital watch/new");
            if (newFiles != null) {
                Iterator iterator = ArrayIteratorKt.iterator(newFiles);
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    Log.e("loadData", "loadData-----: Digital watch/new/" + name);
                    digitalNames.add("Digital watch/new/" + name);
                }
            }

            // The rebuilt selection holds the selected face plus at most two others, then a
            // trailing "null" entry.
            ArrayList selection = activity.digitalSelection;
            selection.clear();
            if (activity.getPrefs().isPremium()) {
                // Premium users see the selected face followed by the newest entries
                selection.add(digitalNames.get(activity.selectedDigitalPos));
                // Walks down from the last index and stops before index 0. Example: 6 names with
                // selected 2 give names 2, 5, 4. With 2 names and selected 1, only the selected
                // face is added.
                int index = digitalNames.size();
                while (--index > 0) {
                    if (index != activity.selectedDigitalPos) {
                        if (selection.size() < 3) {
                            selection.add(digitalNames.get(index));
                            continue;
                        }
                        break;
                    }
                }
            } else {
                // Free: walks from index 0 upward and skips the selected position. Example:
                // selected 4 gives names 4, 0, 1, and selected 0 gives names 0, 1, 2.
                selection.add(digitalNames.get(activity.selectedDigitalPos));
                int size = digitalNames.size();
                for (int index = 0; index < size; index++) {
                    if (index != activity.selectedDigitalPos) {
                        if (selection.size() >= 3) {
                            break;
                        }
                        selection.add(digitalNames.get(index));
                    }
                }
            }

            // A literal "null" string is appended as the last item, and the boolean returned by
            // add is the block's result.
            return selection.add("null");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions from the asset manager without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
