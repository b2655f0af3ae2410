/*
 * Butter Knife entry point for BookCarActivity; it builds a BookCarActivity_ViewBinding, which
 * does the binding and is returned as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.confirmusecar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BookCarActivity_ViewBinder implements ViewBinder<BookCarActivity> {
  @Override public Unbinder bind(Finder finder, BookCarActivity target, Object source) {
    return new BookCarActivity_ViewBinding<>(target, finder, source);
  }
}
