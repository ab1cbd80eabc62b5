// Stand-in for android.support.wearable.complications.ComplicationData: the data a complication provider sends (none arrives here).
package android.support.wearable.complications;

public class ComplicationData {
    public static final int TYPE_SHORT_TEXT = 3;

    private ComplicationText shortText;

    public ComplicationText getShortText() {
        return shortText;
    }

    public static final class Builder {
        private final ComplicationData data = new ComplicationData();

        /**
         * The type is ignored here; the library's builder keeps it for getType.
         */
        public Builder(int type) {}

        public Builder setShortText(ComplicationText shortText) {
            data.shortText = shortText;
            return this;
        }

        public ComplicationData build() {
            return data;
        }
    }
}
