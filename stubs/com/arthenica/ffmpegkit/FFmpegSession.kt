// Stand-in for ffmpeg-kit's com.arthenica.ffmpegkit.FFmpegSession: the arguments of one run, the text it
// printed and its return code.
package com.arthenica.ffmpegkit

class FFmpegSession(val arguments: Array<String>, val output: String?, val returnCode: ReturnCode)
