// View binding of layout/activity_sci_fi_base.xml, the layout the picker, shortcut and complication screens share.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.customviews.SciFiWatchView;

/**
 * Holds every view of the shared base layout, each looked up once in the constructor. A screen may
 * use only some groups, but the layout must still contain all of them.
 */
public final class ActivityBinding {
    /**
     * The inflated top view. Every other field is a descendant found under it.
     */
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final ScrollView scrollView;
    /**
     * Three content sections (shortcut, edit and background). Which one is visible is set by the
     * screens, not here.
     */
    public final LinearLayout shortcutLayout;
    public final LinearLayout editLayout;
    public final LinearLayout backgroundLayout;
    public final MaterialToolbar mainToolbar;
    public final MaterialToolbar editToolbar;
    public final MaterialToolbar shortcutToolbar;
    public final Button headerActionButton;
    public final RecyclerView backgroundList;
    public final TextView digitalTab;
    public final TextView analogTab;
    public final View selectdAnalog;
    public final View selectdDigital;
    public final LinearLayout digitalOptions;
    /**
     * Declared as a ToggleButton. Because find's cast is unchecked, a different widget class under
     * this id fails with a ClassCastException at this assignment.
     */
    public final ToggleButton formatSwitch;
    public final Button menuButton;
    public final Button premiumButton;
    public final Button rateButton;
    public final Button shortcutsButton;
    public final Button complicationsButton;
    /**
     * The layout must use SciFiWatchView for this id, or the constructor throws at this
     * assignment.
     */
    public final SciFiWatchView watchPreview;
    public final TextView shortcutTitle;
    public final TextView shortcutDescription;
    public final LinearLayout topShortcutRow;
    public final LinearLayout bottomShortcutRow;
    public final Button shortcutSwitchRow;
    public final Switch shortcutSwitch;
    public final View shortcutOverlay;
    public final Button upgradeButton;
    /**
     * The four corner dropdowns pair by name with the four TextInputLayouts declared after them,
     * one pair per corner.
     */
    public final MaterialAutoCompleteTextView topLeftDropdown;
    public final MaterialAutoCompleteTextView topRightDropdown;
    public final MaterialAutoCompleteTextView bottomLeftDropdown;
    public final MaterialAutoCompleteTextView bottomRightDropdown;
    public final TextInputLayout topLeftInput;
    public final TextInputLayout topRightInput;
    public final TextInputLayout bottomLeftInput;
    public final TextInputLayout bottomRightInput;
    /**
     * The complication group: a toggle, three dropdowns with their input layouts, and an apply
     * button.
     */
    public final Switch complicationToggle;
    public final MaterialAutoCompleteTextView leftDropdown;
    public final MaterialAutoCompleteTextView rightDropdown;
    public final MaterialAutoCompleteTextView centerDropdown;
    public final TextInputLayout leftInput;
    public final TextInputLayout rightInput;
    public final TextInputLayout centerInput;
    public final Button complicationApplyButton;

    /**
     * Each id is resolved in order. The first one missing makes find throw, so a layout lacking
     * any of these views cannot be bound at all and no partial binding escapes.
     */
    private ActivityBinding(LinearLayout root) {
        this.root = root;
        this.adContainer = find(root, R.id.adContainer);
        this.scrollView = find(root, R.id.scrollView);
        this.shortcutLayout = find(root, R.id.shortcutLayout);
        this.editLayout = find(root, R.id.editLayout);
        this.backgroundLayout = find(root, R.id.backgroundLayout);
        this.mainToolbar = find(root, R.id.mainToolbar);
        this.editToolbar = find(root, R.id.editToolbar);
        this.shortcutToolbar = find(root, R.id.shortcutToolbar);
        this.headerActionButton = find(root, R.id.headerActionButton);
        this.backgroundList = find(root, R.id.backgroundList);
        this.digitalTab = find(root, R.id.digitalTab);
        this.analogTab = find(root, R.id.analogTab);
        this.selectdAnalog = find(root, R.id.selectdAnalog);
        this.selectdDigital = find(root, R.id.selectdDigital);
        this.digitalOptions = find(root, R.id.digitalOptions);
        this.formatSwitch = find(root, R.id.formatSwitch);
        this.menuButton = find(root, R.id.menuButton);
        this.premiumButton = find(root, R.id.premiumButton);
        this.rateButton = find(root, R.id.rateButton);
        this.shortcutsButton = find(root, R.id.shortcutsButton);
        this.complicationsButton = find(root, R.id.complicationsButton);
        this.watchPreview = find(root, R.id.watchPreview);
        this.shortcutTitle = find(root, R.id.shortcutTitle);
        this.shortcutDescription = find(root, R.id.shortcutDescription);
        this.topShortcutRow = find(root, R.id.topShortcutRow);
        this.bottomShortcutRow = find(root, R.id.bottomShortcutRow);
        this.shortcutSwitchRow = find(root, R.id.shortcutSwitchRow);
        this.shortcutSwitch = find(root, R.id.shortcutSwitch);
        this.shortcutOverlay = find(root, R.id.shortcutOverlay);
        this.upgradeButton = find(root, R.id.upgradeButton);
        this.topLeftDropdown = find(root, R.id.topLeftDropdown);
        this.topRightDropdown = find(root, R.id.topRightDropdown);
        this.bottomLeftDropdown = find(root, R.id.bottomLeftDropdown);
        this.bottomRightDropdown = find(root, R.id.bottomRightDropdown);
        this.topLeftInput = find(root, R.id.topLeftInput);
        this.topRightInput = find(root, R.id.topRightInput);
        this.bottomLeftInput = find(root, R.id.bottomLeftInput);
        this.bottomRightInput = find(root, R.id.bottomRightInput);
        this.complicationToggle = find(root, R.id.complicationToggle);
        this.leftDropdown = find(root, R.id.leftDropdown);
        this.rightDropdown = find(root, R.id.rightDropdown);
        this.centerDropdown = find(root, R.id.centerDropdown);
        this.leftInput = find(root, R.id.leftInput);
        this.rightInput = find(root, R.id.rightInput);
        this.centerInput = find(root, R.id.centerInput);
        this.complicationApplyButton = find(root, R.id.complicationApplyButton);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach root itself. The
     * cast needs the layout's top element to be a LinearLayout, otherwise a ClassCastException is
     * thrown here.
     */
    public static ActivityBinding inflate(LayoutInflater inflater) {
        return new ActivityBinding((LinearLayout) inflater.inflate(R.layout.activity_sci_fi_base, null, false));
    }

    /**
     * The unchecked cast lets each field's declared type pick T, so one helper serves every view
     * class.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // findViewById searches root and all of its descendants.
        View view = root.findViewById(id);
        if (view == null) {
            // A missing view becomes an exception naming the resource as package:id/entry, for
            // example "Missing required view with ID: <package>:id/adContainer".
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is erased to View here. A wrong view class therefore fails in the constructor,
        // where the result is assigned to a typed field.
        return (T) view;
    }
}
