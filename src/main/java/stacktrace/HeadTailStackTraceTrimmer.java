package stacktrace;

/**
 * StackTraceElements のfirst half と last half だけ保持し, それ以外は捨てる。
 * [CompositeStackTraceTrimmer] でも, 他の [StackTraceTrimmer] で最後まで trim できなかった場合にfallbackでこの [StackTraceTrimmer] を使う。
 */
public final class HeadTailStackTraceTrimmer implements StackTraceTrimmer {

    public final int maxDepth = 1024;

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] elements) {
        int length = elements.length;
        int i = this.maxDepth;
        if (length <= i) {
            return elements;
        }
        // With maxDepth 1024 this keeps 512 head and 512 tail elements. For an odd depth the head
        // gets the extra element.
        int j = i / 2;
        int k = i - j;
        StackTraceElement[] result = new StackTraceElement[i];
        System.arraycopy(elements, 0, result, 0, k);
        System.arraycopy(elements, elements.length - j, result, k, j);
        return result;
    }
}
