/*
 * Puts the user-task entry on screen as a Fragment. It makes a UserTaskPresenter, attaches itself
 * as the presenter's view, then passes onCreate and onDestroy on to it. The presenter then shows
 * or hides the entry through showEntry. The entry is a plain TextView that starts out gone.
 */
package com.yy.mobile.ui.usertask

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * The user-task entry; UserTaskPresenter decides whether it shows.
 */
class UserTaskComponent : Fragment(), IUserTaskComponent {

    private val presenter = UserTaskPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached before presenter.onCreate, so the presenter already has a view in
        // case its onCreate uses one.
        presenter.attachView(this)
        presenter.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Built in code, hidden until showEntry(true).
        return TextView(context).apply {
            text = "Tasks"
            visibility = View.GONE
        }
    }

    override fun showEntry(show: Boolean) {
        // view is null before onCreateView and after the view is destroyed, so a call at those
        // times does nothing.
        view?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
