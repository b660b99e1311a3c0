/*
 * Shows a paged list of stopped tasks fetched from MainRepository, one page per request. The
 * pull-to-refresh, load-more and retry callbacks set curPageNum and then call initData. initData
 * fetches that page in lifecycleScope and either replaces the adapter's data for page 1 or appends
 * it for later pages. The adapter colors and formats each item and opens TaskDetailActivity on
 * tap. curPageNum is the only state shared between the listeners and the loader, so it must be set
 * before initData runs.
 */
package com.zenbevex.module.task.task

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.briroza.demo.data.Resource
import com.briroza.framework.ext.onClick
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.R
import com.zenbevex.module.task.data.MainRepository
import com.zenbevex.module.task.data.TaskType
import com.zenbevex.module.task.data.entity.StopTaskInfo
import com.zenbevex.module.task.databinding.TaskActivityStopTaskLsitBinding
import com.zenbevex.module.task.databinding.TaskItemStopTaskBinding
import com.zenbevex.module.task.ext.getCycle
import com.zenbevex.module.task.ext.getCycleUnit
import com.zenbevex.module.task.ext.getType
import kotlinx.coroutines.launch
import me.lwb.adapter.BindingAdapter
import me.lwb.adapter.ext.appendData
import me.lwb.adapter.ext.replaceData

class StopTaskActivity : BaseActivity() {

    private lateinit var binding: TaskActivityStopTaskLsitBinding

    /**
     * Page requested by the next initData call; starts at 1, and pull-to-refresh and retry reset
     * it to 1.
     */
    private var curPageNum = 1

    private val adapter = BindingAdapter<StopTaskInfo, TaskItemStopTaskBinding>({ inflater, parent, attach ->
        TaskItemStopTaskBinding.inflate(inflater, parent, attach)
    }, onBindViewHolder = { holder, _, item, _ ->
        val color =
            if (TaskType.isClockIn(item.type)) {
                // Clock-in tasks use the primary color and all other types the secondary one; the
                // same color is applied to the tag, counts and rate below.
                getColor(R.color.color_primary)
            } else {
                getColor(R.color.color_primary2)
            }
        holder.itemBinding.taskTitle.text = item.title
        holder.itemBinding.taskTypeTag.text = getCycle(item.cycle) + getType(item.type)
        holder.itemBinding.taskTypeTag.setTextColor(color)
        holder.itemBinding.taskDate.text = item.startDate.replace("-", "/")
        item.realEndDate?.run {
            if (isNotBlank()) {
                // When realEndDate is non-blank, the date becomes a range: only its first ten
                // characters are kept, dashes become slashes, and the result is appended after a
                // dash.
                holder.itemBinding.taskDate.append("-${substring(0, 10).replace("-", "/")}")
            }
        }
        holder.itemBinding.totalTimes.setTextColor(color)
        holder.itemBinding.cycleUnit.setTextColor(color)
        holder.itemBinding.completeRate.setTextColor(color)
        holder.itemBinding.completeRateUnit.setTextColor(color)
        holder.itemBinding.totalTimes.text = item.totalTimes.toString()
        holder.itemBinding.cycleUnit.text = item.getCycleUnit()
        holder.itemBinding.completeRate.text = (item.planAchRate / 100).toString()

        holder.itemBinding.root.onClick {
            // The final flag passed to the detail screen is always true from this list.
            TaskDetailActivity.start(this@StopTaskActivity, item.id, item.type, item.realEndDate, true)
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskActivityStopTaskLsitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar)
        initView()
        // The loading view stays until the first request returns, when initData switches it to
        // content, empty or error.
        binding.emptyLayout.showLoading()
        initData()
    }

    private fun initView() {
        binding.refreshLayout.setOnRefreshListener {
            curPageNum = 1
            initData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Advances to the next page so that initData appends instead of replacing.
            curPageNum++
            initData()
        }

        binding.emptyLayout.onRefresh {
            curPageNum = 1
            initData()
        }

        binding.recyclerView.adapter = adapter
    }

    private fun initData() {
        lifecycleScope.launch {
            val stopTaskList = MainRepository().getStopTaskList(curPageNum)
            binding.emptyLayout.showContent()
            if (stopTaskList is Resource.Success) {
                binding.refreshLayout.finishRefresh(true)
                // A hasMore of exactly 1 keeps load-more enabled; any other value marks the list
                // as having no more data.
                if (stopTaskList.data.hasMore == 1) {
                    binding.refreshLayout.finishLoadMore(true)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }

                // Page 1 replaces the list and may show the empty view; later pages only append,
                // so an empty later page leaves existing items in place.
                if (curPageNum == 1) {
                    if (stopTaskList.data.list.isEmpty()) {
                        binding.emptyLayout.showEmpty()
                    } else {
                        binding.emptyLayout.showContent()
                        adapter.replaceData(stopTaskList.data.list)
                    }
                } else {
                    binding.emptyLayout.showContent()
                    adapter.appendData(stopTaskList.data.list)
                }
            } else {
                // On failure, both refresh and load-more are stopped and the error view is shown,
                // whose retry reloads from page 1.
                binding.refreshLayout.finishRefresh(true)
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.emptyLayout.showError()
            }
        }
    }
}
