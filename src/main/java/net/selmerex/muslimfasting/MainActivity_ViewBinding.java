/*
 * Butter Knife binding for MainActivity. It finds the service switch and settings button in the
 * given view tree, stores the switch in the activity's field, and forwards check changes to
 * onChecked and settings clicks to onClick. unbind detaches both listeners and clears the field,
 * and a second unbind throws IllegalStateException.
 */
package net.selmerex.muslimfasting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View enableServiceView;

  private View settingsButtonView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names what was
    // being bound in that error.
    view = Utils.findRequiredView(source, R.id.enableService, "field 'enableService' and method 'onChecked'");
    target.enableService = Utils.castView(view, R.id.enableService, "field 'enableService'", SwitchCompat.class);
    enableServiceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSettings, "method 'onClick'");
    settingsButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // released, so a fast double tap opens settings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enableService = null;

    ((CompoundButton) enableServiceView).setOnCheckedChangeListener(null);
    enableServiceView = null;
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
  }
}
