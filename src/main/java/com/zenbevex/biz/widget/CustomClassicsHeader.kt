/*
 * Pull-to-refresh header for a SmartRefreshLayout, built on the same title, arrow and progress
 * layout as CustomClassicsFooter. The layout calls onStateChanged as the drag moves, which swaps
 * the arrow for the spinner while refreshing, and calls onFinish when the refresh ends. Unlike the
 * footer, it keeps no state of its own.
 */
package com.zenbevex.biz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.zenbevex.biz.databinding.BizRefreshClassicsHeaderFooterBinding

class CustomClassicsHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  SimpleComponent(context, attrs, 0), RefreshHeader {

  private lateinit var binding: BizRefreshClassicsHeaderFooterBinding

  init {
    binding = BizRefreshClassicsHeaderFooterBinding.inflate(LayoutInflater.from(context), this)
  }

  override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
    super.onFinish(layout, success)
    // The success or failure text is always shown, and the layout is asked to hold it for 500 ms
    // before closing.
    binding.refreshTitle.text = if (success) "加载成功" else "加载失败"
    return 500
  }

  override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    when (newState) {
      // None restores the arrow that Refreshing hid, so the next pull shows it again.
      RefreshState.None -> binding.refreshArrow.visibility = VISIBLE
      RefreshState.PullDownToRefresh -> {
        binding.refreshTitle.text = "下拉刷新"
        binding.refreshArrow.animate().rotation(0f)
        binding.refreshProgress.visibility = GONE
      }
      RefreshState.Refreshing, RefreshState.RefreshReleased -> {
        binding.refreshTitle.text = "加载中..."
        binding.refreshArrow.visibility = GONE
        binding.refreshProgress.visibility = VISIBLE
      }
      RefreshState.ReleaseToRefresh -> {
        binding.refreshTitle.text = "释放更新"
        binding.refreshArrow.animate().rotation(180f)
      }
      else -> {}
    }
  }
}
