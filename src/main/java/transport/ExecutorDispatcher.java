/*
 * Dispatcher that defers its work to an executor: each dispatch wraps this instance and its three
 * arguments in an e0_2 runnable with mode 1 and submits it. Because the runnable receives this
 * instance, it can reach the event sink, request sink, response handler and tracker held here.
 */
package transport;

import com.applovin.exoplayer2.h.e0_2;

import eb.h_2;

import hb.j_2;
import hb.w_2;

import ib.e_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import nb.m_2;

import ob.d_2;

public final class ExecutorDispatcher implements Dispatcher {

  /**
   * Logs under w_2's class name rather than this class's.
   */
  public static final Logger logger = Logger.getLogger(w_2.class.getName());

  public final Executor executor;
  public final e_2 eventSink;
  public final m_2 requestSink;
  public final d_2 responseHandler;
  public final pb.b_2 tracker;

  public ExecutorDispatcher(
      Executor executor,
      e_2 eventSink,
      m_2 requestSink,
      d_2 responseHandler,
      pb.b_2 tracker) {
    this.executor = executor;
    this.eventSink = eventSink;
    this.requestSink = requestSink;
    this.responseHandler = responseHandler;
    this.tracker = tracker;
  }

  @Override
  public final void dispatch(h_2 series, hb.h_2 vml, j_2 post) {
    e0_2 runnable;
    runnable =
        new e0_2(this, post, series, vml, 1);
    executor.execute(runnable);
  }
}
