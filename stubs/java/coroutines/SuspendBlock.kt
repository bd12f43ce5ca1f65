// The suspend block given to the flow {} builder, as the code names it: a kotlin Function2 taking
// the collector and the continuation.
package coroutines

typealias SuspendBlock = Function2<*, *, *>
