/*
 * Builds a list dialog from the bank names. Tapping one writes its name into the given TextView
 * and passes its name and code to the optional listener.
 */
package com.bralavan.warehouse.view.adapay;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/**
 * Lists the AdaPay banks in a dialog; the pick is written into the target view and reported with
 * its bank code.
 */
public class BankSelectPicker {
    private OnBankSelectListener listener;

    public void setListener(OnBankSelectListener listener) {
        this.listener = listener;
    }

    public void getInstance(Activity activity, TextView textView, ArrayList<AdaPayBank> banks) {
        // names keeps the order of banks, so the tapped index which points to the matching
        // AdaPayBank.
        String[] names = new String[banks.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = banks.get(i).bankName;
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择银行")
                .setItems(names, (dialog, which) -> {
                    AdaPayBank bank = banks.get(which);
                    textView.setText(bank.bankName);
                    // The TextView is updated even when no listener has been set.
                    if (listener != null) {
                        listener.onSelect(bank.bankName, bank.bankCode);
                    }
                })
                .show();
    }

    public interface OnBankSelectListener {
        void onSelect(String bankName, String bankCode);
    }
}
