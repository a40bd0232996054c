/*
 * Value stream callable as a two-input function, plus finish.
 */
package app.flow

/**
 * 接收两个输入并生成一个值的流转换器。
 */
interface TriplePhaseStream<T, U, V> : ValueStream<V>, (T, U) -> V {
    fun finish()
}
