/*
 * Dispatches camera frame messages from a Flutter BasicMessageChannel to a CameraAnalyzer, with
 * the operation chosen by the id fixed at construction. Each branch takes an AnalysisImageWrapper
 * from the list and, for ids 0 and 1, a timestamp. It wraps the reply in a ReplyHandler that goes
 * to the analyzer as part of its callback, and onMessage itself never calls reply. No branch
 * catches exceptions, so a bad message throws to the caller without a reply.
 */
package app.platform

import io.flutter.plugin.common.BasicMessageChannel
import unnamed.ReplyHandler

internal class CameraMessageHandler (
    private val analyzer: CameraAnalyzer,
    private val id: Int
) : BasicMessageChannel.MessageHandler<Any?> {
    public override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (id) {
            0 -> {
                run {
                    val args = message as List<Any?>
                    run {
                        val imageWrapper = args[0] as AnalysisImageWrapper
                        val timestampArg = args[1]
                        // The standard codec sends integers that fit in 32 bits as Int and larger
                        // ones as Long, so both are widened to Long. For example, 1000 arrives as
                        // Int and becomes 1000L; any other type throws.
                        val timestampNs = if (timestampArg is Int) timestampArg.toLong() else timestampArg as Long
                        val callback = ReplyHandler(reply, 4)
                        analyzer.analyzeWithTimestamp(
                            imageWrapper,
                            timestampNs,
                            callback
                        )
                    }
                }
            }
            1 -> {
                run {
                    val args = message as List<Any?>
                    run {
                        val imageWrapper = args[0] as AnalysisImageWrapper
                        val timestampArg = args[1]
                        val timestampNs = if (timestampArg is Int) timestampArg.toLong() else timestampArg as Long
                        val replyHandler = ReplyHandler(reply, 7)
                        val callback = FrameAnalysisCallback(
                            this@CameraMessageHandler.analyzer,
                            timestampNs,
                            replyHandler
                        )

                        // 执行分析
                        analyzer.analyze(
                            imageWrapper,
                            callback
                        )
                    }
                }
            }
            else -> {
                // Every id other than 0 and 1 comes here, and no timestamp is read.
                val args = message as List<Any?>
                val imageWrapper = args[0] as AnalysisImageWrapper
                val callback = ReplyHandler(reply, 6)
                analyzer.analyze(
                    imageWrapper,
                    callback
                )
            }
        }
    }
}
