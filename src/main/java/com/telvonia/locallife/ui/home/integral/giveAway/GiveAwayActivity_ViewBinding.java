/*
 * Wires GiveAwayActivity to its layout: it looks up the phone field, amount field and balance
 * label, and sends clicks on the back and save views to the activity's onClick. Both click
 * listeners are debounced. unbind undoes the wiring and may run only once.
 */
package com.telvonia.locallife.ui.home.integral.giveAway;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class GiveAwayActivity_ViewBinding implements Unbinder {
  private GiveAwayActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners later.
   */
  private View giveAwayBackView;

  private View saveView;

  @UiThread
  public GiveAwayActivity_ViewBinding(GiveAwayActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveAwayActivity_ViewBinding(final GiveAwayActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or a view of the wrong type, fails here and names the field in the message.
    target.giveAwayPhone = Utils.findRequiredViewAsType(source, R.id.give_away_phone, "field 'giveAwayPhone'", EditText.class);
    target.giveAwayNum = Utils.findRequiredViewAsType(source, R.id.give_away_num, "field 'giveAwayNum'", EditText.class);
    target.giveAwayAllNum = Utils.findRequiredViewAsType(source, R.id.give_away_all_num, "field 'giveAwayAllNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.give_away_back, "method 'onClick'");
    giveAwayBackView = view;
    // Debouncing drops a click that closely follows another, so a quick double tap on save does
    // not send two donation requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_edit_address_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveAwayActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so later calls hit the guard above.
    this.target = null;

    target.giveAwayPhone = null;
    target.giveAwayNum = null;
    target.giveAwayAllNum = null;

    giveAwayBackView.setOnClickListener(null);
    giveAwayBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
