package com.telvonia.locallife.dialog;

/**
 * @ClassName ILoadDialogCancelListener
 * @Description 加载弹窗取消点击返回
 */
public interface ILoadDialogCancelListener {
    /**
     * Called when the load dialog closes without setDismiss(true) first.
     */
    void CancelListener();
}
