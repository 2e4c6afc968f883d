/*
 * Wraps a RecyclerView item view with a per-holder cache of child views and helpers that set text,
 * colour and background by view id. It also keeps nested RecyclerViews keyed by id, plus a
 * DataSource that click listeners query at tap time. Before that query, positionOffset is
 * subtracted from the adapter position, so items are looked up by their index within the data
 * source.
 */
package com.telnetro.recyclerview.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnetro.recyclerview.adapter.DataSource;
import com.telnetro.recyclerview.bean.MultiTypeItem;
import com.telnetro.recyclerview.interfaces.ForbidClickListener;
import com.telnetro.recyclerview.log.Logger;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Description: 封装的{@link RecyclerView.ViewHolder}.提供数据的绑定获取功能
 * 能一定程度减少{@link RecyclerView.ViewHolder}子类的代码编写
 * 主要是设置文本、背景、颜色、取值、获取View等
 * <p>
 */

public class ViewHolderForRecyclerView extends RecyclerView.ViewHolder {
    private View rootView;
    private SparseArray<View> viewCache;//view缓存
    private DataSource dataSource;
    /**
     * Subtracted from the adapter position when a click is handled; for example, an offset of 1
     * maps adapter position 3 to item index 2.
     */
    private int positionOffset;//位置偏移，嵌套列表中使用。
    private SparseArrayCompat<RecyclerView> recyclerViews;

    public ViewHolderForRecyclerView(View itemView) {
        // Delegates with an offset of 0, so adapter positions are used unchanged as item indices.
        this(itemView, 0);
    }

    public void setRecyclerView(int id, RecyclerView recyclerView) {
        // The map is created on the first registration, so getRecyclerViews returns null until
        // then.
        if (recyclerViews == null) {
            recyclerViews = new SparseArrayCompat<>();
        }
        recyclerViews.put(id, recyclerView);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public RecyclerView getRecyclerView(int id) {
        if (recyclerViews == null) {
            return null;
        }
        return recyclerViews.get(id);
    }

    public SparseArrayCompat<RecyclerView> getRecyclerViews() {
        return recyclerViews;
    }

    /**
     * 设置当前{@link RecyclerView.ViewHolder}的数据源，供按钮的点击事件取数据
     *
     * @param dataSource 数据源
     */
    public void setDataSource(DataSource dataSource) {
        Logger.log("setDataSource");
        // Click listeners read this field when the click happens, not when they are attached, so
        // the latest source set here is the one queried.
        this.dataSource = dataSource;
    }

    public ViewHolderForRecyclerView(View itemView, int positionOffset) {
        super(itemView);
        this.rootView = itemView;
        this.viewCache = new SparseArray<>();
        this.positionOffset = positionOffset;
    }

    /**
     * @return 返回子布局项的根布局，就是Holder的itemView
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 获取子view并缓存，销毁holder时，子View的引用自动销毁
     *
     * @param resId view xml中的id
     * @return 拿到view，但仅限View，还需要进行强转
     */
    @SuppressWarnings("unchecked")
    public <v extends View> v getView(@IdRes int resId) {
        // A cache miss falls through to findViewById. A view that is not found is stored as null
        // and searched for again on the next call. The cast to the caller's type is unchecked, so
        // a wrong type fails where the caller uses the result.
        View view = viewCache.get(resId);
        if (view == null) {
            view = rootView.findViewById(resId);
            viewCache.put(resId, view);
        }
        //noinspection unchecked
        return (v) view;
    }

    public void setBackgroundRes(@IdRes int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setText2(@IdRes int viewId, String text) {
        // Unlike setTextIfTextView, this casts without checking, so the id must name a TextView.
        TextView v = getView(viewId);
        v.setText(text);
    }

    public void setTextColor2(@IdRes int id, int color) {
        View view = getView(id);
        // Views that are not TextViews are ignored silently.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    public void setTextIfTextView(@IdRes int id, String text) {
        View viewFromCache = getView(id);
        if (viewFromCache instanceof TextView) {
            ((TextView) viewFromCache).setText(text);
        }
    }

    /**
     * @param id       ViewHolder内需要被setListener的View.
     * @param listener 回调接口，实现方法{@link OnClickListener#onItemClick(View, MultiTypeItem, int)}
     */
    public void setItemClickListener(@IdRes int id, @NonNull final OnClickListener listener) {
        Logger.log("setViewClickListener");
        View v = getView(id);
        // Wrapping the handler in ForbidClickListener drops repeat taps within its interval before
        // any item lookup happens.
        v.setOnClickListener(new ForbidClickListener() {
            @Override
            protected void onValidClick(final View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                int adapterPosition = getAdapterPosition();
                final int position = adapterPosition - positionOffset;
                // The NO_POSITION check uses the raw adapter position, before the offset is taken
                // off. The listener then receives the offset-adjusted index, not the raw adapter
                // position.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The item comes back through a callback, so onItemClick runs when the
                    // DataSource delivers it, using the view and index captured at click time.
                    dataSource.getItem(position, new DataSource.ItemCallback() {
                        @Override
                        public void onItem(MultiTypeItem item) {
                            listener.onItemClick(view, item, position);
                        }
                    });
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Receives the clicked view, the item fetched from the DataSource and its offset-adjusted
     * index.
     */
    public interface OnClickListener {
        void onItemClick(View view, MultiTypeItem item, int adapterPosition);
    }
}
