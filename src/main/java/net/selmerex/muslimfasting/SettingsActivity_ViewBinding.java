/*
 * Butter Knife string binding for SettingsActivity. Every constructor ends in the Context
 * overload, which copies the app_name string resource into the activity's appName field. unbind
 * has nothing to release, since no views or listeners are held.
 */
package net.selmerex.muslimfasting;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class SettingsActivity_ViewBinding implements Unbinder {

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target);
  }

  @Deprecated
  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, Context context) {
    Resources res = context.getResources();
    target.appName = res.getString(R.string.app_name);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
