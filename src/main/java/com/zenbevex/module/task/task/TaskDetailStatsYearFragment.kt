/*
 * Shows one task's yearly log as twelve month views and lets the user step backward or forward a
 * year. The year comes from the "year" argument, or from the current calendar year if that
 * argument is blank, and is kept in curYear. Each load asks HomeViewModel for that year's log and,
 * on success, gives every month view its entry keyed "1" to "12" plus taskType for theming. Loads
 * run when the view is created, on every resume, after a year change and on refresh().
 */
package com.zenbevex.module.task.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.briroza.demo.data.Resource
import com.zenbevex.biz.R
import com.zenbevex.biz.calendar.getYear
import com.zenbevex.module.task.data.TaskType
import com.zenbevex.module.task.databinding.TaskFragmentDetailStatsYearBinding
import com.zenbevex.module.task.ext.parseByDay
import com.zenbevex.module.task.home.HomeViewModel
import com.zenbevex.module.task.layout.YearStatsMonthView
import java.util.Calendar

class TaskDetailStatsYearFragment : Fragment() {

    companion object {
        /**
         * Puts the values under the same keys that onCreate reads back, so the keys must stay in
         * step.
         */
        fun getInstance(taskId: Int, taskType: Int, year: String?): TaskDetailStatsYearFragment {
            val taskDetailStatsYearFragment = TaskDetailStatsYearFragment()
            val bundle = Bundle()
            bundle.putInt("taskId", taskId)
            bundle.putInt("taskType", taskType)
            bundle.putString("year", year)
            taskDetailStatsYearFragment.arguments = bundle
            return taskDetailStatsYearFragment
        }
    }

    private lateinit var binding: TaskFragmentDetailStatsYearBinding
    private var taskId: Int = -1
    private var taskType = 1
    private lateinit var monthViewMap: Map<String, YearStatsMonthView>
    private val homeViewModel: HomeViewModel by viewModels()
    private var curYear = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When an arguments bundle exists but lacks a key, getInt returns 0 rather than these
        // fallbacks, which apply only when there are no arguments at all.
        taskId = arguments?.getInt("taskId") ?: -1
        taskType = arguments?.getInt("taskType") ?: 1
        val year = arguments?.getString("year")
        if (year.isNullOrBlank()) {
            curYear = Calendar.getInstance().getYear()
        } else {
            // A non-blank year string is turned into epoch millis by parseByDay, and only its
            // calendar year is kept.
            curYear = Calendar.getInstance()
                .apply { timeInMillis = year.parseByDay() }
                .getYear()
        }
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TaskFragmentDetailStatsYearBinding.inflate(inflater, container, false)
        // Keys are month numbers as strings: they index the result map directly and are converted
        // to Int for fillData.
        monthViewMap = mapOf(
            "1" to binding.month1,
            "2" to binding.month2,
            "3" to binding.month3,
            "4" to binding.month4,
            "5" to binding.month5,
            "6" to binding.month6,
            "7" to binding.month7,
            "8" to binding.month8,
            "9" to binding.month9,
            "10" to binding.month10,
            "11" to binding.month11,
            "12" to binding.month12
        )

        // Clock-in tasks and other task types use different colour pairs for the done and undone
        // legend flags.
        if (TaskType.isClockIn(taskType)) {
            binding.doneFlag.getDelegate()
                .setBackgroundColor(requireContext().getColor(R.color.color_primary))
            binding.undoneFlag.getDelegate()
                .setBackgroundColor(requireContext().getColor(R.color.color_FC5F5F))
        } else {
            binding.doneFlag.getDelegate()
                .setBackgroundColor(requireContext().getColor(R.color.color_primary2))
            binding.undoneFlag.getDelegate()
                .setBackgroundColor(requireContext().getColor(R.color.color_2563F7EB))
        }
        binding.previousYear.setOnClickListener {
            // No bound is placed on curYear, and the label and data switch to the new year at
            // once.
            curYear -= 1
            binding.curYearTv.text = "$curYear"
            initData()
        }
        binding.nextYear.setOnClickListener {
            curYear += 1
            binding.curYearTv.text = "$curYear"
            initData()
        }
        binding.curYearTv.text = "$curYear"
        initView()
        initObserver()
        initData()

        return binding.root
    }

    private fun initData() {
        // Observed with viewLifecycleOwner, so delivery stops once the view is destroyed;
        // non-success results leave the month views unchanged.
        homeViewModel.getTaskLogYear(taskId, curYear.toString()).observe(viewLifecycleOwner) { result ->
            if (result is Resource.Success) {
                monthViewMap.forEach {
                    it.value.setTheme(taskType)
                    it.value.fillData(
                        curYear,
                        it.key.toInt(),
                        result.data!![it.key]
                    )
                }

            }

        }
    }

    /**
     * Lets a host reload the currently shown year.
     */
    fun refresh() {
        initData()
    }

    private fun initObserver() {

    }

    private fun initView() {
    }

}
