/*
 * Base for data-bound dialog fragments shown as a sheet. onCreateView inflates layoutId() through
 * DataBindingUtil, then calls initView() and bindViewModel() in that order, so both can already
 * use mBinding. onStart then styles the window.
 */
package com.lorvivan.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Dialog at the bottom of the screen, full width, getExpectWindowHeight() high.
 */
abstract class BaseBottomDialogFragment<VB : ViewDataBinding> : DialogFragment() {
    /**
     * Null until onCreateView runs.
     */
    protected var mBinding: VB? = null

    abstract fun layoutId(): Int

    abstract fun initView()

    abstract fun bindViewModel()

    open fun getExpectWindowHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * Scoped to this fragment, so repeated calls with one class return one instance while the
     * fragment lives.
     */
    fun <T : ViewModel> bindViewModel(cls: Class<T>): T = ViewModelProvider(this)[cls]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        initView()
        bindViewModel()
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog and its window exist; if either is null, nothing is
        // styled.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, getExpectWindowHeight())
        }
    }
}
