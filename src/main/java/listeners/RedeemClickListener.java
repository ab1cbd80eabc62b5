/*
 * Apply-button handler of the promo dialog. It compares codeView's trimmed text with
 * controller.promoCode. On a match it dismisses controller.dialog; otherwise it shows the error
 * view, which PromoTextWatcher hides on the next edit.
 */
package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import databinding.PromoDialogBinding;

import app.promo.PromoDialogController;

/**
 * Checks the entered code against the dialog's code: a match closes the dialog, anything else shows
 * the error.
 */
public final class RedeemClickListener implements View.OnClickListener {
    public final EditText codeView;
    public final int kind;
    public final PromoDialogController controller;

    public RedeemClickListener(EditText codeView, int kind, PromoDialogController controller) {
        this.codeView = codeView;
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // Trimmed the same way as in PromoTextWatcher, so " CODE " matches "CODE". The comparison
        // stays case-sensitive.
        String entered = codeView.getText().toString().trim();
        // equals is called on the entered string, so a null promoCode never matches and only shows
        // the error.
        if (entered.equals(controller.promoCode)) {
            ((Dialog) controller.dialog).dismiss();
        } else {
            ((PromoDialogBinding) controller.binding).errorView.setVisibility(View.VISIBLE);
        }
    }
}
