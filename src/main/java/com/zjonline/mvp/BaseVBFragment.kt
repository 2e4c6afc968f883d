/*
 * Inflates layoutId() through DataBindingUtil into mBinding, then calls initView(), so subclasses
 * can use mBinding there; mBinding stays null before onCreateView.
 */
package com.zjonline.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseVBFragment<VB : ViewDataBinding> : Fragment() {
    protected var mBinding: VB? = null

    abstract fun layoutId(): Int

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root.
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        initView()
        return mBinding?.root
    }
}
