package com.rennedex.jingkaicar.ui.modifycontact;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind a ModifyContactActivity by building a ModifyContactActivity_ViewBinding,
 * which looks up the views and wires the confirm click.
 */
public final class ModifyContactActivity_ViewBinder implements ViewBinder<ModifyContactActivity> {
  @Override
  public Unbinder bind(Finder finder, ModifyContactActivity target, Object source) {
    return new ModifyContactActivity_ViewBinding<>(target, finder, source);
  }
}
