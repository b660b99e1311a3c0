/*
 * Loads task statistics through a lazily created MainRepository on viewModelScope and publishes
 * them as LiveData. Each getStatsDetail call returns a new LiveData holding the raw result, and on
 * success it also refreshes the shared day list and the day, week and month LiveData.
 * statInfoWithinYear only forwards one year's result. Values appear only after the coroutine
 * finishes.
 */
package com.zenbevex.module.task.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briroza.demo.data.Resource
import com.zenbevex.module.task.data.MainRepository
import com.zenbevex.module.task.data.entity.StatDetail
import com.zenbevex.module.task.data.entity.StatInfoGroup
import com.zenbevex.module.task.data.entity.TaskStatByCycle

import kotlinx.coroutines.launch

class StatsViewModel:ViewModel() {

    private val mainRepository: MainRepository by lazy { MainRepository() }

    val statsDayData = mutableListOf<StatInfoGroup>()

    /**
     * Each refresh LiveData starts with an empty list, so observers see an empty list before any
     * load succeeds.
     */
    val statsDaysDataRefresh = MutableLiveData<List<StatInfoGroup>>(listOf())

    val statsWeeksDataRefresh = MutableLiveData<List<StatInfoGroup>>(listOf())

    val statsMonthsDataRefresh = MutableLiveData<List<StatInfoGroup>>(listOf())

    fun getStatsDetail(): LiveData<Resource<StatDetail>> {
        val statsDetailData = MutableLiveData<Resource<StatDetail>>()
        viewModelScope.launch {
            val result = mainRepository.statsDetail()
            if (result is Resource.Success) {
                // Clearing first keeps statsDayData equal to the latest days rather than adding to
                // earlier loads.
                statsDayData.clear()
                statsDayData.addAll(result.data.taskStatByCycle.days)
                statsDaysDataRefresh.value = result.data.taskStatByCycle.days
                statsWeeksDataRefresh.value = result.data.taskStatByCycle.weeks
                statsMonthsDataRefresh.value = result.data.taskStatByCycle.months
            }
            statsDetailData.value = result
        }
        return statsDetailData
    }

    fun statInfoWithinYear(year:String): LiveData<Resource<TaskStatByCycle>>{
        val statInfoWithinYearData = MutableLiveData<Resource<TaskStatByCycle>>()
        viewModelScope.launch {
            // This leaves the shared refresh LiveData and the day list untouched.
            statInfoWithinYearData.value = mainRepository.statInfoWithinYear(year)
        }
        return statInfoWithinYearData
    }
}
