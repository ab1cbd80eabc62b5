/*
 * Fills the activity's analog face list from three asset folders, then rebuilds the short analog
 * selection shown in the face row. It runs as a two-argument suspend block: combine uses create to
 * make a fresh copy bound to the given completion, then runs its body at once with Unit. The body
 * reads and writes activity fields (analogNames, analogSelection, selectedAnalogPos) directly, so
 * selectedAnalogPos must already index into the filled list, or the lookups below throw.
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

public final class AnalogWatchDataLoader extends SuspendBlock implements CombineFunction {
    public final SciFiSelectWatchBGActivity activity;

    public AnalogWatchDataLoader(SciFiSelectWatchBGActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AnalogWatchDataLoader(this.activity, completion);
    }

    @Override
    public final Object combine(Object scope, Object completion) {
        return ((AnalogWatchDataLoader) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            SciFiSelectWatchBGActivity activity = this.activity;
            // Folders are read in the fixed order free, pro, new. Positions in analogNames, and so
            // the stored selected_analog_pos, depend on that order and on the listing order inside
            // each folder.
            String[] freeFiles = activity.getAssets().list("Analog watch/free");
            // AnalogBackgroundCoroutine clears analogNames before each run; this only appends.
            ArrayList analogNames = activity.analogNames;
            if (freeFiles != null) {
                Iterator iterator = ArrayIteratorKt.iterator(freeFiles);
                while (iterator.hasNext()) {
                    analogNames.add("Analog watch/free/" + (String) iterator.next());
                }
            }

            String[] proFiles = activity.getAssets().list("Analog watch/pro");
            if (proFiles != null) {
                Iterator iterator = ArrayIteratorKt.iterator(proFiles);
                while (iterator.hasNext()) {
                    analogNames.add("Analog watch/pro/" + (String) iterator.next());
                }
            }

            String[] newFiles = activity.getAssets().list("Analog watch/new");
            if (newFiles != null) {
                Iterator iterator = ArrayIteratorKt.iterator(newFiles);
                while (iterator.hasNext()) {
                    analogNames.add("Analog watch/new/" + (String) iterator.next());
                }
            }

            // The selection starts with the selected face and holds at most three faces, followed
            // by a trailing "null" entry.
            ArrayList selection = activity.analogSelection;
            selection.clear();
            Log.e("loadData", "loadData: " + selection.size());
            Log.e("loadData", "44--urlList: " + analogNames.size());
            if (activity.getPrefs().isPremium()) {
                Log.e("loadData", "urlList: " + analogNames.size());
                // Premium: walks from the last index down, stops before index 0 and skips the
                // selected position. Example: with 10 names and selected 4, the selection is names
                // 4, 9, 8.
                selection.add(analogNames.get(activity.selectedAnalogPos));
                int index = analogNames.size();
                while (--index > 0) {
                    if (index != activity.selectedAnalogPos) {
                        if (selection.size() < 3) {
                            selection.add(analogNames.get(index));
                            continue;
                        }
                        break;
                    }
                }
            } else {
                // Free: walks from index 0 upward and skips the selected position. Example:
                // selected 4 gives names 4, 0, 1, and selected 0 gives names 0, 1, 2.
                selection.add(analogNames.get(activity.selectedAnalogPos));
                int size = analogNames.size();
                for (int index = 0; index < size; index++) {
                    if (index != activity.selectedAnalogPos) {
                        if (selection.size() >= 3) {
                            break;
                        }
                        selection.add(analogNames.get(index));
                    }
                }
            }

            // A literal "null" string is appended as a fourth item, and the boolean returned by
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
