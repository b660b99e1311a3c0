/*
 * Shows the home screen: a collapsible header with today's date, a description of the day in the
 * year and a festival list, above a list of task cards. onCreateView builds the view and wires the
 * observers, then asks HomeViewModel for festival info and the plan list, which arrive through
 * LiveData. Card actions (reset, revert, edit, clock-in reporting) go from HomeTaskAdapter
 * callbacks through confirmation dialogs to view-model calls, and the responses are written back
 * into the same adapter. Bus events and a report left in FocusingActivity.REPORT_RESPONSE keep the
 * cards in step with other screens, and onResume reloads when the day of month has changed.
 */
package com.zenbevex.module.task.home

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.briroza.demo.data.Resource
import com.briroza.framework.eventbus.LiveEventBus
import com.briroza.framework.ext.getColor
import com.briroza.libgt.GTPushManager
import com.zenbevex.biz.calendar.getDayOfMonth
import com.zenbevex.biz.provider.PassportServiceProvider
import com.zenbevex.biz.widget.CommonDialog
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.task.R
import com.zenbevex.module.task.attention.FocusingActivity
import com.zenbevex.module.task.data.TaskType
import com.zenbevex.module.task.data.entity.TaskInfo
import com.zenbevex.module.task.data.entity.TaskReportResponse
import com.zenbevex.module.task.databinding.TaskFragmentHomeBinding
import com.zenbevex.module.task.databinding.TaskItemHomeFestivalBinding
import com.zenbevex.module.task.databinding.TaskItemTaskBinding
import com.zenbevex.module.task.task.TaskAddActivity
import me.lwb.adapter.BindingAdapter
import me.lwb.adapter.ext.replaceData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HomeFragment : Fragment() {
    private val homeViewModel by viewModels<HomeViewModel>()
    /**
     * Lazy because requireContext() and lifecycleScope need an attached fragment. It is first
     * touched in initView, when its adapter is attached to the RecyclerView.
     */
    private val homeTaskAdapter by lazy {
        HomeTaskAdapter(
            requireContext(),
            lifecycleScope,
            resetClick = { binding, position, item ->
                val content = getString(R.string.task_tips_reset_task)
                showDialog(content) {
                    // Runs only after the user confirms with the dialog's positive button, as does
                    // the revert below.
                    resetTask(binding, item)
                }
            },
            revertClick = { binding, position, item ->
                val content = if (TaskType.isClockIn(item.type)) {
                    getString(R.string.task_tips_revert_clockin_task)
                } else {
                    getString(R.string.task_tips_revert_attention_task)
                }
                showDialog(content) {
                    revertTask(binding, item)
                }
            },
            editClick = { position, item ->
                TaskAddActivity.startForResult(requireActivity(), item.id)
            },
            clockinReport = { taskId, stepBeginTime ->
                homeViewModel.reportTaskSuspend(taskId, stepBeginTime = stepBeginTime)
            },
            getTaskDetail = { taskId ->
                homeViewModel.getTaskDetailSuspend(taskId.toString())
            }
        )
    }

    private lateinit var binding: TaskFragmentHomeBinding
    /**
     * -1 means no plan list has loaded successfully yet, so onResume skips its day check until
     * then. Only the day-of-month number is stored and compared.
     */
    private var lastRefreshDataDay = -1
    /**
     * Set by the event_task_info_update bus event. onResume clears it before running the check, so
     * the check happens once per event.
     */
    private var checkNeedOpenNotification = false
    private fun resetTask(binding: TaskItemTaskBinding, item: TaskInfo) {
        // Each call creates a new LiveData and observes it with the view's lifecycle. Repeated
        // resets on the same card each add their own observer.
        val resetLiveData = homeViewModel.resetTaskCycle(item.id)
        resetLiveData.observe(viewLifecycleOwner) {
            resetOrRevertUpdateUI(binding, item, it)
        }
    }

    private fun revertTask(binding: TaskItemTaskBinding, item: TaskInfo) {
        val revertLiveData = homeViewModel.revertTaskReport(item.id)
        revertLiveData.observe(viewLifecycleOwner) {
            resetOrRevertUpdateUI(binding, item, it)
        }
    }

    private fun resetOrRevertUpdateUI(
        binding: TaskItemTaskBinding,
        item: TaskInfo,
        result: Resource<TaskReportResponse>
    ) {
        when (result) {
            is Resource.Success -> {
                // Flips the sign of the returned stepSize before handing it to the adapter; for
                // example, 5 becomes -5. The progress-event handler below adds this same field to
                // planDoneAmount.
                result.data.stepSize = 0 - result.data.stepSize
                homeTaskAdapter.updateData(item, result.data)
            }
            is Resource.Failure -> {
                // On failure the card is left as it was and only a warning toast is shown.
                ToastUtil.showWarningShort(result.message)
            }
        }
    }

    private fun showDialog(content: String, positiveClick: () -> Unit) {
        CommonDialog(
            requireContext(),
            content,
            positiveOnClickListener = { positiveClick() }
        ).show()
    }

    override fun onResume() {
        super.onResume()
        // Static hand-off field. It is cleared before use so the same report is applied at most
        // once. If no card has the report's id, the report is dropped.
        val reportResponse = FocusingActivity.REPORT_RESPONSE
        if (reportResponse != null) {
            FocusingActivity.REPORT_RESPONSE = null
            (homeTaskAdapter.adapter.data.firstOrNull { item -> (item as TaskInfo).id == reportResponse.id } as TaskInfo?)
                ?.let { homeTaskAdapter.updateData(it, reportResponse) }
        }
        if (lastRefreshDataDay != -1) {
            // Reloads when the day of month differs from the last successful load, so a screen
            // resumed after midnight shows the new day.
            if (lastRefreshDataDay != getDayOfMonth(Calendar.getInstance())) {
                initData()
            }
        }
        if (checkNeedOpenNotification) {
            checkNeedOpenNotification = false
            checkNeedOpenNotification()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before the init calls, since all of them read it. initView must
        // run before initObserver because it assigns festivalAdapter, which the festival observer
        // uses.
        binding = TaskFragmentHomeBinding.inflate(inflater, container, false)
        ImmersionBar.setTitleBarMarginTop(this, binding.topBar)
        ImmersionBar.setTitleBar(this, binding.homeHeaderSimple)
        initView()
        initObserver()
        initData()
        return binding.root
    }

    private fun initData() {
        // The loading state stays until the planList observer switches to content, empty or error.
        binding.emptyLayout.showLoading()
        homeViewModel.festivalInfo()
        homeViewModel.getHomePlanList()
    }

    private lateinit var festivalAdapter: BindingAdapter<String, TaskItemHomeFestivalBinding>
    private fun initObserver() {

        // On a login-state change, scrolls to the top, expands the header, clears the cards and
        // reloads both data sources.
        PassportServiceProvider.getLoginLiveData().observe(viewLifecycleOwner) {
            binding.recyclerView.smoothScrollToPosition(0)
            binding.appBar.setExpanded(true)
            homeTaskAdapter.adapter.replaceData(null)
            initData()
        }

        homeViewModel.festivalInfo.observe(viewLifecycleOwner) {
            val date = it.first
            val festivalInfo = it.second
            val desc = getString(
                R.string.task_today_in_year_desc,
                festivalInfo.weekYear,
                festivalInfo.dayInYear,
                festivalInfo.dayLeftYear
            )
            binding.simpleTodayDesc.text = desc
            val span = SpannableString(
                getString(R.string.task_today_tag) +
                        " " +
                        SimpleDateFormat("MM月dd日", Locale.getDefault()).format(date) +
                        " " +
                        festivalInfo.weekDay
            )
            // Text from index 3 to the end is drawn white. Characters before index 3 keep the
            // TextView's own color.
            span.setSpan(
                ForegroundColorSpan(getColor(com.briroza.framework.R.color.white)),
                3,
                span.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.simpleTodayDate.text = span
            festivalAdapter.replaceData(festivalInfo.festivalList)

            binding.homeHeader.apply {
                // %tm and %td give two-digit values; for example, March 5 gives "03" and "05".
                month.text = String.format("%tm", date)
                day.text = String.format("%td", date)
                this.week.text = festivalInfo.weekDay
                chineseCalendar.text = festivalInfo.chineseDay
                todayDesc.text = desc

            }
        }
        homeViewModel.planList.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // Records the day of this successful load for the check in onResume.
                    lastRefreshDataDay = getDayOfMonth(Calendar.getInstance())
                    binding.refreshLayout.finishRefresh(true)
                    // The list has no paging, so load-more is always marked finished.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    if (it.data.isEmpty()) {
                        binding.emptyLayout.showEmpty()
                        binding.recyclerView.smoothScrollToPosition(0)
                        binding.appBar.setExpanded(true)
                    } else {
                        binding.emptyLayout.showContent()
                        // The gray add icon is used while cards are shown. The onEmpty callback in
                        // initView switches it back to the normal icon.
                        binding.homeHeader.addTask.setImageResource(R.mipmap.task_ic_add_task_big_gray)
                    }
                    homeTaskAdapter.adapter.replaceData(it.data)
                }
                is Resource.Failure -> {
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.emptyLayout.showError()
                }
            }

        }
        LiveEventBus.get()
            .with("event_delete_task", Int::class.java)
            .observe(viewLifecycleOwner) {
                // Finds the deleted task by id and removes it from the adapter's list. If no card
                // matches, remove(null) changes nothing. If the list ends up empty, initData
                // reloads so the empty state is shown.
                homeTaskAdapter.adapter.data.firstOrNull { item -> (item as TaskInfo).id == it }
                    .also { item -> (homeTaskAdapter.adapter.data as MutableList).remove(item) }
                homeTaskAdapter.adapter.notifyDataSetChanged()
                if (homeTaskAdapter.adapter.data.isEmpty()) {
                    initData()
                }
            }
        LiveEventBus.get().withKey("event_task_info_update").observe(viewLifecycleOwner) {
            // Reloads the cards and arms the notification-permission check for the next onResume.
            homeViewModel.getHomePlanList()
            checkNeedOpenNotification = true
        }
        LiveEventBus.get()
            .with("event_task_progress_update", TaskReportResponse::class.java)
            .observe(viewLifecycleOwner) { event ->
                val current =
                    homeTaskAdapter.adapter.data.firstOrNull { item -> (item as TaskInfo).id == event.id } as TaskInfo?
                current?.let {
                    // Captured before currentDoneAmount is overwritten, because the totalTimes
                    // rule below depends on the old value.
                    val isFirstClock = it.currentDoneAmount == 0
                    it.currentDoneAmount = event.doneAmount
                    it.cycleCmpleRate = event.completeRate
                    // A completeRate of 10_000 or more marks the task completed; 10000 gives 1 and
                    // 9999 gives 0.
                    it.completedFlag = if (event.completeRate >= 10_000) 1 else 0
                    it.planDoneAmount = it.planDoneAmount + event.stepSize
                    // totalTimes grows only when the task had nothing done before this event and
                    // the step is positive.
                    if (isFirstClock && event.stepSize > 0) {
                        it.totalTimes = it.totalTimes + 1
                    }
                    homeTaskAdapter.adapter.notifyDataSetChanged()
                }

            }
    }

    private fun checkNeedOpenNotification() {
        // Shown only when notifications are disabled. The dialog cannot be dismissed by back or
        // outside touch.
        if (!GTPushManager.areNotificationsEnabled(requireContext())) {
            val desc = getString(R.string.task_tips_open_notification)
            CommonDialog(
                requireContext(),
                desc,
                positiveOnClickListener = {
                    GTPushManager.openNotification(requireContext())
                }
            ).apply {
                setCancelable(false)
            }.show()
        }
    }

    private fun initView() {
        binding.refreshLayout.setOnRefreshListener {
            homeViewModel.getHomePlanList()
        }
        binding.emptyLayout.onEmpty { emptyView, _ ->
            emptyView.setOnClickListener {
                addTask()
            }
            binding.homeHeader.addTask.setImageResource(R.mipmap.task_ic_add_task_big)
        }
        binding.emptyLayout.onRefresh {
            initData()
        }
        binding.homeHeader.addTask.setOnClickListener {
            addTask()
        }

        festivalAdapter = BindingAdapter(
            TaskItemHomeFestivalBinding::inflate,
        ) { holder, _, item, _ ->
            holder.itemBinding.root.text = item
        }
        binding.homeHeader.festivalRecyclerView.adapter = festivalAdapter

        binding.recyclerView.adapter = homeTaskAdapter.adapter
        binding.appBar.addOnOffsetChangedListener { state, verticalOffset ->
            val alpha = (-verticalOffset * 1f / state.height.toFloat()) * 2
            binding.bgMaskView.alpha = alpha
            // The compact header fades in once alpha reaches 1 and hides below 0.8. Between those
            // values it keeps its current visibility, so it does not flicker near a single
            // threshold.
            binding.homeHeaderSimple.visibility =
                if (alpha >= 1) {
                    if (binding.homeHeaderSimple.visibility != View.VISIBLE) {
                        binding.homeHeaderSimple.alpha = 0f
                        binding.homeHeaderSimple.animate().alpha(1f).start()
                    }
                    View.VISIBLE
                } else if (alpha < 0.8f) {
                    View.GONE
                } else {
                    binding.homeHeaderSimple.visibility
                }
        }

    }

    /**
     * When logged out, it asks for login and, on success, calls itself again so the add screen
     * opens. A failed login does nothing.
     */
    private fun addTask() {
        if (!PassportServiceProvider.isLogin()) {
            PassportServiceProvider.login(requireContext()) { success, message ->
                if (success) {
                    addTask()
                }
            }
        } else {
            TaskAddActivity.startForResult(requireActivity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
