/*
 * A bottom sheet picks how the news-listening auto-close timer behaves: cancel it, stop after the
 * current audio, stop after 15 or 30 minutes, or open a custom-time picker. Each fixed choice
 * calls ListenNewsServiceManager (cancelTiming, or startTiming with seconds and a type constant),
 * shows a message and dismisses. The custom choice hands off to ListenNewsSettingTimeDialog.
 * setTextColor reads the manager's timingType and highlights the matching row; it runs once when
 * the view is set up and again at the start of each fixed choice.
 */
package com.lorvivan.listen_news.dialog

import com.lorvivan.base.BaseBottomDialogFragment
import com.lorvivan.listen_news.R
import com.lorvivan.listen_news.config.ListenNewsConfig
import com.lorvivan.listen_news.databinding.ListenNewsSettingDialogBinding
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager
import com.lorvivan.listen_news.utils.DebugUntil
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.zjonline.xsb_core_net.application.XSBCoreApplication

@NBSInstrumented
class ListenNewsSettingDialog : BaseBottomDialogFragment<ListenNewsSettingDialogBinding>() {
    override fun initView() {
        //自定义
        mBinding?.let {
            // The dialog is dismissed first, and the next one is shown on the activity's fragment
            // manager, so it does not depend on this fragment staying attached.
            it.playcustomize.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                dismiss()
                ListenNewsSettingTimeDialog().show(
                    requireActivity().supportFragmentManager,
                    "ListenNewsSettingDialogTime"
                )
                NBSActionInstrumentation.onClickEventExit()
            }

            //取消定时
            it.nostart.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                // Colors are refreshed from timingType as it stands before this click changes it;
                // the dialog closes right afterwards.
                setTextColor()
                // If the manager instance is null, nothing is cancelled but the dialog still
                // closes.
                ListenNewsServiceManager.instance?.cancelTiming()
                dismiss()
                NBSActionInstrumentation.onClickEventExit()
            }

            //播放完音频自动关闭
            it.playcurrent.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                setTextColor()
                // Durations are in seconds; -1 goes with the end-of-audio type, while the timed
                // choices pass 15 * 60 = 900 and 30 * 60 = 1800.
                ListenNewsServiceManager.instance?.startTiming(
                    -1,
                    ListenNewsConfig.TINING_SETTING_CURRENT
                )
                DebugUntil.getInstance().show("将于播放结束后自动关闭")
                dismiss()
                NBSActionInstrumentation.onClickEventExit()
            }

            //15分钟自动关闭
            it.playfifteen.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                setTextColor()
                ListenNewsServiceManager.instance?.startTiming(
                    15 * 60,
                    ListenNewsConfig.TINING_SETTING_15
                )
                DebugUntil.getInstance().show("将于15分中后自动关闭")
                dismiss()
                NBSActionInstrumentation.onClickEventExit()
            }

            //30分钟自动关闭
            it.playthirty.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                setTextColor()
                ListenNewsServiceManager.instance?.startTiming(
                    30 * 60,
                    ListenNewsConfig.TINING_SETTING_30
                )
                DebugUntil.getInstance().show("将于30分中后自动关闭")
                dismiss()
                NBSActionInstrumentation.onClickEventExit()
            }

            //取消
            it.close.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                // Closes without touching the timer or the colors.
                dismiss()
                NBSActionInstrumentation.onClickEventExit()
            }
        }
        // Gives the initial highlight when the sheet first opens.
        setTextColor()
    }

    override fun bindViewModel() {

    }

    override fun layoutId(): Int {
        return R.layout.listen_news_setting_dialog
    }

    /**
     * Exactly one of the five rows gets the theme color and the rest get the list title color. Any
     * type other than the four named constants, including a null type when the manager instance is
     * null, highlights the custom row.
     */
    private fun setTextColor() {
        val type = ListenNewsServiceManager.instance?.timingType
        // Colors are resolved through the application instance instead of this fragment's context.
        val theme = XSBCoreApplication.getInstance().getColor(R.color.app_dominant_color)
        val white = XSBCoreApplication.getInstance().getColor(R.color.list_title_color)
        mBinding?.let {
            if (type == ListenNewsConfig.TINING_SETTING_CLOSE) {
                it.nostart.setTextColor(theme)
                it.playcurrent.setTextColor(white)
                it.playfifteen.setTextColor(white)
                it.playthirty.setTextColor(white)
                it.playcustomize.setTextColor(white)
            } else if (type == ListenNewsConfig.TINING_SETTING_CURRENT) {
                it.playcurrent.setTextColor(theme)
                it.nostart.setTextColor(white)
                it.playfifteen.setTextColor(white)
                it.playthirty.setTextColor(white)
                it.playcustomize.setTextColor(white)
            } else if (type == ListenNewsConfig.TINING_SETTING_15) {
                it.playfifteen.setTextColor(theme)
                it.nostart.setTextColor(white)
                it.playcurrent.setTextColor(white)
                it.playthirty.setTextColor(white)
                it.playcustomize.setTextColor(white)
            } else if (type == ListenNewsConfig.TINING_SETTING_30) {
                it.playthirty.setTextColor(theme)
                it.nostart.setTextColor(white)
                it.playcurrent.setTextColor(white)
                it.playfifteen.setTextColor(white)
                it.playcustomize.setTextColor(white)
            } else {
                it.playcustomize.setTextColor(theme)
                it.nostart.setTextColor(white)
                it.playcurrent.setTextColor(white)
                it.playfifteen.setTextColor(white)
                it.playthirty.setTextColor(white)
            }
        }

    }
}
