/*
 * Shows one year of statistics split across twelve month views, one per calendar month. The year
 * comes from the "year" argument, or is the current year when that argument is null or blank. The
 * previous/next buttons shift it by one, and each change starts a new load. Every load fetches
 * that year's logs from MainRepository on the lifecycle scope and gives each month view its
 * matching entry. The month map and binding exist only after onCreateView, so any load must come
 * after it.
 */
package com.zenbevex.module.task.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.briroza.demo.data.Resource
import com.zenbevex.biz.calendar.year
import com.zenbevex.module.task.data.MainRepository
import com.zenbevex.module.task.databinding.TaskFragmentReportStatsYearBinding
import com.zenbevex.module.task.ext.parseByDay
import com.zenbevex.module.task.home.HomeViewModel
import com.zenbevex.module.task.layout.YearStatsReportMonthView
import java.util.Calendar
import kotlinx.coroutines.launch

class ReportStatsYearFragment : Fragment() {

    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * Year on screen. It is 0 until onCreate sets it; the buttons change it, and initData compares
     * against it to drop results for a year no longer shown.
     */
    private var curYear = 0

    private lateinit var binding: TaskFragmentReportStatsYearBinding
    /**
     * Set in onCreateView, so initData (and refresh) must not run before the view is created.
     */
    private lateinit var monthViewMap: Map<String, YearStatsReportMonthView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a year argument, parseByDay turns it into milliseconds and only the calendar year
        // of that date is kept.
        arguments?.getString("year").run {
            if (isNullOrBlank()) {
                curYear = Calendar.getInstance().year
            } else {
                Calendar.getInstance().apply {
                    timeInMillis = this@run.parseByDay()
                    curYear = this.year
                }
            }
        }
    }

    /**
     * Reloads every time the fragment resumes, so the data is fresh after returning from another
     * screen.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = TaskFragmentReportStatsYearBinding.inflate(inflater, container, false)
        // Keys are the month numbers 1 to 12. initData uses each key both as an Int and as a
        // suffix after the "-" of entry months ("yyyy-MM").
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
            "12" to binding.month12,
        )
        // For example, 2024 becomes 2023: the label updates and a new load starts, while any 2024
        // load still running is discarded by the year check in initData.
        binding.previousYear.setOnClickListener {
            curYear -= 1
            binding.curYearTv.text = curYear.toString()
            initData()
        }
        binding.nextYear.setOnClickListener {
            curYear += 1
            binding.curYearTv.text = curYear.toString()
            initData()
        }
        binding.curYearTv.text = curYear.toString()
        initView()
        initObserver()
        initData()
        return binding.root
    }

    private fun initData() {
        // Snapshot taken before the suspending call, so the year requested can be compared with
        // curYear once the result arrives.
        val year = curYear
        lifecycleScope.launch {
            val repository = MainRepository()
            val result = repository.exeLogWithinYear(year.toString())
            // Any other result, or one for a year paged away from meanwhile, leaves the month views
            // unchanged.
            if (result is Resource.Success && year == curYear) {
                monthViewMap.forEach {
                    val month = it.key.toInt()
                    val data =
                        result.data.firstOrNull { data -> data.month.endsWith("-${it.key}") || data.month.endsWith("-0${it.key}") }
                    it.value.fillData(curYear, month, data?.list)
                }
            }
        }
    }

    /**
     * Public way to reload the current year, the same as on resume.
     */
    fun refresh() {
        initData()
    }

    private fun initView() {

    }

    private fun initObserver() {

    }

    companion object {
        /**
         * The year is kept in the arguments Bundle, so onCreate reads it again when the fragment
         * is recreated.
         */
        fun getInstance(year: String): ReportStatsYearFragment = ReportStatsYearFragment().apply {
            arguments = Bundle().apply {
                putString("year", year)
            }
        }
    }
}
