/*
 * Shows one channel from its config_listen argument and, when the page becomes visible, points the
 * running playback manager at that channel's keyName.
 */
package com.lorvivan.listen_news.fragment

import com.lorvivan.base.bean.ListenNewsConfigBean
import com.lorvivan.listen_news.R
import com.lorvivan.listen_news.databinding.BroadcastingListFragmentBinding
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager
import com.zjonline.mvp.BaseVBFragment

/**
 * One channel page of the program sheet.
 */
class BroadcastingListFragment : BaseVBFragment<BroadcastingListFragmentBinding>() {
    /**
     * Read from the arguments on each access; null when no bean was passed, which leaves the name
     * blank.
     */
    private val channel: ListenNewsConfigBean?
        get() = arguments?.getParcelable("config_listen")

    override fun layoutId(): Int = R.layout.broadcasting_list_fragment

    override fun initView() {
        mBinding?.channelName?.text = channel?.channelName
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Does nothing when no manager is running.
            ListenNewsServiceManager.getInstance()?.keyName = channel?.keyName
        }
    }
}
