package app.flow

/**
 * 既是 [Stream]，又是 Kotlin 函数的流抽象。
 */
interface ObservableStream<T> : Stream<T>, Function<T>
