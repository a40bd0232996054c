/*
 * Holds an x_2 and a c0_2 together as one read-only pair.
 */
package app.holder

import kp.x_2
import kp.c0_2

class ConfigPair(
  val left: x_2,
  val right: c0_2
)
