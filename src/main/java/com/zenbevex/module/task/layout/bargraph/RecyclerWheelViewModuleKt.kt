package com.zenbevex.module.task.layout.bargraph

import androidx.recyclerview.widget.RecyclerView

/**
 *  des: Recycler滚轮module
 */

fun RecyclerView.setupWheelModule2(): RecyclerWheelViewModule =

    RecyclerWheelViewModule(this)
