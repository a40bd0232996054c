/*
 * Builds pixel sets for drawing on a grid whose size comes from DPDrawSize: a Bresenham line
 * between two points, corner thinning of a point list, nib expansion around each point, and fill
 * patterns over the whole canvas. The drawing helpers share no state, and each call builds and
 * returns its own LinkedHashSet or list of Point2. The class also implements several callback
 * interfaces, and each override keeps nothing between calls. Other companion helpers cover
 * comma-separated placeholders, HTTP body rules, keyboard type names and a remembered value built
 * from four corner sizes.
 */
package app.brush.pattern

import android.os.IBinder
import android.os.IInterface

import androidx.activity.s_2
import androidx.activity.u_2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import app.support.p2_2
import app.support.r2_2

import app.canvas.BrushShape
import app.canvas.PenPattern

import com.google.android.gms.internal.ads.zzcac
import com.google.android.gms.internal.measurement.zzoj

import events.MutedUserSettingUpdatedEvent

import app.color.Point2

import hc.e0_2

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaUserTimelineMutedUserSetting
import net.garvalor.norlalia.common.model.application.DPDrawSize

import og.j_2

import p0.c0_2

import yg.c_2
import yg.e_2

import yp.b_2

import zb.m0_2

/**
 * No fields are declared, so all instances, including the four in the companion, act alike and
 * differ only by identity.
 */
