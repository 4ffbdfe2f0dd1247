package com.telvonia.locallife.dialog;

/**
 * @ClassName IDialogListener
 * @Description dialog按钮回参
 */
public interface IDialogListener {
    /**
     * The arguments depend on the caller: the clicked view first, then optional values such as a
     * checkbox state.
     */
    void dialogListener(Object... args);
}
