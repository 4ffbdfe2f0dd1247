/*
 * Binds LoginActivity's inputs, buttons and checkbox from a root view. Clicks on seven views are
 * routed to its onClink through debouncing listeners, and each clicked view is kept in a field so
 * unbind can detach it. The one-argument constructor uses the window's decor view as the root.
 * unbind nulls every bound field and listener, and may run only once.
 */
package com.telvonia.locallife.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;
import com.telvonia.locallife.view.TimeButton;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    private LoginActivity target;

    private View view7f090265;

    private View view7f0900f9;

    private View view7f09022e;

    private View view7f0903b4;

    private View view7f0903bc;

    private View view7f09055e;

    private View view7f090700;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Requires the activity's content view to be set already, since required lookups throw
        // when a view is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        // bt_pwd and bt_login are each assigned to a field and also given a click listener, so one
        // lookup serves both uses. The cast checks that the view has the expected type.
        view = Utils.findRequiredView(source, R.id.bt_pwd, "field 'btPwd' and method 'onClink'");
        target.btPwd = Utils.castView(view, R.id.bt_pwd, "field 'btPwd'", TimeButton.class);
        view7f0903b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClink(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClink'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        view7f0903bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClink(p0);
            }
        });
        // The checkbox is only bound as a field; onClink reads its checked state directly rather
        // than through a listener.
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_accept, "field 'mCheckbox'", CheckBox.class);
        // This and the next four views get only click listeners and have no matching fields in
        // LoginActivity.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClink'");
        view7f090265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClink(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ry_look, "method 'onClink'");
        view7f09055e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClink(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_qq, "method 'onClink'");
        view7f0900f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClink(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_wx, "method 'onClink'");
        view7f09022e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClink(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClink'");
        view7f090700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClink(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails here instead of dereferencing listener views that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etSmsCode = null;
        target.btPwd = null;
        target.btLogin = null;
        target.mCheckbox = null;

        // Each stored view loses its listener, so it no longer calls back into the released
        // activity.
        view7f0903b4.setOnClickListener(null);
        view7f0903b4 = null;
        view7f0903bc.setOnClickListener(null);
        view7f0903bc = null;
        view7f090265.setOnClickListener(null);
        view7f090265 = null;
        view7f09055e.setOnClickListener(null);
        view7f09055e = null;
        view7f0900f9.setOnClickListener(null);
        view7f0900f9 = null;
        view7f09022e.setOnClickListener(null);
        view7f09022e = null;
        view7f090700.setOnClickListener(null);
        view7f090700 = null;
    }
}
