/*
 * Gives Butter Knife the binding for LoginActivity: bind creates a LoginActivity_ViewBinding,
 * which is returned as the Unbinder.
 */
package com.rennedex.jingkaicar.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {

    @Override
    public butterknife.Unbinder bind(Finder finder, LoginActivity target, Object source) {
        return new LoginActivity_ViewBinding<LoginActivity>(target, finder, source);
    }

}
