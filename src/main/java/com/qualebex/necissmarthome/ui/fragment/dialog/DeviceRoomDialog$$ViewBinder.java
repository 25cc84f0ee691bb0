/*
 * Connects the five text views of a DeviceRoomDialog to the fields that the dialog's click
 * listeners use, and returns an Unbinder that clears them again. Each view is fetched by id with
 * findRequiredView, which fails on a missing view, and is then cast to its field's type. Ids and
 * field names pair one to one. The InnerUnbinder keeps a reference to the dialog only until its
 * single permitted unbind call.
 */
package com.qualebex.necissmarthome.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.qualebex.necissmarthome.R;

public class DeviceRoomDialog$$ViewBinder<T extends DeviceRoomDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created through the overridable createUnbinder before the lookups, so a subclass can return
    // its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtAC, "field 'txtAC'");
    target.txtAC = finder.castView(view, R.id.txtAC, "field 'txtAC'");
    view = finder.findRequiredView(source, R.id.txtLook, "field 'txtLook'");
    target.txtLook = finder.castView(view, R.id.txtLook, "field 'txtLook'");
    view = finder.findRequiredView(source, R.id.txtLighting, "field 'txtLighting'");
    target.txtLighting = finder.castView(view, R.id.txtLighting, "field 'txtLighting'");
    view = finder.findRequiredView(source, R.id.txtAlarm, "field 'txtAlarm'");
    target.txtAlarm = finder.castView(view, R.id.txtAlarm, "field 'txtAlarm'");
    view = finder.findRequiredView(source, R.id.txtCamera, "field 'txtCamera'");
    target.txtCamera = finder.castView(view, R.id.txtCamera, "field 'txtCamera'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DeviceRoomDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws here, because the first call set target to null right after
      // clearing the fields.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Resets exactly the five fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.txtAC = null;
      target.txtLook = null;
      target.txtLighting = null;
      target.txtAlarm = null;
      target.txtCamera = null;
    }
  }
}
