package com.briroza.taskstater.task

/**
 * A start-up task that the dispatcher runs on the main thread, in the order it was added.
 */
abstract class MainTask : Task()
