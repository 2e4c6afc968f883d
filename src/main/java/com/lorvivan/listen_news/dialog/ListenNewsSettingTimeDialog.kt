/*
 * A bottom sheet with two wheels, hours and minutes, sets a custom auto-close timer. addTime fills
 * the wheels before the buttons are wired. On confirm, the selection is turned into minutes and
 * then seconds, passed to ListenNewsServiceManager, and stored with the custom type in
 * SharedPreferencesUtil.
 */
package com.lorvivan.listen_news.dialog

import com.lorvivan.base.BaseBottomDialogFragment
import com.lorvivan.listen_news.R
import com.lorvivan.listen_news.config.ListenNewsConfig
import com.lorvivan.listen_news.databinding.ListenNewsSettingTimeDialogBinding
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager
import com.lorvivan.listen_news.sharepreferences.SharedPreferencesUtil
import com.lorvivan.listen_news.utils.DebugUntil
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class ListenNewsSettingTimeDialog : BaseBottomDialogFragment<ListenNewsSettingTimeDialogBinding>() {
    override fun initView() {
        addTime()
        mBinding?.let { binding ->
            //取消
            binding.close.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                dismiss()
                NBSActionInstrumentation.onClickEventExit()
            }

            //确定
            binding.confirm.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                // Hours times 60 plus minutes gives minutes; for example, hour 1 and minute 30
                // give 90 minutes, then 5400 seconds below. This relies on the wheel data being
                // the numeric strings from addTime.
                val time = binding.wheelleft.data.get(
                    binding.wheelleft.currentItemPosition
                ).toString().toInt() * 60 + binding.wheelright.data.get(
                    binding.wheelright.currentItemPosition
                ).toString().toInt()
                ListenNewsServiceManager.instance?.startTiming(
                    time * 60,
                    ListenNewsConfig.TINING_SETTING_SELF
                )
                // Seconds and type are stored even when the manager instance is null.
                SharedPreferencesUtil.getInstance().setTimingSeconds(time * 60)
                SharedPreferencesUtil.getInstance().setTimingType(ListenNewsConfig.TINING_SETTING_SELF)
                DebugUntil.getInstance().show("将于${time}分钟后自动关闭")
                dismiss()
                NBSActionInstrumentation.onClickEventExit()
            }
        }

    }

    override fun bindViewModel() {

    }

    override fun layoutId(): Int {
        return R.layout.listen_news_setting_time_dialog
    }

    private fun addTime() {
        val left = arrayListOf<String>()
        val right = arrayListOf<String>()

        for (i in 0 until 24) {
            left.add(i.toString())
        }

        // The minute wheel runs 1 to 59 with "0" appended last, so its first item is 1 minute;
        // picking hour 0 with that last item gives 0.
        for (i in 1 until 60) {
            right.add(i.toString())
        }
        right.add("0")

        mBinding?.wheelleft?.data = left
        mBinding?.wheelright?.data = right
    }
}
