package com.yy.mobile.ui.usertask

/** One item of the user-task answer; the entry shows when displayUserBox is 1. */
data class UserTask(var displayUserBox: Int = 0)

/** The user-task answer, as Gson reads it. */
class ResultListData {
    var code: Int = 0
    var data: List<UserTask>? = null
}

/** The view that UserTaskPresenter drives. */
interface IUserTaskComponent {
    fun showEntry(show: Boolean)
}
