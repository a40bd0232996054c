package app.flow

/**
 * 同时具备 [TwoPhaseStream] 与 [ValueStream] 语义的流。
 */
interface PairStream<T, V> : TwoPhaseStream<T, V>, ValueStream<V>
