/*
 * Binds the program sheet's layout by hand. The constructor looks up each view once by id and
 * keeps it, so a view missing from the layout leaves its field null.
 */
package com.lorvivan.listen_news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvivan.listen_news.R;
import com.lorvivan.listen_news.fragment.BroadcastingDialogViewModel;

public class BroadcastingDialogFragmentBinding extends ViewDataBinding {
    public final TextView share;
    public final TextView ds;
    public final TextView speed;
    public final RecyclerView tabRecycler;
    public final View layoutTab;
    public final ViewPager viewPager;
    /**
     * Only stored; setting it changes no view, since nothing here reads it back into the layout.
     */
    private BroadcastingDialogViewModel mViewModel;

    /**
     * root must be the inflated layout that contains these ids.
     */
    public BroadcastingDialogFragmentBinding(View root) {
        super(root);
        share = root.findViewById(R.id.share);
        ds = root.findViewById(R.id.ds);
        speed = root.findViewById(R.id.speed);
        tabRecycler = root.findViewById(R.id.tabRecycler);
        layoutTab = root.findViewById(R.id.layoutTab);
        viewPager = root.findViewById(R.id.viewPager);
    }

    public BroadcastingDialogViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(BroadcastingDialogViewModel viewModel) {
        mViewModel = viewModel;
    }
}
