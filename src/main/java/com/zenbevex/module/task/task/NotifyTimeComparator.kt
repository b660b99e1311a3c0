/*
 * Orders notification times ascending by day, then hour, then minute. A null on either side counts
 * as equal.
 */
package com.zenbevex.module.task.task

import java.util.Comparator

class NotifyTimeComparator : Comparator<NotifyTimeEntity> {

    override fun compare(o1: NotifyTimeEntity?, o2: NotifyTimeEntity?): Int {
        if (o1 == null || o2 == null) {
            return 0
        }
        // For example, (1, 8, 0) against (1, 9, 30) gives days 0 and hours -1, so the first sorts
        // earlier.
        val days = o1.day - o2.day
        return if (days == 0) {
            val hours = o1.hour - o2.hour
            if (hours == 0) {
                o1.minute - o2.minute
            } else {
                hours
            }
        } else {
            days
        }
    }
}
