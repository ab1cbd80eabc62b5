package clicks;

import android.app.Dialog;
import android.view.View;

import app.adapter.BgListAdapter;
import app.promo.PromoDialogController;

/**
 * Click listener shared by several screens; kind picks the action (4: close the promo dialog; 8: the picker row's
 * "see all", which opens every face of the type).
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SharedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                ((Dialog) ((PromoDialogController) target).dialog).dismiss();
                break;
            case 8:
                ((BgListAdapter) target).listener.openSeeAll();
                break;
            default:
                break;
        }
    }
}