class BrushPatterns :
    p2_2,
    j_2,
    e_2<NorlaliaUserTimelineMutedUserSetting>,
    c_2<NorlaliaResponse, Any?>,
    zzcac {

  /**
   * The setting passed in is ignored, and every call sends the same MutedUserSettingUpdatedEvent
   * object to b_2.b().e. Receivers learn only that a change happened, not what it was.
   */
  override fun accept(it: NorlaliaUserTimelineMutedUserSetting) {
    b_2.b().e(MutedUserSettingUpdatedEvent)
  }

  /**
   * Only data.userEvent is kept, and the rest of the response is dropped.
   */
  override fun apply(it: NorlaliaResponse): Any? {
    return it.data.userEvent
  }

  /**
   * A new empty LinkedHashMap is made on each call, so callers never share one map, and iteration
   * follows insertion order.
   */
  override fun c(): Any {
    return LinkedHashMap<Any?, Any?>()
  }

  override fun zza(): Any {
    val flags: List<*> = r2_2.a
    return zzoj.zzj().toInt()
  }

  /**
   * Follows the usual Binder pattern. A null binder gives null, an object in the same process that
   * already is an m0_2 is returned as is, and any other binder is wrapped in a new m0_2. A
   * non-null argument that is not an IBinder fails the cast with ClassCastException.
   */
  override fun zza(binder: Any?): Any? {
    val proxy: m0_2?
    if (binder == null) {
      proxy = null
    } else {
      // queryLocalInterface returns a local object only when one was attached under this exact
      // descriptor string, so the string has to match the one used on the other side.
      val localInterface: IInterface? =
          (binder as IBinder)
              .queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator")
      proxy = if (localInterface is m0_2) localInterface else m0_2(binder)
    }
    return proxy
  }

  companion object {
    /**
     * INSTANCE, SHARED, DEFAULT and COMMON are distinct objects, so identity checks can tell them
     * apart even though they behave the same.
     */
    @JvmField val INSTANCE = BrushPatterns()

    @JvmField val SHARED = BrushPatterns()

    @JvmField val NO_DECISION = e0_2("NO_DECISION", 3)

    @JvmField val DEFAULT = BrushPatterns()

    @JvmField val COMMON = BrushPatterns()

    // Appends count comma-separated "?" placeholders.
    @JvmStatic
    fun StringBuilder.appendPlaceholders(count: Int) {
      // For count 3 this appends "?,?,?". A comma follows every placeholder except the last, and a
      // count of zero or less appends nothing.
      repeat(count) {
        append("?")
        if (it < count - 1) {
          append(",")
        }
      }
    }

    // Bresenham line from moveToPoint to lineToPoint; the start point is only included on request.
    @JvmStatic
    fun bresenhamLine(
        moveToPoint: Point2,
        lineToPoint: Point2,
        includeStart: Boolean
    ): LinkedHashSet<Point2> {
      // A LinkedHashSet keeps insertion order, so whatever s_2.c places in it stays in walk order.
      val result = LinkedHashSet<Point2>()
      var x = moveToPoint.x
      var y = moveToPoint.y
      if (includeStart) {
        s_2.c(x, y, result)
      }
      val endX = lineToPoint.x
      val endY = lineToPoint.y
      // When both points coincide no step is taken, and the result holds at most the start point,
      // only when includeStart was true.
      if (x == endX && y == endY) {
        return result
      }
      val dx = abs(endX - x)
      val dy = abs(endY - y)
      val sx = if (x < endX) 1 else -1
      val sy = if (y < endY) 1 else -1
      // err tracks how far the walk has drifted from the ideal line using integers only. Each x
      // step subtracts dy and each y step adds dx.
      var err = dx - dy

      // The loop stops only when both coordinates reach the end, and every visited point, the end
      // included, goes to s_2.c.
      while (x != endX || y != endY) {
        // Both tests use the same e2, so one iteration can move in x and y together, which gives a
        // diagonal step. Example (0,0) to (3,1): dx is 3, dy is 1 and err starts at 2. The steps
        // give (1,0), then (2,1) as err goes to 0 and then 3, then (3,1), where the loop ends.
        val e2 = 2 * err
        if (e2 > -dy) {
          err -= dy
          x += sx
        }
        if (e2 < dx) {
          err += dx
          y += sy
        }
        s_2.c(x, y, result)
      }
      return result
    }

    // Pixels of the whole canvas that the given stroke pattern lets through.
    @JvmStatic
    fun patternPixels(drawSize: DPDrawSize, strokePattern: PenPattern): Set<Point2> {
      // The branch is chosen by the enum's ordinal, so reordering the PenPattern constants changes
      // which fill each one gets. Ordinal 0 lets nothing through. Patterns repeat every 4 pixels
      // (ordinal 4 every 2), and x % 4 and y % 4 stay non-negative because x and y start at 0.
      return when (strokePattern.ordinal) {
        0 -> {
          emptySet()
        }

        // Every pixel passes except two per 4x4 tile, at tile positions (1,0) and (3,2), so 14 of
        // 16 pixels pass.
        1 -> {
          val set = LinkedHashSet<Point2>()
          for (x in 0 until drawSize.width) {
            for (y in 0 until drawSize.height) {
              when (y % 4) {
                0 -> {
                  if (x % 4 != 1) s_2.c(x, y, set)
                }

                1 -> {
                  s_2.c(x, y, set)
                }

                2 -> {
                  if (x % 4 != 3) s_2.c(x, y, set)
                }

                3 -> {
                  s_2.c(x, y, set)
                }
              }
            }
          }
          set
        }

        // Rows 0 and 2 of each tile pass even x, row 1 skips x % 4 == 2, and row 3 skips x % 4 ==
        // 0, so 10 of 16 pixels pass.
        2 -> {
          val set = LinkedHashSet<Point2>()
          for (x in 0 until drawSize.width) {
            for (y in 0 until drawSize.height) {
              when (y % 4) {
                0, 2 -> {
                  if (x % 2 == 0) s_2.c(x, y, set)
                }

                1 -> {
                  if (x % 4 != 2) s_2.c(x, y, set)
                }

                3 -> {
                  if (x % 4 != 0) s_2.c(x, y, set)
                }
              }
            }
          }
          set
        }

        // Rows 1 and 3 pass fully and rows 0 and 2 pass only even x, so 12 of 16 pixels pass.
        3 -> {
          val set = LinkedHashSet<Point2>()
          for (x in 0 until drawSize.width) {
            for (y in 0 until drawSize.height) {
              when (y % 4) {
                0, 2 -> {
                  if (x % 2 == 0) s_2.c(x, y, set)
                }

                1, 3 -> {
                  s_2.c(x, y, set)
                }
              }
            }
          }
          set
        }

        // This is a checkerboard: a pixel passes when x and y are both even or both odd, that is
        // when x + y is even, so half the canvas passes.
        4 -> {
          val set = LinkedHashSet<Point2>()
          for (x in 0 until drawSize.width) {
            for (y in 0 until drawSize.height) {
              when (y % 2) {
                0 -> {
                  if (x % 2 == 0) s_2.c(x, y, set)
                }

                1 -> {
                  if (x % 2 == 1) s_2.c(x, y, set)
                }
              }
            }
          }
          set
        }

        // Only tile positions (0,0) and (2,2) pass, 2 of 16 pixels. Odd rows get nothing.
        5 -> {
          val set = LinkedHashSet<Point2>()
          for (x in 0 until drawSize.width) {
            for (y in 0 until drawSize.height) {
              when (y % 4) {
                0 -> {
                  if (x % 4 == 0) s_2.c(x, y, set)
                }

                2 -> {
                  if (x % 4 == 2) s_2.c(x, y, set)
                }
              }
            }
          }
          set
        }

        // Rows 0 and 2 pass even x, row 1 passes only x % 4 == 3, and row 3 passes only x % 4 ==
        // 1, so 6 of 16 pixels pass.
        6 -> {
          val set = LinkedHashSet<Point2>()
          for (x in 0 until drawSize.width) {
            for (y in 0 until drawSize.height) {
              when (y % 4) {
                0, 2 -> {
                  if (x % 2 == 0) s_2.c(x, y, set)
                }

                1 -> {
                  if (x % 4 == 3) s_2.c(x, y, set)
                }

                3 -> {
                  if (x % 4 == 1) s_2.c(x, y, set)
                }
              }
            }
          }
          set
        }

        // Only rows 0 and 2 at even x pass, 4 of 16 pixels, and odd rows stay empty.
        7 -> {
          val set = LinkedHashSet<Point2>()
          for (x in 0 until drawSize.width) {
            for (y in 0 until drawSize.height) {
              when (y % 4) {
                0, 2 -> {
                  if (x % 2 == 0) s_2.c(x, y, set)
                }
              }
            }
          }
          set
        }

        else -> throw NoWhenBranchMatchedException()
      }
    }

    // Drops the middle point of an L-shaped step so diagonal strokes stay one pixel thin.
    @JvmStatic
    fun removeCorners(points: List<Point2>): List<Point2> {
      // An empty list gives an empty result. Otherwise the first point is always copied, since it
      // has no predecessor to form an elbow with.
      if (points.isEmpty()) return emptyList()

      val corners =
          mutableListOf(
              Point2(points[0].x, points[0].y),
          )

      var i = 1
      while (i < points.size) {
        // The i + 1 bound means the last point is never dropped, because it has no successor.
        if (i > 0 && i + 1 < points.size) {
          val prev = points[i - 1]
          val current = points[i]
          val next = points[i + 1]

          // current is an elbow when it shares an axis with prev and an axis with next while prev
          // and next differ on both axes, as in (0,0), (1,0), (1,1). A repeat of prev never
          // matches, because next would then have to share an axis with prev.
          if ((prev.x == current.x || prev.y == current.y) &&
              (next.x == current.x || next.y == current.y) &&
              prev.x != next.x &&
              prev.y != next.y) {
            // Skipping current lets next be added below, and the following i++ moves past next, so
            // the point right after a dropped elbow is never tested itself. For example, (0,0),
            // (1,0), (1,1), (2,1) becomes (0,0), (1,1), (2,1).
            i++
          }
        }
        // A new Point2 is built for each kept point, so the result does not share Point2 objects
        // with the input.
        corners.add(Point2(points[i].x, points[i].y))
        i++
      }

      return corners
    }

    // Expands every point to the pixels covered by a nib of the given size and shape.
    @JvmStatic
    fun nibPixels(
        drawSize: DPDrawSize,
        points: Iterable<Point2>,
        size: Int,
        nibShape: BrushShape
    ): Set<Point2> {
      val set: LinkedHashSet<Point2>
      // Shape is chosen by ordinal: 0 builds fixed outlines for sizes 1 to 10, 1 fills a square,
      // and any other ordinal throws. For ordinal 0, a size outside 1 to 10 matches no case and
      // the result is empty.
      when (nibShape.ordinal) {
        0 -> {
          // Size 1 returns the input points as a set, with no check against the canvas bounds.
          if (size == 1) {
            return points.toSet()
          }
          set = LinkedHashSet()
          val width = drawSize.width
          val height = drawSize.height
          // edgeMaxX and edgeMaxY are the last valid indices. Sizes 2 to 4 clamp offsets into
          // range, so near the border pixels pile onto the edge. Sizes 5 to 10 test against width
          // and height and skip pixels that fall off the canvas.
          val edgeMaxX = drawSize.width - 1
          val edgeMaxY = drawSize.height - 1
          for (point in points) {
            when (size) {
              // Builds a 2x2 block with the point as its lower-right pixel, using offsets -1 and 0
              // on each axis. At (0,0) all four coordinates clamp to (0,0).
              2 -> {
                set.add(Point2(max(0, point.x - 1), max(0, point.y - 1)))
                set.add(Point2(max(0, point.x - 1), point.y))
                set.add(Point2(point.x, max(0, point.y - 1)))
                set.add(Point2(point.x, point.y))
              }

              // Builds a plus shape of five pixels: the point and its four direct neighbours.
              3 -> {
                set.add(Point2(max(0, point.x - 1), point.y))
                set.add(Point2(point.x, point.y))
                set.add(Point2(min(edgeMaxX, point.x + 1), point.y))
                set.add(Point2(point.x, max(0, point.y - 1)))
                set.add(Point2(point.x, min(edgeMaxY, point.y + 1)))
              }

              // Builds a 4x4 block without its corners, 12 pixels. Columns x-1 and x span y-2 to
              // y+1, while columns x-2 and x+1 span only y-1 to y, so the point sits just below
              // and right of the block centre.
              4 -> {
                set.add(Point2(max(0, point.x - 1), max(0, point.y - 2)))
                set.add(Point2(max(0, point.x - 1), max(0, point.y - 1)))
                set.add(Point2(max(0, point.x - 1), point.y))
                set.add(Point2(max(0, point.x - 1), min(edgeMaxY, point.y + 1)))
                set.add(Point2(point.x, max(0, point.y - 2)))
                set.add(Point2(point.x, max(0, point.y - 1)))
                set.add(Point2(point.x, point.y))
                set.add(Point2(point.x, min(edgeMaxY, point.y + 1)))
                set.add(Point2(max(0, point.x - 2), max(0, point.y - 1)))
                set.add(Point2(max(0, point.x - 2), point.y))
                set.add(Point2(min(edgeMaxX, point.x + 1), max(0, point.y - 1)))
                set.add(Point2(min(edgeMaxX, point.x + 1), point.y))
              }

              // The shape is made of vertical runs. Each column taken from u_2.H of the pair
              // covers dy -1 to 1, and the three middle columns cover dy -2 to 2.
              5 -> {
                for (number in u_2.H(arrayOf(-2, 2)) as List<Number>) {
                  val dx = number.toInt()
                  for (dy in -1..1) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    // A pixel outside 0 until width or 0 until height is skipped entirely rather
                    // than moved to the edge.
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
                for (dx in -1..1) {
                  for (dy in -2..2) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
              }

              // Even sizes lean like sizes 2 and 4. The middle columns -1 and 0 cover dy -3 to 2,
              // and each pair further out is one column wider and one pixel shorter at each end,
              // so the point sits below and right of the centre.
              6 -> {
                for (number in u_2.H(arrayOf(-3, 2)) as List<Number>) {
                  val dx = number.toInt()
                  for (dy in -1..0) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
                for (number in u_2.H(arrayOf(-2, 1)) as List<Number>) {
                  val dx = number.toInt()
                  for (dy in -2..1) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
                for (number in u_2.H(arrayOf(-1, 0)) as List<Number>) {
                  val dx = number.toInt()
                  for (dy in -3..2) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
              }

              // Odd sizes stay symmetric about the point. For size 7 the runs go from the middle
              // three columns at dy -3 to 3, to the pair (-2, 2) at -2 to 2, to the pair (-3, 3)
              // at -1 to 1.
              7 -> {
                for (number in u_2.H(arrayOf(-3, 3)) as List<Number>) {
                  val dx = number.toInt()
                  for (dy in -1..1) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
                for (number in u_2.H(arrayOf(-2, 2)) as List<Number>) {
                  val dx = number.toInt()
                  for (dy in -2..2) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
                for (dx in -1..1) {
                  for (dy in -3..3) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
              }

              // Size 8 follows the even layout: the four middle columns -2 to 1 cover dy -4 to 3,
              // and each outer pair shortens the run by one at each end.
              8 -> {
                for (number in u_2.H(arrayOf(-4, 3)) as List<Number>) {
                  val dx = number.toInt()
                  for (dy in -2..1) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
                for (number in u_2.H(arrayOf(-3, 2)) as List<Number>) {
                  val dx = number.toInt()
                  for (dy in -3..2) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
                for (dx in -2..1) {
                  for (dy in -4..3) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
              }

              // Size 9 adds one ring to the size 7 layout, with runs of height 3, 5, 7 and 9 from
              // the outer pair (-4, 4) inward to the middle three columns.
              9 -> {
                for (number in u_2.H(arrayOf(-4, 4)) as List<Number>) {
                  val dx = number.toInt()
                  for (dy in -1..1) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
                for (number in u_2.H(arrayOf(-3, 3)) as List<Number>) {
                  val dx = number.toInt()
                  for (dy in -2..2) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
                for (number in u_2.H(arrayOf(-2, 2)) as List<Number>) {
                  val dx = number.toInt()
                  for (dy in -3..3) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
                for (dx in -1..1) {
                  for (dy in -4..4) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
              }

              // Size 10 extends size 8 the same way, reaching -5 toward the upper left and 4
              // toward the lower right on both axes.
              10 -> {
                for (number in u_2.H(arrayOf(-5, 4)) as List<Number>) {
                  val dx = number.toInt()
                  for (dy in -2..1) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
                for (number in u_2.H(arrayOf(-4, 3)) as List<Number>) {
                  val dx = number.toInt()
                  for (dy in -3..2) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
                for (number in u_2.H(arrayOf(-3, 2)) as List<Number>) {
                  val dx = number.toInt()
                  for (dy in -4..3) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
                for (dx in -2..1) {
                  for (dy in -5..4) {
                    val nx = point.x + dx
                    val ny = point.y + dy
                    if (nx in 0 until width && ny in 0 until height) {
                      s_2.c(nx, ny, set)
                    }
                  }
                }
              }
            }
          }
        }

        // Ordinal 1 fills an axis-aligned square of side size around each point, clipped to the
        // canvas.
        1 -> {
          if (size == 1) {
            return points.toSet()
          }
          set = LinkedHashSet()
          for (point in points) {
            // Start is point minus size / 2, and end adds size / 2 plus size % 2 and is exclusive.
            // Odd sizes centre on the point, while even sizes place it just right of and below
            // centre. At x 5, size 3 covers 4 to 6 and size 4 covers 3 to 6.
            val startX = max(0, point.x - (size / 2))
            val startY = max(0, point.y - (size / 2))
            // End bounds are clamped to width and height because until excludes them. Size 0 makes
            // start equal end, so nothing is added.
            val endX = min(drawSize.width, point.x + (size / 2) + (size % 2))
            val endY = min(drawSize.height, point.y + (size / 2) + (size % 2))

            for (x in startX until endX) {
              for (y in startY until endY) {
                set.add(Point2(x, y))
              }
            }
          }
        }

        else -> throw NoWhenBranchMatchedException()
      }
      return set
    }

    @JvmStatic
    @Composable
    fun rememberRoundedCorners(): c0_2 {
      // The four sizes are constants, so the remember keys never change and the c0_2 is built once
      // at this call site and reused on recomposition. The arguments go in the order topStart,
      // topEnd, bottomStart, bottomEnd.
      val topStart = 6.dp
      val topEnd = 12.dp
      val bottomStart = 8.dp
      val bottomEnd = 8.dp
      return remember(topStart, topEnd, bottomStart, bottomEnd) {
        c0_2(topStart, topEnd, bottomStart, bottomEnd)
      }
    }

    @JvmStatic
    fun isSameValue(first: Int, second: Int): Boolean {
      return first == second
    }

    // Only GET and HEAD requests go without a body.
    @JvmStatic
    fun permitsRequestBody(method: String): Boolean {
      // The comparison is exact and case-sensitive, so "get", "Head" and any unknown method count
      // as allowing a body.
      return method != "GET" && method != "HEAD"
    }

    @JvmStatic
    fun keyboardTypeName(value: Int): String {
      // Codes 1 to 9 have names; 0, negatives and anything above 9 give "Invalid".
      return when (value) {
        1 -> "Text"
        2 -> "Ascii"
        3 -> "Number"
        4 -> "Phone"
        5 -> "Uri"
        6 -> "Email"
        7 -> "Password"
        8 -> "NumberPassword"
        9 -> "Decimal"
        else -> "Invalid"
      }
    }
  }
}
