/*
 * Single-method callback that hands a clicked view to its receiver.
 */
package com.telvonia.locallife.dialog;

import android.view.View;

public interface CustomDialogListener {

    void onClick(View v);
}
