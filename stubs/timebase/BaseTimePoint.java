// Stand-in for Joda-Time's BaseDateTime: an instant and its chronology.
package timebase;

import java.util.concurrent.TimeUnit;

public abstract class BaseTimePoint {
    public final Chronology chronology;
    public final long millis;

    protected BaseTimePoint(long millis, Chronology chronology) {
        this.millis = millis;
        this.chronology = chronology;
    }

    public long getMillis() {
        return millis;
    }

    public static final class Chronology {
        public static final Chronology ISO = new Chronology();

        public Field unitField() {
            return Field.HOURS;
        }
    }

    public static final class Field {
        public static final Field HOURS = new Field(TimeUnit.HOURS.toMillis(1));
        private final long unitMillis;

        private Field(long unitMillis) {
            this.unitMillis = unitMillis;
        }

        public long add(long instant, int amount) {
            return instant + amount * unitMillis;
        }
    }
}
