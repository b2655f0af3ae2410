/*
 * Returns a new CertificationActivity_ViewBinding built from the target, finder and source as the
 * Unbinder for CertificationActivity.
 */
package com.rennedex.jingkaicar.ui.certification;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CertificationActivity_ViewBinder implements ViewBinder<CertificationActivity> {
    @Override public Unbinder bind(Finder finder, CertificationActivity target, Object source) {
        return new CertificationActivity_ViewBinding<>(target,finder,source);
    }

}
