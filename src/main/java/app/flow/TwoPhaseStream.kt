package app.flow

/**
 * 通用的单输入流转换器。
 *
 * T 为输入类型，
 * V 为输出类型。
 *
 * 它本质就是一个 `(input) -> output` 管道。
 */
interface TwoPhaseStream<T, V> : ValueStream<V>, (T) -> V {
    /**
     * Separate from invoke(T), which comes from the (T) -> V function type.
     */
    fun complete()
}
