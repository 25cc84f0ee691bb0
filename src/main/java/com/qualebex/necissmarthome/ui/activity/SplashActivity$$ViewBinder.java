/*
 * Connects SplashActivity's four view fields to views found by resource id in a given source, and
 * clears them again on unbind. bind looks up and casts each view in turn, then returns an
 * InnerUnbinder that holds the activity until unbind is called.
 */
package com.qualebex.necissmarthome.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.qualebex.necissmarthome.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name goes into the error if the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.imgFeature, "field 'imgFeature'");
    target.imgFeature = finder.castView(view, R.id.imgFeature, "field 'imgFeature'");
    view = finder.findRequiredView(source, R.id.btnDone, "field 'btnDone'");
    target.btnDone = finder.castView(view, R.id.btnDone, "field 'btnDone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so the fields are cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releasing the activity here lets it be collected.
      target = null;
    }

    protected void unbind(T target) {
      target.pager = null;
      target.indicator = null;
      target.imgFeature = null;
      target.btnDone = null;
    }
  }
}
