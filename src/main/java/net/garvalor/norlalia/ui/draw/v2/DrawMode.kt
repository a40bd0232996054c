/*
 * Lists the drawing tools. Rectangle selection and circle each span three consecutive states, and
 * the two helpers test membership in those groups.
 */
package net.garvalor.norlalia.ui.draw.v2

enum class DrawMode {
  Draw,
  Bucket,
  Line,
  RectSelectLeftTop,
  RectSelectRightBottom,
  RectSelectMoving,
  CircleLeftTop,
  CircleRightBottom,
  CircleMoving;

  fun isRectSelect(): Boolean = this == RectSelectLeftTop || this == RectSelectRightBottom || this == RectSelectMoving

  fun isCircle(): Boolean = this == CircleLeftTop || this == CircleRightBottom || this == CircleMoving
}
