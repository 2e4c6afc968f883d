/*
 * A bottom dialog, 80% of the screen high, that lists audio programmes by channel. Each entry in
 * AppBaseConfigUtils' listenNewsConfig becomes a BroadcastingListFragment, which gets its config
 * as a parcelable under "config_listen" and is shown as a page in a ViewPager. A two-column tab
 * grid mirrors the pager in both directions: tapping a tab moves the pager, and a page change
 * moves the tab highlight. The view model's dismissLiveData closes the dialog. The header buttons
 * open sharing, ListenNewsSettingDialog or ListenNewsSpeedDialog.
 */
package com.lorvivan.listen_news.fragment

import android.graphics.Typeface
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.lorvivan.base.BaseBottomDialogFragment
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.lorvivan.listen_news.R
import com.lorvivan.listen_news.databinding.BroadcastingDialogFragmentBinding
import com.lorvivan.listen_news.databinding.LayoutBroadcastingTabBinding
import com.lorvivan.listen_news.dialog.ListenNewsSettingDialog
import com.lorvivan.listen_news.dialog.ListenNewsSpeedDialog
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager
import com.zjonline.adapter.BaseRecycleViewHolder
import com.zjonline.adapter.BaseRecyclerAdapter
import com.zjonline.mvp.BaseVBFragment
import com.zjonline.mvp.utils.UMengToolsInit
import com.zjonline.utils.ShareUtils

/**
 * 音频节目单
 */
class BroadcastingDialogFragment : BaseBottomDialogFragment<BroadcastingDialogFragmentBinding>() {
    private var viewModel: BroadcastingDialogViewModel? = null
    /**
     * initViewPager replaces this list, and the pager adapter reads it on every getCount and
     * getItem call, so the list it holds is the one the pager shows.
     */
    private var fragmentList: MutableList<BaseVBFragment<*>> = ArrayList()
    override fun getExpectWindowHeight(): Int {
        // The result is truncated toward zero, so a screen height of 2000 gives 1600.
        return (ScreenUtils.getScreenHeight() * 0.8).toInt()
    }

    /**
     * The listeners are attached before the pager is built; neither step depends on the view model
     * being bound.
     */
    override fun initView() {
        // 隐藏标题栏
        dialog?.requestWindowFeature(STYLE_NO_TITLE)
        initListener()
        initViewPager()
    }

    /**
     * The fragment itself is the LifecycleOwner here, so the dismiss observer stops when the
     * fragment is destroyed. initPlayState also receives the lifecycle so it can follow the play
     * state for as long as the dialog lives.
     */
    override fun bindViewModel() {
        viewModel = bindViewModel(BroadcastingDialogViewModel::class.java)
        viewModel?.apply {
            mBinding?.viewModel = this
            dismissLiveData.observe(this@BroadcastingDialogFragment) { dismiss() }
            this.initPlayState(lifecycle, this@BroadcastingDialogFragment)
        }
    }

    override fun layoutId(): Int {
        return R.layout.broadcasting_dialog_fragment
    }

    private fun initListener() {
        mBinding?.apply {
            share.setOnClickListener {
                // The share link carries the service manager's keyName as its id parameter, so it
                // points at whatever channel the service has loaded at the moment of the tap.
                val path =
                    "https://vapp.newsapp.example/webChannels/normal?id=${ListenNewsServiceManager.getInstance()?.keyName}&tenantId=312"
                val shareBean = UMengToolsInit.ShareBean("", path, "", "")
                ShareUtils.share(requireActivity(), shareBean, null)
            }
            ds.setOnClickListener {
                // The setting and speed dialogs are shown on the activity's fragment manager, so
                // they are siblings of this dialog rather than its children.
                ListenNewsSettingDialog().show(requireActivity().supportFragmentManager, "listendialog")
            }
            speed.setOnClickListener {
                ListenNewsSpeedDialog().show(requireActivity().supportFragmentManager, "listenspeed")
            }

        }
    }

    private fun initViewPager() {
        mBinding?.apply {
            // The list is reset before the empty check, so an empty or null config leaves no
            // pages, no pager adapter and an unfilled tab grid.
            fragmentList = ArrayList()
            val listenNewsConfig = AppBaseConfigUtils.getInstance().listenNewsConfig
            if (listenNewsConfig.isNullOrEmpty()) {
                return
            }
            var index = 0
            val titleList = ArrayList<String>()
            // If several channels are flagged defaultSelected, the last one wins; if none is, the
            // index stays 0. For example, flags [false, true, true] give index 2.
            for (i in listenNewsConfig.indices) {
                val channelFragment = BroadcastingListFragment()
                val bundle = Bundle()
                bundle.putParcelable("config_listen", listenNewsConfig[i])
                if (listenNewsConfig[i].defaultSelected) {
                    index = i
                }
                titleList.add(listenNewsConfig[i].channelName)
                channelFragment.arguments = bundle
                fragmentList.add(channelFragment)
            }
            mBinding?.apply {
                tabRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
                tabRecycler.adapter = tabAdapter
                tabAdapter.setData(titleList)
                // The tab grid is hidden when there is only one channel, and also when there are
                // none.
                layoutTab.isVisible = fragmentList.size > 1
                // Because the adapter uses childFragmentManager, the pages belong to this dialog's
                // lifecycle. getItem returns the instances built above instead of creating new
                // ones.
                val fragmentPagerAdapter = object : FragmentStatePagerAdapter(childFragmentManager) {
                    override fun getCount(): Int {
                        return fragmentList.size
                    }

                    override fun getItem(position: Int): Fragment {
                        return fragmentList[position]
                    }
                }
                viewPager.adapter = fragmentPagerAdapter
                viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                    ) {
                    }

                    // Keeps the tab highlight in step with swipes and with programmatic page
                    // changes.
                    override fun onPageSelected(position: Int) {
                        tabAdapter.setSelectedPosition(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
                // The listener is registered before this call, so for an index above 0 the
                // resulting onPageSelected moves the tab highlight too. For index 0 the item does
                // not change, and the adapter's default selectedPosition of 0 already matches.
                viewPager.setCurrentItem(index, false)


            }
        }
    }

    /**
     * 频道标签列表
     */
    private val tabAdapter = object : BaseRecyclerAdapter<String, BaseRecycleViewHolder>(R.layout.layout_broadcasting_tab) {
        // Starts at 0 to match the pager's initial page until onPageSelected reports otherwise.
        private var selectedPosition = 0
        fun setSelectedPosition(pos: Int) {
            selectedPosition = pos
            // A full refresh is needed because both the old tab and the new tab must be redrawn.
            notifyDataSetChanged()
        }

        override fun setViewData(holder: BaseRecycleViewHolder?, model: String?, position: Int) {
            // holder is force-unwrapped, so a null holder throws here. The item view is bound
            // again on each call to reach its generated fields.
            val binding = DataBindingUtil.bind<LayoutBroadcastingTabBinding>(holder?.itemView!!)
            binding?.apply {
                tabName.text = model
                // The tab that matches selectedPosition is made bold and shows the sticker; every
                // other tab is set back to normal weight with the sticker hidden.
                tabName.setTypeface(Typeface.create(tabName.typeface, if (selectedPosition == position) Typeface.BOLD else Typeface.NORMAL))
                tabSticker.isVisible = selectedPosition == position
                root.setOnClickListener {
                    // The click only moves the pager, without animation. The highlight then
                    // changes through onPageSelected, not here.
                    mBinding?.viewPager?.setCurrentItem(position, false)
                }
            }

        }
    }
}
