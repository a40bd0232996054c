/*
 * Single-method contract that accepts a series, a vml and a post for dispatch.
 */
package transport;

import eb.h_2;

import hb.j_2;

public interface Dispatcher {

  void dispatch(h_2 series, hb.h_2 vml, j_2 post);
}
