// Stand-in for androidx.appcompat.app.AppCompatActivity (renamed): an Activity with a toolbar action bar, a lifecycle and result launchers.
package app.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toolbar;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import java.util.ArrayList;
import java.util.List;

import contracts.PermissionContract;
import core.ActionBarWrapper;
import launch.ResultLauncher;

public class ActivityCallback extends Activity implements LifecycleOwner {
    private final ActivityLifecycle lifecycle = new ActivityLifecycle(this);
    private final List<ResultLauncher> launchers = new ArrayList<>();

    /** Makes the toolbar this screen's action bar. */
    public void setToolbar(Toolbar toolbar) {
        // The framework action bar is used here, not AppCompat's setSupportActionBar with an
        // androidx Toolbar.
        setActionBar(toolbar);
    }

    /** The toolbar's action bar, or null. */
    public ActionBarWrapper toolbarActionBar() {
        return getActionBar() == null ? null : new ActionBarWrapper(getActionBar());
    }

    /** Registers a launcher whose result goes to the callback (AppCompat's registerForActivityResult). */
    public ResultLauncher q(ActivityResultCallback callback, PermissionContract contract) {
        // Unlike registerForActivityResult, this does not throw when called after the screen has
        // started, and results come back through onActivityResult with request codes 0x7000,
        // 0x7001 and so on.
        ResultLauncher launcher = new ResultLauncher(this, 0x7000 + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.move(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.move(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.move(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.move(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.move(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.move(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ResultLauncher launcher : launchers) {
            if (launcher.requestCode == requestCode) launcher.deliver(resultCode, data);
        }
    }

    /** The screen's lifecycle, told to its observers as the screen moves. */
    private static final class ActivityLifecycle extends Lifecycle {
        private final LifecycleOwner owner;
        private final List<LifecycleEventObserver> observers = new ArrayList<>();
        private final List<LifecycleObserver> added = new ArrayList<>();
        private State state = State.INITIALIZED;

        ActivityLifecycle(LifecycleOwner owner) {
            this.owner = owner;
        }

        void move(Event event) {
            state = event == Event.ON_DESTROY ? State.DESTROYED : event.getTargetState();
            for (LifecycleEventObserver observer : new ArrayList<>(observers)) observer.onStateChanged(owner, event);
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            // The same observer added twice is kept twice and hears each event twice, unlike
            // LifecycleRegistry, which ignores the second add.
            added.add(observer);
            LifecycleEventObserver eventObserver = Lifecycling.lifecycleEventObserver(observer);
            observers.add(eventObserver);
            // a late observer hears the events it missed
            for (Event event : new Event[] {Event.ON_CREATE, Event.ON_START, Event.ON_RESUME}) {
                if (event.getTargetState().compareTo(state) <= 0 && state != State.DESTROYED) {
                    eventObserver.onStateChanged(owner, event);
                }
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            int index = added.indexOf(observer);
            if (index >= 0) {
                added.remove(index);
                observers.remove(index);
            }
        }

        @Override
        public State getCurrentState() {
            return state;
        }
    }
}
