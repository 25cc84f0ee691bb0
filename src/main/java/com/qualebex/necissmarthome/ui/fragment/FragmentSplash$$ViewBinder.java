/*
 * Fills the three view fields of a FragmentSplash from an inflated layout and returns an Unbinder
 * that sets them back to null. bind looks up each view by id with findRequiredView, which treats a
 * missing view as an error, and then casts it to the field's type. The returned InnerUnbinder
 * holds the target until its single allowed unbind call.
 */
package com.qualebex.necissmarthome.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.qualebex.necissmarthome.R;

public class FragmentSplash$$ViewBinder<T extends FragmentSplash> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder before any lookup, so the object
    // returned is whatever InnerUnbinder subclass that method supplies.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imgHuman, "field 'imgHuman'");
    target.imgHuman = finder.castView(view, R.id.imgHuman, "field 'imgHuman'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtDetail, "field 'txtDetail'");
    target.txtDetail = finder.castView(view, R.id.txtDetail, "field 'txtDetail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentSplash> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here, because the first call cleared target after nulling the
      // fields. So unbind(T) runs only once per binding.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.imgHuman = null;
      target.txtTitle = null;
      target.txtDetail = null;
    }
  }
}
