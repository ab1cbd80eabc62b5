/*
 * Keeps the promo dialog's controls in step with its code field. Only afterTextChanged acts, and
 * it reads the binding through the controller on each edit.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import databinding.PromoDialogBinding;

import app.promo.PromoDialogController;

/**
 * The apply button is on only while a code is entered; editing hides the error.
 */
public final class PromoTextWatcher implements TextWatcher {
    public final PromoDialogController controller;

    public PromoTextWatcher(PromoDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        PromoDialogBinding binding = (PromoDialogBinding) controller.binding;
        // The text is trimmed, so spaces alone keep the button off: "  " gives length 0, while "
        // A1 " gives 2.
        binding.btnApply.setEnabled(s.toString().trim().length() > 0);
        // Hidden on every edit, so an error shown by RedeemClickListener clears as soon as the
        // user types.
        binding.errorView.setVisibility(View.GONE);
    }
}
