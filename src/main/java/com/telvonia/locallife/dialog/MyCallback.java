package com.telvonia.locallife.dialog;

/**
 * @ClassName MyCallback
 * @Description dialog 按钮回调
 */
public interface MyCallback {
    /**
     * The dialogs here call exec with no arguments.
     */
    void exec(Object... args);
}
