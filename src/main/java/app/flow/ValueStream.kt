package app.flow

/**
 * 明确代表“可发出值”的流。
 */
interface ValueStream<T> : Stream<T>
