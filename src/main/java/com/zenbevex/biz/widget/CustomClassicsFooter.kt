/*
 * Footer that shows load-more progress for a SmartRefreshLayout, using a title, arrow and progress
 * layout it shares with CustomClassicsHeader. The layout calls onStateChanged as the pull moves,
 * onFinish when loading ends and setNoMoreData when the list is exhausted. Once mNoMoreData is
 * set, it blocks the other two, so the end text stays on screen.
 */
package com.zenbevex.biz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.zenbevex.biz.databinding.BizRefreshClassicsHeaderFooterBinding

class CustomClassicsFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  SimpleComponent(context, attrs, 0), RefreshFooter {

  private var mNoMoreData = false

  private lateinit var binding: BizRefreshClassicsHeaderFooterBinding

  init {
    binding = BizRefreshClassicsHeaderFooterBinding.inflate(LayoutInflater.from(context), this)
  }

  override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
    super.onFinish(layout, success)
    // Returns how many milliseconds the layout keeps the finished footer shown. It is 500 so the
    // result text can be read, or 0 once no more data is set and the end text stays.
    return if (!mNoMoreData) {
      binding.refreshTitle.text = if (success) "加载完成" else "加载失败"
      500
    } else {
      0
    }
  }

  override fun setNoMoreData(noMoreData: Boolean): Boolean {
    // Only a change does work. Setting it back to false leaves the end text until the next
    // onStateChanged rewrites it.
    if (mNoMoreData != noMoreData) {
      mNoMoreData = noMoreData
      if (noMoreData) {
        binding.refreshTitle.text = "- END -"
        binding.refreshArrow.visibility = View.GONE
        binding.refreshProgress.visibility = View.GONE
      }
    }
    // Returning true tells the layout that this footer shows the no-more-data state itself.
    return true
  }

  override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    if (!mNoMoreData) {
      when (newState) {
        RefreshState.None -> binding.refreshArrow.visibility = VISIBLE
        RefreshState.PullUpToLoad -> {
          binding.refreshTitle.text = "上拉加载更多"
          // The arrow flips while pulling and turns back at release, which is the opposite of the
          // header's angles.
          binding.refreshArrow.animate().rotation(180f)
          binding.refreshProgress.visibility = GONE
        }
        RefreshState.Loading, RefreshState.LoadReleased -> {
          binding.refreshArrow.visibility = GONE
          binding.refreshTitle.text = "加载中..."
          binding.refreshProgress.visibility = VISIBLE
        }
        RefreshState.ReleaseToLoad -> {
          binding.refreshTitle.text = "释放加载"
          binding.refreshArrow.animate().rotation(0f)
        }
        else -> {}
      }
    }
  }
}
