/*
 * A bottom sheet that offers six fixed playback rates and highlights the one currently stored.
 * Each option's click handler writes its rate to SharedPreferencesUtil, repaints the highlight,
 * passes the rate to the ListenNewsServiceManager instance when one exists, and then dismisses the
 * sheet. setTextColor reads the rate back from preferences rather than taking the clicked value,
 * so the highlight always shows what was persisted. initView ends with one call to setTextColor,
 * so the stored rate is already marked when the sheet opens.
 */
package com.lorvivan.listen_news.dialog

import com.lorvivan.base.BaseBottomDialogFragment
import com.lorvivan.listen_news.R
import com.lorvivan.listen_news.databinding.ListenNewsSpeedDialogBinding
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager
import com.lorvivan.listen_news.sharepreferences.SharedPreferencesUtil

class ListenNewsSpeedDialog : BaseBottomDialogFragment<ListenNewsSpeedDialogBinding>() {
    override fun bindViewModel() {

    }

    override fun initView() {
        mBinding?.apply {
            // From top to bottom, speed1 to speed6 map to 2, 1.5, 1.25, 1, 0.75 and 0.5. The
            // preference write must come before setTextColor in each handler, because setTextColor
            // reads the stored value to decide which option to highlight.
            speed1.setOnClickListener {
                SharedPreferencesUtil.getInstance().speed = 2f
                setTextColor()
                // The safe call means that, when no manager instance exists, the rate is only
                // saved and is not applied to playback now.
                ListenNewsServiceManager.getInstance()?.setSpeed(2f)
                dismiss()
            }
            speed2.setOnClickListener {
                SharedPreferencesUtil.getInstance().speed = 1.5f
                ListenNewsServiceManager.getInstance()?.setSpeed(1.5f)
                setTextColor()
                dismiss()
            }
            speed3.setOnClickListener {
                SharedPreferencesUtil.getInstance().speed = 1.25f
                ListenNewsServiceManager.getInstance()?.setSpeed(1.25f)
                setTextColor()
                dismiss()
            }
            speed4.setOnClickListener {
                SharedPreferencesUtil.getInstance().speed = 1f
                ListenNewsServiceManager.getInstance()?.setSpeed(1f)
                setTextColor()
                dismiss()
            }
            speed5.setOnClickListener {
                SharedPreferencesUtil.getInstance().speed = 0.75f
                ListenNewsServiceManager.getInstance()?.setSpeed(0.75f)
                setTextColor()
                dismiss()
            }
            speed6.setOnClickListener {
                SharedPreferencesUtil.getInstance().speed = 0.5f
                ListenNewsServiceManager.getInstance()?.setSpeed(0.5f)
                setTextColor()
                dismiss()
            }
            // Closing this way leaves the stored rate and the service speed unchanged.
            close.setOnClickListener {
                dismiss()
            }
            // Paints the initial highlight from the stored rate before the user taps anything.
            setTextColor()
        }

    }

    /**
     * Gives exactly one option the accent colour and all the others the list-title colour. It
     * compares the stored float for exact equality, which works because every value this dialog
     * writes is an exact binary fraction such as 1.25f.
     */
    private fun setTextColor() {
        val speedSave = SharedPreferencesUtil.getInstance().speed
        // requireContext throws if the fragment is detached, so this must only run while the sheet
        // is attached, as it does from initView and from the click handlers.
        val select = requireContext().getColor(R.color.app_dominant_color)
        val unSelect = requireContext().getColor(R.color.list_title_color)
        mBinding?.apply {
            if (speedSave == 2f) {
                speed1.setTextColor(select)
                speed2.setTextColor(unSelect)
                speed3.setTextColor(unSelect)
                speed4.setTextColor(unSelect)
                speed5.setTextColor(unSelect)
                speed6.setTextColor(unSelect)
            } else if (speedSave == 1.5f) {
                speed1.setTextColor(unSelect)
                speed2.setTextColor(select)
                speed3.setTextColor(unSelect)
                speed4.setTextColor(unSelect)
                speed5.setTextColor(unSelect)
                speed6.setTextColor(unSelect)
            } else if (speedSave == 1.25f) {
                speed1.setTextColor(unSelect)
                speed2.setTextColor(unSelect)
                speed3.setTextColor(select)
                speed4.setTextColor(unSelect)
                speed5.setTextColor(unSelect)
                speed6.setTextColor(unSelect)
            } else if (speedSave == 1f) {
                speed1.setTextColor(unSelect)
                speed2.setTextColor(unSelect)
                speed3.setTextColor(unSelect)
                speed4.setTextColor(select)
                speed5.setTextColor(unSelect)
                speed6.setTextColor(unSelect)

            } else if (speedSave == 0.75f) {
                speed1.setTextColor(unSelect)
                speed2.setTextColor(unSelect)
                speed3.setTextColor(unSelect)
                speed4.setTextColor(unSelect)
                speed5.setTextColor(select)
                speed6.setTextColor(unSelect)
            } else {
                speed1.setTextColor(unSelect)
                speed2.setTextColor(unSelect)
                speed3.setTextColor(unSelect)
                speed4.setTextColor(unSelect)
                speed5.setTextColor(unSelect)
                speed6.setTextColor(select)
            }
        }

    }

    override fun layoutId(): Int {
        return R.layout.listen_news_speed_dialog
    }


}
