// Stand-in for the analytics SDK's com.umeng.commonsdk.UMConfigure (no registry serves the SDK):
// records each call (preInit, submitPolicyGrantResult, init) and sends nothing.
package com.umeng.commonsdk

import android.content.Context
import android.util.Log

object UMConfigure {
    /** Every call in order, e.g. "preInit(KEY, channel)"; read by tests. */
    @JvmField
    val calls: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    @JvmStatic
    var policyGranted: Boolean = false
        private set

    @JvmStatic
    var isInit: Boolean = false
        private set

    @JvmStatic
    fun preInit(context: Context, appKey: String?, channel: String?) {
        record("preInit($appKey, $channel)")
    }

    @JvmStatic
    fun submitPolicyGrantResult(context: Context, granted: Boolean) {
        policyGranted = granted
        record("submitPolicyGrantResult($granted)")
    }

    @JvmStatic
    fun init(context: Context, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        isInit = true
        record("init($appKey, $channel, $deviceType, $pushSecret)")
    }

    private fun record(call: String) {
        calls.add(call)
        Log.d("UMConfigure", "stand-in: $call (nothing sent)")
    }
}
