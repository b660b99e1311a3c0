/*
 * Shows the task statistics screen: two paged sections and a set of level and completion-rate
 * panels, all filled from one statistics result. onCreateView inflates the binding and calls
 * initView, which resolves the month and year stat pages before building both pagers, because the
 * stats adapter hands out those fields. initData asks the activity-scoped StatsViewModel for the
 * stat detail on every resume and on pull-to-refresh. A success pushes history into the month page
 * and redraws the level, rate and share views; anything else shows a toast. Tab labels are plain
 * views recoloured by page-change callbacks rather than by the tab layouts.
 */
package com.zenbevex.module.task.stats

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.briroza.demo.data.Resource
import com.briroza.framework.ext.onClick
import com.zenbevex.biz.provider.UserServiceProvider
import com.zenbevex.biz.widget.CommonDialog
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.task.R
import com.zenbevex.module.task.data.entity.StatDetail
import com.zenbevex.module.task.databinding.TaskFragmentStatBinding
import com.zenbevex.module.task.ext.formatDayStr
import com.zenbevex.module.task.share.TaskStatsShareDialog
import java.util.Calendar
import kotlin.math.abs

class StatsFragment : Fragment() {

    /**
     * Set in onCreateView; every other method reaches its views through it, so none of them may
     * run before inflation.
     */
    private lateinit var binding: TaskFragmentStatBinding
    private val statsViewModel: StatsViewModel by activityViewModels()
    /**
     * Three labels. The size sets the report pager's page count, and initReportViewPager reads
     * indices 0 to 2, matching the three branches of its page callback.
     */
    val reportTabTextArray by lazy {
        listOf("每日任务", "每周任务", "每月任务").toTypedArray()
    }
    /**
     * Month label first and year second, matching createFragment, where position 0 is the month
     * page and any other position is the year page.
     */
    val statsTabTextArray by lazy {
        listOf(
            getString(R.string.task_month_stats),
            getString(R.string.task_year_stats)
        ).toTypedArray()
    }
    /**
     * Kept as fields so the pager returns these same instances and initData can push new data into
     * the month page. After a recreation they are the pages the pager restored.
     */
    private lateinit var fragmentStatsMonth: ReportStatsMonthFragment
    private lateinit var fragmentStatsYear: ReportStatsYearFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TaskFragmentStatBinding.inflate(inflater, container, false)
        // Adds top margin to the title bar so it sits below the status bar.
        ImmersionBar.setTitleBarMarginTop(this, binding.titleBar)
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to this screen shows fresh figures.
        initData()
    }

    private fun initView() {
        // initData starts a new load; the spinner stops when its result arrives.
        binding.refreshLayout.setOnRefreshListener {
            initData()
        }
        fragmentStatsMonth = childFragmentManager.fragments.filterIsInstance<ReportStatsMonthFragment>().firstOrNull()
            ?: ReportStatsMonthFragment()
        val today = Calendar.getInstance().time
        // Only a newly built year page is given today's date, formatted by formatDayStr; a
        // restored page is reused as it is.
        fragmentStatsYear = childFragmentManager.fragments.filterIsInstance<ReportStatsYearFragment>().firstOrNull()
            ?: ReportStatsYearFragment.getInstance(today.formatDayStr())
        // Both page fields are assigned above, so the stats adapter can return them.
        initStatViewPager()
        initReportViewPager()
    }


    private fun initReportViewPager() {
        binding.reportTab1.text = reportTabTextArray[0]
        binding.reportTab2.text = reportTabTextArray[1]
        binding.reportTab3.text = reportTabTextArray[2]
        // No extra pages are built ahead.
        binding.reportViewPager2.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT)
        binding.reportViewPager2.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return reportTabTextArray.size
            }

            override fun createFragment(position: Int): Fragment {
                // Each position gets its own report page, in the order of reportTabTextArray.
                return StatsReportFragment.getInstance(position)
            }
        }

        binding.reportViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val unSelectColor = requireContext().getColor(com.zenbevex.biz.R.color.color_45FFFFFF)
                val selectColor = requireContext().getColor(com.zenbevex.biz.R.color.white)
                // Only the selected label turns white and the other two take the dimmer colour; a
                // position outside 0 to 2 changes nothing.
                when (position) {
                    0 -> {
                        binding.reportTab1.setTextColor(selectColor)
                        binding.reportTab2.setTextColor(unSelectColor)
                        binding.reportTab3.setTextColor(unSelectColor)
                    }
                    1 -> {
                        binding.reportTab1.setTextColor(unSelectColor)
                        binding.reportTab2.setTextColor(selectColor)
                        binding.reportTab3.setTextColor(unSelectColor)
                    }
                    2 -> {
                        binding.reportTab1.setTextColor(unSelectColor)
                        binding.reportTab2.setTextColor(unSelectColor)
                        binding.reportTab3.setTextColor(selectColor)
                    }
                }
            }
        })

        // The mediator keeps the tab indicator in step with the pager. Its configure block sets
        // nothing on the tab, so the visible labels come only from reportTab1 to reportTab3.
        TabLayoutMediator(binding.reportTabLayout, binding.reportViewPager2) { tab, position ->

        }.attach()
    }

    private fun initStatViewPager() {
        binding.tab1.text = statsTabTextArray[0]
        binding.tab2.text = statsTabTextArray[1]
        binding.statsViewPager2.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT)
        binding.statsViewPager2.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return statsTabTextArray.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the stored instances rather than new ones, so data pushed through
                // fragmentStatsMonth reaches the page the pager shows.
                return if (position == 0) {
                    fragmentStatsMonth
                } else {
                    fragmentStatsYear
                }
            }
        }

        binding.statsViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val unSelectColor = requireContext().getColor(com.zenbevex.biz.R.color.color_45FFFFFF)
                val selectColor = requireContext().getColor(com.zenbevex.biz.R.color.white)
                // Any position other than 1 is treated as the month tab.
                if (position == 1) {
                    binding.tab1.setTextColor(unSelectColor)
                    binding.tab2.setTextColor(selectColor)
                } else {
                    binding.tab1.setTextColor(selectColor)
                    binding.tab2.setTextColor(unSelectColor)
                }
            }
        })

        TabLayoutMediator(binding.tabLayout, binding.statsViewPager2) { tab, position ->

        }.attach()
    }

    private fun initData() {
        statsViewModel.getStatsDetail().observe(viewLifecycleOwner) {
            // Stops the refresh spinner on every result, success or not.
            binding.refreshLayout.finishRefresh()
            when (it) {
                is Resource.Success -> {
                    val data = it.data
                    // Only the month page is fed here; the year page gets nothing from this
                    // result.
                    fragmentStatsMonth.setYearMonthDays(data.taskPlanLogHistory)

                    updateLevelUpgradeView(data)
                    updateRateView(data)
                    initShare(data)
                }
                else -> {
                    // Any result that is not a success is read as a Failure, and its message is
                    // toasted.
                    ToastUtil.showShort((it as Resource.Failure).message)
                }
            }
        }
    }

    private fun initShare(data: StatDetail) {
        // The click handler captures this result's data, so the share dialog shows the figures
        // from the latest success.
        binding.share.onClick {
            TaskStatsShareDialog.create(requireContext(), data.accountStat, data.userCurrentLevelInfo.level).show()
        }
    }

    /**
     * Rates arrive in hundredths of a percent. Integer division drops the fraction, so a
     * clockCompleteRate of 4567 gives a progress of 45.
     */
    private fun updateRateView(data: StatDetail) {
        binding.ongoingCountValue.text = "${data.accountStat.doingTaskCount}"
        binding.totalCountValue.text = "/${data.accountStat.totalTaskPlan}"
        binding.punchingCountValue.text = "${data.accountStat.totalClockCount}"
        // Divides by 60 and keeps two decimals, so 90 gives 1.50.
        binding.focusingTimeValue.text = String.format("%.02f", data.accountStat.totalTimerTimeCount / 60.0f)
        binding.overallRateValue.text = "${data.accountStat.overallCompleteRate / 100}"
        binding.punchingRateValue.text = "${data.accountStat.clockCompleteRate / 100}"
        binding.focusingRateValue.text = "${data.accountStat.timerCompleteRate / 100}"
        binding.overallProgressWaveView.setProgressValue(data.accountStat.overallCompleteRate / 100)
        binding.overallProgressWaveView.setCenterTitle("${data.accountStat.overallCompleteRate / 100}%")
        binding.punchingProgressbar.progress = data.accountStat.clockCompleteRate / 100
        binding.focusingProgressbar.progress = data.accountStat.timerCompleteRate / 100
        binding.overOfPeopleRateHelp.onClick {
            CommonDialog(requireContext(), "统计面板所有数据每日凌晨更新。").show()
        }

        // Float division keeps the fraction here, so 2002 becomes 20.02. compareRate drops the
        // sign with abs, because the rising or falling word carries it.
        val overOfPeopleRate = String.format("%.02f", data.accountStat.overOfPeopleRate / 100.0f)
        val compareRate = String.format("%.02f", abs(data.accountStat.compareLastMonthRate) / 100.0f)
        binding.overOfPeopleRate.text = overOfPeopleRate
        // 目标达成率超越 20.02% 的用户较上个月上升 10.00%
        val newText = "目标达成率超越 " + overOfPeopleRate + "% " + "的用户较上个月"

        val compareStr = compareRate + "% "
        val imgId: Int
        val builder: SpannableStringBuilder = SpannableStringBuilder(newText)
        // The sign of compareLastMonthRate picks the word, colour and icon. Above zero means
        // rising and below zero means falling, each with its own colour; zero means flat, with no
        // coloured span.
        if (data.accountStat.compareLastMonthRate > 0) {
            //上升
            val changeText = "上升 $compareStr"
            imgId = R.mipmap.task_complete_rate_rising
            builder.append(changeText)
            // Colours only the appended change text, counted back from the end of the builder.
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF3838")),
                builder.length - changeText.length,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (data.accountStat.compareLastMonthRate < 0) {
            //下降
            val changeText = "下降 $compareStr"
            imgId = R.mipmap.task_complete_rate_declining
            builder.append(changeText)
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#ABFE05")),
                builder.length - changeText.length,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            //达成率持平
            imgId = R.mipmap.task_complete_rate_stable
            builder.append("达成率持平 ")
        }
        // Every branch ends the text with a space, so the icon replaces that trailing space rather
        // than a digit.
        builder.setSpan(
            ImageSpan(requireContext(), imgId, ImageSpan.ALIGN_CENTER),
            builder.length - 1,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.overOfPeopleRateDesc.text = builder
    }

    private fun updateLevelUpgradeView(stat: StatDetail) {
        // Levels 0 to 5 pick the matching background and badge; any other level uses the first
        // pair.
        when (stat.userCurrentLevelInfo.level) {
            0 -> {
                binding.levelContainer.setBackgroundResource(R.drawable.task_report_level1_bg)
                binding.levelImage.setImageResource(R.mipmap.task_stats_grade_01)
            }
            1 -> {
                binding.levelContainer.setBackgroundResource(R.drawable.task_report_level2_bg)
                binding.levelImage.setImageResource(R.mipmap.task_stats_grade_02)
            }
            2 -> {
                binding.levelContainer.setBackgroundResource(R.drawable.task_report_level3_bg)
                binding.levelImage.setImageResource(R.mipmap.task_stats_grade_03)
            }
            3 -> {
                binding.levelContainer.setBackgroundResource(R.drawable.task_report_level4_bg)
                binding.levelImage.setImageResource(R.mipmap.task_stats_grade_04)
            }
            4 -> {
                binding.levelContainer.setBackgroundResource(R.drawable.task_report_level5_bg)
                binding.levelImage.setImageResource(R.mipmap.task_stats_grade_05)
            }
            5 -> {
                binding.levelContainer.setBackgroundResource(R.drawable.task_report_level6_bg)
                binding.levelImage.setImageResource(R.mipmap.task_stats_grade_06)
            }
            else -> {
                //todo 6级以后都是这个等级0
                binding.levelContainer.setBackgroundResource(R.drawable.task_report_level1_bg)
                binding.levelImage.setImageResource(R.mipmap.task_stats_grade_01)
            }
        }

        binding.levelCurrent.text = stat.userCurrentLevelInfo.levelName
        binding.levelNext.text = stat.userNextLevelInfo.levelName
        binding.levelUpgradeRateView.updateData(stat.levelUpgradeRateInfo)
        val diffClock = "${stat.levelDiffInfo.diffClock}"
        // diffTime is divided by 60 to give the hour figure the text names, so 150 gives 2.50.
        // diffRate is divided by 100 like the other rates.
        val diffTime = String.format("%.02f", stat.levelDiffInfo.diffTime / 60.0f)
        val diffRate = "${stat.levelDiffInfo.diffRate / 100}%"
        val levelUpText = "还差 $diffClock 次打卡或者 $diffTime 小时的专注时长\n总体达成率还差 $diffRate"
        val builder = SpannableStringBuilder(levelUpText)
        // Each call finds its number by its first occurrence in levelUpText, so each colour lands
        // on the first match of that string.
        addForegroundColorSpan(builder, diffClock, requireContext().getColor(com.zenbevex.biz.R.color.color_theme1))
        addForegroundColorSpan(builder, diffTime, requireContext().getColor(com.zenbevex.biz.R.color.color_63F7EB))
        addForegroundColorSpan(builder, diffRate, Color.parseColor("#FF7829"))
        binding.levelUpgradeTips.text = builder
        binding.levelUpgradeTips.onClick {
            UserServiceProvider.startUserLevelPage(requireContext())
        }

    }

    /**
     * Colours the first place text occurs in ssb. Both ends of the span come from the same indexOf
     * search.
     */
    private fun addForegroundColorSpan(ssb: SpannableStringBuilder, text: String, color: Int) {
        ssb.setSpan(
            ForegroundColorSpan(color),
            ssb.indexOf(text),
            ssb.indexOf(text) + text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
