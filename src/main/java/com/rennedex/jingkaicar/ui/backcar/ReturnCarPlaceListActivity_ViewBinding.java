/*
 * Looks up the activity's views by resource id, stores them in its fields, and wires the delete
 * and back icons to onClick and onBackClick. unbind reverses this by nulling the fields and
 * removing both listeners. It works once only; a second call throws IllegalStateException because
 * target has already been cleared.
 */
package com.rennedex.jingkaicar.ui.backcar;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rennedex.jingkaicar.R;

public class ReturnCarPlaceListActivity_ViewBinding<T extends ReturnCarPlaceListActivity>
  implements Unbinder {
  protected T target;

  /**
   * The two click views are kept so that unbind can detach their listeners.
   */
  private View ivDeleteView;

  private View ivBackView;

  public ReturnCarPlaceListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has another
    // type; the quoted text names the field in that message.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.idRecycler = finder.findRequiredViewAsType(source, R.id.id_recycler, "field 'idRecycler'", RecyclerView.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'etSearch'", AutoCompleteTextView.class);
    View view;
    // The delete icon is looked up once and serves as both the ivDelete field and the click
    // target.
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.idListView = finder.findRequiredViewAsType(source, R.id.id_listView, "field 'idListView'", ListView.class);
    // The back icon gets no field, only a listener that calls onBackClick.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.layoutToolbar = null;
    target.idRecycler = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.idListView = null;

    // Removing the listeners stops these views from holding a reference to the activity.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
