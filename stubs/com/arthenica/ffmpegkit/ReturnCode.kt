// Stand-in for ffmpeg-kit's com.arthenica.ffmpegkit.ReturnCode (ffmpeg-kit is not served by a registry):
// the exit value of a session; isSuccess(code) is true for 0.
package com.arthenica.ffmpegkit

class ReturnCode(val value: Int) {
    fun isValueSuccess(): Boolean = value == SUCCESS

    override fun toString(): String = value.toString()

    companion object {
        const val SUCCESS = 0

        @JvmStatic
        fun isSuccess(returnCode: ReturnCode?): Boolean = returnCode != null && returnCode.isValueSuccess()
    }
}
