/*
 * Decides whether text reads right-to-left. Each FixedDirectionHeuristic pairs an optional
 * detection algorithm with a fallback direction. ALWAYS_LTR and ALWAYS_RTL have no algorithm and
 * return their fallback. FIRST_STRONG_LTR and FIRST_STRONG_RTL ask FirstStrongAlgorithm and use
 * the fallback only when it finds no strong character.
 */
package text;

public final class TextDirectionHeuristicsCompat {
  public static final FixedDirectionHeuristic ALWAYS_LTR = new FixedDirectionHeuristic(null, false);
  
  public static final FixedDirectionHeuristic ALWAYS_RTL = new FixedDirectionHeuristic(null, true);
  
  public static final FixedDirectionHeuristic FIRST_STRONG_LTR;
  
  public static final FixedDirectionHeuristic FIRST_STRONG_RTL;
  
  static {
    FirstStrongAlgorithm firstStrong = FirstStrongAlgorithm.INSTANCE;
    FIRST_STRONG_LTR = new FixedDirectionHeuristic(firstStrong, false);
    FIRST_STRONG_RTL = new FixedDirectionHeuristic(firstStrong, true);
  }

  public static final class FirstStrongAlgorithm implements TextDirectionAlgorithm {
    public static final FirstStrongAlgorithm INSTANCE = new FirstStrongAlgorithm();

    // Returns 0 for RTL, 1 for LTR and 2 when no strong character was found.
    @Override
    public final int detectDirection(CharSequence text, int length) {
      int end = 0 + length;
      int result = 2;
      // The loop stops at the first char whose directionality is strong or an explicit embedding;
      // for example, "12 a" passes the digits and the space, then 'a' gives 1. Chars are read
      // singly, not as code points.
      for (int i = 0; i < end && result == 2; i++) {
        switch (Character.getDirectionality(text.charAt(i))) {
          case 0:
          case 14:
          case 15:
            result = 1;
            break;
          case 1:
          case 2:
          case 16:
          case 17:
            result = 0;
            break;
          default:
            result = 2;
            break;
        } 
      } 
      return result;
    }
  }

  public interface TextDirectionAlgorithm {
    int detectDirection(CharSequence text, int length);
  }

  public static final class FixedDirectionHeuristic extends DirectionHeuristicBase {
    public final boolean defaultRtl;

    public FixedDirectionHeuristic(FirstStrongAlgorithm algorithm, boolean defaultRtl) {
      super(algorithm);
      this.defaultRtl = defaultRtl;
    }

    @Override
    public final boolean defaultIsRtl() {
      return this.defaultRtl;
    }
  }

  public static abstract class DirectionHeuristicBase implements TextDirectionHeuristicCompat {
    public final TextDirectionAlgorithm algorithm;

    public DirectionHeuristicBase(FirstStrongAlgorithm algorithm) {
      this.algorithm = algorithm;
    }

    public final boolean isRtlText(CharSequence text, int length) {
      // length must lie between 0 and text.length(). Otherwise, or when text is null,
      // IllegalArgumentException is thrown.
      if (text == null || length < 0 || text.length() - length < 0)
        throw new IllegalArgumentException(); 
      TextDirectionAlgorithm textDirectionAlgorithm = this.algorithm;
      if (textDirectionAlgorithm == null)
        return defaultIsRtl(); 
      // A result of 0 gives true and 1 gives false, while 2 or any other value gives the fallback.
      // For example, FIRST_STRONG_LTR on "123" finds nothing strong and returns false.
      switch (textDirectionAlgorithm.detectDirection(text, length)) {
        default:
          return defaultIsRtl();
        case 1:
          return false;
        case 0:
          break;
      } 
      return true;
    }

    public abstract boolean defaultIsRtl();
  }
}
