/*
 * Shortens stack traces longer than 1024 elements. It tries each trimmer in order on the original
 * array until one result has 1024 or fewer. If none does, it falls back to head-and-tail trimming.
 */
package stacktrace;

public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {

    public final StackTraceTrimmer[] trimmers;
    public final HeadTailStackTraceTrimmer fallback;

    public CompositeStackTraceTrimmer(StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        this.fallback = new HeadTailStackTraceTrimmer();
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        }

        StackTraceTrimmer[] trimmers = this.trimmers;
        int length = trimmers.length;
        StackTraceElement[] result = elements;
        // 各 trimmer には元の elements を渡し, 1024 以下になった時点で打ち切る
        for (int i = 0; i < length; i++) {
            StackTraceTrimmer trimmer = trimmers[i];
            if (result.length <= 1024) {
                break;
            }
            result = trimmer.trim(elements);
        }
        // With 3000 elements and trimmers returning 2000 then 1500, the 1500 goes to the fallback,
        // leaving the first 512 and last 512.
        return result.length > 1024 ? fallback.trim(result) : result;
    }
}
