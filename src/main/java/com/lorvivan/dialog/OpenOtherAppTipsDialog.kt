/*
 * Shows a centered confirmation dialog before the app switches to another app, runs the caller's
 * confirm or cancel lambda and then dismisses. onCreateView inflates a data-binding layout, styles
 * the dialog window and wires both buttons. onStart then sizes the window, after the dialog
 * exists, to the computed width and wrap-content height. Dismissal is passed on both to the
 * constructor's onDismiss lambda and to any listener given to setDismissListener. show() works
 * only when the constructor received a FragmentActivity, and it uses the class name as the
 * fragment tag so that a second copy is not added.
 */
package com.lorvivan.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnDismissListener
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.Nullable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.zjonline.utils.DensityUtil
import com.zjonline.view.R
import com.zjonline.view.databinding.DialogOpenOtherAppBinding

/**
 * Confirmation shown before leaving for another app. Every callback is optional; a null one is
 * skipped and the dialog still dismisses. With every argument defaulted there is a no-argument
 * constructor, which the fragment manager uses to re-create a shown dialog without its callbacks.
 */
@NBSInstrumented
class OpenOtherAppTipsDialog(
    private val currentActivity: Context? = null,
    private val confirmClick: (() -> Unit)? = null,
    private val cancelClick: (() -> Unit)? = null,
    private val onDismiss: ((DialogInterface) -> Unit)? = null,
) : DialogFragment() {
    /**
     * Set in onCreateView and null before that; all view setup goes through ?.let, so a missing
     * binding skips setup instead of throwing.
     */
    private var mBinding: DialogOpenOtherAppBinding? = null
    /**
     * Recomputed on every read as 0.9 times DensityUtil.getScreenWidth(), truncated, so 1080 gives 972.
     */
    private val expectWindowWidth: Int
        get() = (DensityUtil.getScreenWidth().times(0.9)).toInt()
    /**
     * Wrap-content lets the layout decide the height, while the width is fixed in onStart.
     */
    private val expectWindowHeight: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT
    /**
     * With CENTER gravity, a y offset of 0 keeps the dialog vertically centered; it is written
     * into the window attributes in onCreateView.
     */
    private val yOffset
        get() = 0

    private var dismissListener: OnDismissListener? = null

    @LayoutRes
    fun layoutId(): Int {
        return R.layout.dialog_open_other_app
    }

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        // attachToRoot is false because DialogFragment places the returned view in the dialog
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // The dialog already exists at this point because DialogFragment builds it before the
        // view; the transparent background removes the default frame so that only the layout is
        // drawn.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.CENTER)
            // The attributes object is assigned back so the window is told about the changed y
            // value, not just edited in place.
            it.attributes = (it.attributes).also { it.y = yOffset }
            it.setWindowAnimations(R.style.xsb_view_dialog)
        }
        mBinding?.let {
            it.txtContent.text = "即将跳转到其他应用"
            it.confirm.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                // The callback runs before dismiss(), so both dismiss hooks fire only after the
                // caller's code has finished.
                confirmClick?.invoke()
                dismiss()
                NBSActionInstrumentation.onClickEventExit()
            }
            it.cancel.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                cancelClick?.invoke()
                dismiss()
                NBSActionInstrumentation.onClickEventExit()
            }
        }
        val view = mBinding?.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view
    }

    /**
     * super runs first, then the constructor lambda, then the listener; both receive the same
     * DialogInterface.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke(dialog)
        dismissListener?.onDismiss(dialog)
    }

    override fun onResume() {
        // Agent session calls bracket the super call so the resume step is timed.
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart()
        // Set on every start after super.onStart, so the width is recomputed from the current
        // screen width, for example after rotation.
        dialog?.window?.setLayout(
            expectWindowWidth,
            expectWindowHeight
        )
        NBSFragmentSession.fragmentStartEnd(this);
    }

    /**
     * Kept in a field so onDismiss reaches it, whether this is called before or after the dialog is
     * created.
     */
    fun setDismissListener(listener: OnDismissListener) {
        dismissListener = listener
    }

     
    /**
     * This override and the three after it call super first and then report the event to
     * FragmentTrackHelper.
     */
    @NBSInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

     
    @NBSInstrumented
    override fun onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

     
    @NBSInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

     
    @NBSInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * If currentActivity is not a FragmentActivity, nothing is shown; any exception raised while
     * showing is printed and swallowed.
     */
    fun show() {
        try {
            val fragmentActivity = currentActivity
            if (fragmentActivity is FragmentActivity) {
                val manager = fragmentActivity.supportFragmentManager
                val findFragment = manager.findFragmentByTag(OpenOtherAppTipsDialog::class.java.name)
                findFragment?.let {
                    // A fragment already registered under the tag blocks showing only while it is
                    // added.
                    if (!it.isAdded && !this@OpenOtherAppTipsDialog.isAdded) {
                        show(manager, OpenOtherAppTipsDialog::class.java.name)
                    }
                } ?: let {
                    // With no tagged fragment present, the only guard is that this instance is not
                    // already added.
                    if (!this@OpenOtherAppTipsDialog.isAdded) {
                        show(manager, OpenOtherAppTipsDialog::class.java.name)
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
