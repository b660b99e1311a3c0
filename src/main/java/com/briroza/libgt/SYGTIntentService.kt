/*
 * Receives the push SDK's callbacks in a GTIntentService subclass and forwards two of them to
 * GTPushManager. The device token goes on to be trimmed and handed to a listener, and the client
 * id lets a stored alias be bound. Results of tag, alias-bind and alias-unbind commands are mapped
 * from their numeric code to a string resource and only logged. Feedback results are logged as
 * well. The remaining callbacks are empty or only call the base class.
 */
package com.briroza.libgt

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.BindAliasCmdMessage
import com.igexin.sdk.message.FeedbackCmdMessage
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.igexin.sdk.message.SetTagCmdMessage
import com.igexin.sdk.message.UnBindAliasCmdMessage

class SYGTIntentService : GTIntentService() {
    companion object {
        /**
         * Tag shared by every log line in this service.
         */
        const val MY_TAG = "SYGTIntentServiceKt"
    }

    private var cnt = 0

    override fun onReceiveServicePid(context: Context?, pid: Int) {
        Log.d(MY_TAG, "onReceiveServicePid -> $pid")
    }

    /**
     * Only delegates to the base class; transmitted message payloads are not handled here.
     */
    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        super.onReceiveMessageData(context, msg)
    }

    /**
     * Calls the base handler first and then forwards the raw token; GTPushManager drops its first
     * 3 characters.
     */
    override fun onReceiveDeviceToken(context: Context?, token: String) {
        super.onReceiveDeviceToken(context, token)
        Log.e(MY_TAG, "onReceiveDeviceToken -> token = $token")
        GTPushManager.onReceiveDeviceToken(token)
    }

    override fun onNotificationMessageArrived(
        context: Context?,
        message: GTNotificationMessage
    ) {
    }

    override fun onNotificationMessageClicked(context: Context?, message: GTNotificationMessage) {
    }

    /**
     * Forwarding the client id is what lets an alias requested before registration finally be
     * bound.
     */
    override fun onReceiveClientId(context: Context?, clientid: String) {
        Log.e(MY_TAG, "onReceiveClientId -> clientid = $clientid")
        GTPushManager.onReceiveClientId(clientid)
    }

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
    }

    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage) {
        // Any other command message type matches no branch and is ignored.
        when (cmdMessage) {
            is SetTagCmdMessage -> setTagResult(cmdMessage)
            is BindAliasCmdMessage -> bindAliasResult(cmdMessage)
            is UnBindAliasCmdMessage -> unbindAliasResult(cmdMessage)
            is FeedbackCmdMessage -> feedbackResult(cmdMessage)
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun setTagResult(setTagCmdMsg: SetTagCmdMessage) {
        val sn = setTagCmdMsg.sn
        val code = setTagCmdMsg.code
        // Starts at the unknown-exception text, so any unlisted code such as 20007 keeps it; 20005
        // maps to that same text explicitly.
        var text: Int = R.string.add_tag_unknown_exception
        when (code.toInt()) {
            0 -> text = R.string.add_tag_success
            20001 -> text = R.string.add_tag_error_count
            20002 -> text = R.string.add_tag_error_frequency
            20003 -> text = R.string.add_tag_error_repeat
            20004 -> text = R.string.add_tag_error_unbind
            20005 -> text = R.string.add_tag_unknown_exception
            20006 -> text = R.string.add_tag_error_null
            20008 -> text = R.string.add_tag_error_not_online
            20009 -> text = R.string.add_tag_error_black_list
            20010 -> text = R.string.add_tag_error_exceed
            20011 -> text = R.string.add_tag_error_tagIllegal
        }

        // Only logged; nothing is reported back to GTPushManager or its caller.
        Log.d(
            MY_TAG, "settag result sn = $sn, code = $code"
                    + ", text = " + resources.getString(text)
        )
    }

    @SuppressLint("StringFormatInvalid")
    private fun bindAliasResult(bindAliasCmdMessage: BindAliasCmdMessage) {
        val sn = bindAliasCmdMessage.sn
        val code = bindAliasCmdMessage.code

        // Default for unlisted codes. 30004 also maps here, and the empty else branch leaves the
        // value unchanged, so code 30009 logs the unknown-exception text.
        var status: Int = R.string.bind_alias_unknown_exception
        when (code.toInt()) {
            0 -> status = R.string.bind_alias_success
            30001 -> status = R.string.bind_alias_error_frequency
            30002 -> status = R.string.bind_alias_error_param_error
            30003 -> status = R.string.bind_alias_error_request_filter
            30004 -> status =
                R.string.bind_alias_unknown_exception

            30005 -> status = R.string.bind_alias_error_cid_lost
            30006 -> status =
                R.string.bind_alias_error_connect_lost

            30007 -> status =
                R.string.bind_alias_error_alias_invalid

            30008 -> status = R.string.bind_alias_error_sn_invalid

            else -> {}
        }
        // Only logged; a failed bind does not put the alias back into GTPushManager's waiting
        // slot.
        Log.d(
            MY_TAG, ("bindAlias result sn = " + sn + ", code = " + code
                    + ", text = " + resources.getString(status))
        )
    }

    @SuppressLint("StringFormatInvalid")
    private fun unbindAliasResult(unBindAliasCmdMessage: UnBindAliasCmdMessage) {
        val sn = unBindAliasCmdMessage.sn
        val code = unBindAliasCmdMessage.code

        // Uses the same 30001 to 30008 code table as bindAliasResult but with the unbind strings;
        // unlisted codes and 30004 keep the unknown-exception text.
        var status: Int = R.string.unbind_alias_unknown_exception
        when (code.toInt()) {
            0 -> status = R.string.unbind_alias_success
            30001 -> status = R.string.unbind_alias_error_frequency
            30002 -> status =
                R.string.unbind_alias_error_param_error

            30003 -> status =
                R.string.unbind_alias_error_request_filter

            30004 -> status =
                R.string.unbind_alias_unknown_exception

            30005 -> status = R.string.unbind_alias_error_cid_lost
            30006 -> status =
                R.string.unbind_alias_error_connect_lost

            30007 -> status =
                R.string.unbind_alias_error_alias_invalid

            30008 -> status = R.string.unbind_alias_error_sn_invalid

            else -> {}
        }
        Log.d(
            MY_TAG, ("unbindAlias result sn = " + sn + ", code = " + code
                    + ", text = " + resources.getString(status))
        )
    }

    /**
     * Logs the feedback fields as one multi-line message; trimIndent removes the common leading
     * indentation of the template lines.
     */
    private fun feedbackResult(feedbackCmdMsg: FeedbackCmdMessage) {
        val appid = feedbackCmdMsg.appid
        val taskid = feedbackCmdMsg.taskId
        val actionid = feedbackCmdMsg.actionId
        val result = feedbackCmdMsg.result
        val timestamp = feedbackCmdMsg.timeStamp
        Log.d(
            MY_TAG, """
    onReceiveCommandResult -> appid = $appid
    taskid = $taskid
    actionid = $actionid
    result = $result
    cid = ${feedbackCmdMsg.clientId}
    timestamp = $timestamp
    """.trimIndent()
        )
    }
}
