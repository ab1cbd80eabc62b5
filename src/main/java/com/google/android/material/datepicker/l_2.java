package com.google.android.material.datepicker;

import android.app.Dialog;
import android.view.View;

import app.promo.PromoDialogController;

/**
 * Click listener shared by several screens; kind picks the action (4: close the promo dialog).
 */
public final class l_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                ((Dialog) ((PromoDialogController) target).dialog).dismiss();
                break;
            default:
                break;
        }
    }
}
