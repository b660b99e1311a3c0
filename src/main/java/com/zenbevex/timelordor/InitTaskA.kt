/*
 * A Task whose run does nothing; every other setting comes from the base class.
 */
package com.zenbevex.timelordor

import com.briroza.taskstater.task.Task

class InitTaskA : Task() {

    override fun run() {
    }

}
