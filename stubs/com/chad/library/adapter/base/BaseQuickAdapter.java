// Small working replacement for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served
// here), with the members this app calls: rows between a header and a footer, or the empty view.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  private final int layoutResId;
  private List<T> data = new ArrayList<>();
  private View headerView;
  private View footerView;
  private View emptyView;

  public BaseQuickAdapter(int layoutResId) {
    this.layoutResId = layoutResId;
  }

  protected abstract void convert(K helper, T item);

  public List<T> getData() {
    return data;
  }

  public void setNewData(List<T> data) {
    // Null is kept as given here. The library's setNewData stores an empty list instead.
    this.data = data;
    notifyDataSetChanged();
  }

  public void setEmptyView(View emptyView) {
    this.emptyView = emptyView;
  }

  public void addHeaderView(View header) {
    // Replaces any earlier header. The library instead stacks added headers in one layout.
    headerView = header;
  }

  public void addFooterView(View footer) {
    footerView = footer;
  }

  @Override
  public int getItemCount() {
    return data.isEmpty() && emptyView != null ? 1 : data.size() + 2;
  }

  /** 0: a row, 1: the header, 2: the footer, 3: the empty view. */
  @Override
  public int getItemViewType(int position) {
    return data.isEmpty() && emptyView != null ? 3
        : position == 0 ? 1 : position > data.size() ? 2 : 0;
  }

  @SuppressWarnings("unchecked")
  @Override
  public K onCreateViewHolder(ViewGroup parent, int viewType) {
    View[] views = {null, headerView, footerView, emptyView};
    return (K) new BaseViewHolder(viewType > 0 ? views[viewType]
        : LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
  }

  @Override
  public void onBindViewHolder(K holder, int position) {
    if (holder.getItemViewType() == 0) {
      convert(holder, data.get(position - 1));
    }
  }
}
