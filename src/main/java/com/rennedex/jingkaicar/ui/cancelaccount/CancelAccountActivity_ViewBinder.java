/*
 * Supplies the binding-library factory for the account-cancel screen; each call returns a new
 * binding for the activity.
 */
package com.rennedex.jingkaicar.ui.cancelaccount;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancelAccountActivity_ViewBinder implements ViewBinder<CancelAccountActivity> {
  @Override
  public Unbinder bind(Finder finder, CancelAccountActivity target, Object source) {
    return new CancelAccountActivity_ViewBinding<>(target, finder, source);
  }
}
