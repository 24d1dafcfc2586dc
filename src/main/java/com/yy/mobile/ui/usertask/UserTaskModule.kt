/*
 * Fetches the user-task record over HTTP and passes the first entry of a successful reply to the
 * caller's success listener. The endpoint is picked from the environment setting, and the common
 * parameters are appended as a query string. The reply is parsed with Gson into ResultListData.
 * Replies with a nonzero code or no data are dropped without calling either listener.
 */
package com.yy.mobile.ui.usertask

import com.google.gson.Gson
import com.yy.mobile.http.DefaultRetryPolicy
import com.yy.mobile.http.RequestManager
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.http.ResponseListener
import com.yy.mobile.http.StringQueryRequest
import com.yy.mobile.util.log.MLog
import com.yymobile.core.EnvUriSetting
import com.yymobile.core.utils.CommonParamUtil

class UserTaskModule(private val presenter: UserTaskPresenter) {

    private fun getUserTaskUrl(): String {
        // Only the Product setting selects the production host; every other setting selects the
        // test host.
        return if (EnvUriSetting.getUriSetting() == EnvUriSetting.Product) {
            "https://api.tasks.example/material/mat_userTask/15"
        } else {
            "https://api-test.tasks.example/material/mat_userTask/15"
        }
    }

    fun queryUserTask(successListener: ResponseListener<UserTask>,
                      errorListener: ResponseErrorListener) {
        var url = getUserTaskUrl()
        MLog.info(TAG, "sendRequest: url = %s", url)
        // The common parameters are appended after the log line, so the log shows the bare URL.
        url = RequestManager.getUrlWithQueryString(url, CommonParamUtil.fillCommonParam())
        RequestManager.instance().submitRequest(
                StringQueryRequest(RequestManager.instance().cache,
                        url,
                        object : ResponseListener<String> {
                            override fun onResponse(response: String) {
                                MLog.info(TAG, "queryUserTask: url $response")
                                val result = Gson().fromJson(response, ResultListData::class.java)
                                // With a nonzero code, or code 0 and an empty or null data list,
                                // neither listener is called and the caller gets no reply at all.
                                if (result.code == 0) {
                                    if (!result.data.isNullOrEmpty()) {
                                        successListener.onResponse(result.data!![0])
                                    }
                                }
                            }
                        },
                        errorListener).apply {
                    // Runs the response callbacks on the UI thread, so the presenter's listener
                    // can update the view directly.
                    setRunOnUIThread(true)
                    retryPolicy = DefaultRetryPolicy(7500, 2, 1.0f)
                })
    }

    companion object {
        private const val TAG = "UserTaskModule"
    }
}
