/*
 * Wraps text for display in a paragraph of known direction, adding Unicode marks and embeddings so
 * the text keeps its own direction without disturbing the text around it. BidiCharState walks a
 * CharSequence one code point at a time and returns each character's Java directionality.
 * getEntryDirection and getExitDirection use it to find the direction the text starts and ends
 * with, tracking explicit embedding levels. unicodeWrap combines those results with a heuristic to
 * choose the marks. LTR and RTL are shared instances for left-to-right and right-to-left contexts.
 */
package text;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
  public static final BidiFormatter LTR;
  public static final BidiFormatter RTL;
  public static final String leftToRightMark = Character.toString('\u200E');
  public static final String rightToLeftMark = Character.toString('\u200F');
  public final TextDirectionHeuristicCompat defaultHeuristic;
  public final int flags;
  public final boolean isRtlContext;

  public static final class BidiCharState {
    /**
     * Holds Character.getDirectionality for every char below U+0700 (1792 entries), filled once in
     * the static block, so characters in that range skip the library lookup.
     */
    public static final byte[] directionalityTable = new byte[1792];
    /**
     * index is the cursor into text: getEntryDirection moves it forward and
     * getPreviousDirectionality moves it back, while lastChar holds the char last read.
     */
    public int index;
    public char lastChar;
    public final int length;
    public final CharSequence text;

    static {
      for (int i = 0; i < 1792; i++)
        directionalityTable[i] = Character.getDirectionality(i); 
    }

    public BidiCharState(CharSequence text) {
      this.text = text;
      this.length = text.length();
    }

    /**
     * Requires index > 0. It reads the char just before index and, if that char is a low
     * surrogate, steps back over the whole code point (from index 2 past a surrogate pair to 0);
     * otherwise it steps back one char.
     */
    public final byte getPreviousDirectionality() {
      int i = this.index - 1;
      CharSequence charSequence = this.text;
      this.lastChar = charSequence.charAt(i);
      if (Character.isLowSurrogate(charSequence.charAt(this.index - 1))) {
        int j = Character.codePointBefore(charSequence, this.index);
        this.index -= Character.charCount(j);
        return Character.getDirectionality(j);
      } 
      this.index--;
      char c = this.lastChar;
      return (c < '\u0700') ? directionalityTable[c] : Character.getDirectionality(c);
    }
  }

  static {
    TextDirectionHeuristicsCompat.FixedDirectionHeuristic fixedDirectionHeuristic = TextDirectionHeuristicsCompat.FIRST_STRONG_LTR;
    // A flags value of 2 sets the bit that unicodeWrap tests as stereo reset, so both shared
    // instances add an entry mark when one is needed. Both use first-strong detection with a
    // left-to-right fallback.
    LTR = new BidiFormatter(false, 2, fixedDirectionHeuristic);
    RTL = new BidiFormatter(true, 2, fixedDirectionHeuristic);
  }

  public BidiFormatter(boolean isRtlContext, int flags, TextDirectionHeuristicsCompat.FixedDirectionHeuristic defaultHeuristic) {
    this.isRtlContext = isRtlContext;
    this.flags = flags;
    this.defaultHeuristic = defaultHeuristic;
  }

  // Returns -1 for LTR, 1 for RTL and 0 when the start of the text gives no strong direction.
  public static int getEntryDirection(CharSequence text) {
    // Directionality codes are Character constants: 0 is left-to-right, 1 and 2 are right-to-left,
    // 9 is boundary neutral, 14/15 are LRE/LRO, 16/17 are RLE/RLO and 18 is PDF.
    BidiCharState bidiCharState = new BidiCharState(text);
    bidiCharState.index = 0;
    int firstNonEmptyEmbeddingLevel = 0;
    int embeddingDirection = 0;
    int embeddingLevel = 0;
    // A strong character at level 0 returns at once. Content inside an embedding instead records
    // its level in firstNonEmptyEmbeddingLevel, which ends the loop.
    while (bidiCharState.index < bidiCharState.length && firstNonEmptyEmbeddingLevel == 0) {
      byte directionality;
      CharSequence charSequence = bidiCharState.text;
      bidiCharState.lastChar = charSequence.charAt(bidiCharState.index);
      if (Character.isHighSurrogate(bidiCharState.lastChar)) {
        int codePoint = Character.codePointAt(charSequence, bidiCharState.index);
        bidiCharState.index = Character.charCount(codePoint) + bidiCharState.index;
        directionality = Character.getDirectionality(codePoint);
      } else {
        bidiCharState.index++;
        char c = bidiCharState.lastChar;
        if (c < '\u0700') {
          directionality = BidiCharState.directionalityTable[c];
        } else {
          directionality = Character.getDirectionality(c);
        } 
      } 
      switch (directionality) {
        case 0:
          if (embeddingLevel == 0)
            return -1; 
          firstNonEmptyEmbeddingLevel = embeddingLevel;
          break;
        case 1:
        case 2:
          if (embeddingLevel == 0)
            return 1; 
          firstNonEmptyEmbeddingLevel = embeddingLevel;
          break;
        case 9:
          break;
        case 14:
        case 15:
          embeddingLevel++;
          embeddingDirection = -1;
          break;
        case 16:
        case 17:
          embeddingLevel++;
          embeddingDirection = 1;
          break;
        case 18:
          embeddingLevel--;
          embeddingDirection = 0;
          break;
        default:
          // Other classes, such as whitespace and digits, record the current level. At level 0
          // that leaves the value at 0, so leading neutrals are skipped; for example, "  abc"
          // returns -1 at 'a'.
          firstNonEmptyEmbeddingLevel = embeddingLevel;
          break;
      } 
    } 
    // No content inside an embedding came before the end, so the text has no entry direction.
    if (firstNonEmptyEmbeddingLevel == 0)
      return 0; 
    // The latest embedding opener decides. For example, with RLE then 'x', the RLE sets level 1
    // and direction 1, 'x' stops the scan, and 1 is returned.
    if (embeddingDirection != 0)
      return embeddingDirection; 
    // Here a PDF has cleared the direction, so the scan walks back from where it stopped to find
    // the opener of the level that held the first content. PDFs met on the way raise the level,
    // and openers below it lower it.
    while (bidiCharState.index > 0) {
      switch (bidiCharState.getPreviousDirectionality()) {
        case 14:
        case 15:
          if (firstNonEmptyEmbeddingLevel == embeddingLevel)
            return -1; 
          embeddingLevel--;
          break;
        case 16:
        case 17:
          if (firstNonEmptyEmbeddingLevel == embeddingLevel)
            return 1; 
          embeddingLevel--;
          break;
        case 18:
          embeddingLevel++;
          break;
      } 
    } 
    return 0;
  }

  // Returns -1 for LTR, 1 for RTL and 0 when the end of the text gives no strong direction.
  public static int getExitDirection(CharSequence text) {
    // The scan walks backward from the end, where a PDF raises the level because it closes an
    // embedding seen from the inside. An opener at the level of the last content supplies the
    // direction; for example, with LRE 'x' PDF, the PDF makes level 1, 'x' records 1, and the LRE
    // at level 1 returns -1.
    BidiCharState bidiCharState = new BidiCharState(text);
    bidiCharState.index = bidiCharState.length;
    int lastNonEmptyEmbeddingLevel = 0;
    int embeddingLevel = 0;
    while (bidiCharState.index > 0) {
      switch (bidiCharState.getPreviousDirectionality()) {
        case 0:
          // A strong character outside any embedding decides at once. Inside an embedding, only
          // the level of the first such character met from the end is recorded.
          if (embeddingLevel == 0)
            return -1; 
          if (lastNonEmptyEmbeddingLevel == 0)
            lastNonEmptyEmbeddingLevel = embeddingLevel; 
          break;
        case 1:
        case 2:
          if (embeddingLevel == 0)
            return 1; 
          if (lastNonEmptyEmbeddingLevel == 0)
            lastNonEmptyEmbeddingLevel = embeddingLevel; 
          break;
        case 9:
          break;
        case 14:
        case 15:
          if (lastNonEmptyEmbeddingLevel == embeddingLevel)
            return -1; 
          embeddingLevel--;
          break;
        case 16:
        case 17:
          if (lastNonEmptyEmbeddingLevel == embeddingLevel)
            return 1; 
          embeddingLevel--;
          break;
        case 18:
          embeddingLevel++;
          break;
        default:
          if (lastNonEmptyEmbeddingLevel == 0)
            lastNonEmptyEmbeddingLevel = embeddingLevel; 
          break;
      } 
    } 
    return 0;
  }

  public final SpannableStringBuilder unicodeWrap(CharSequence text, TextDirectionHeuristicCompat heuristic) {
    // Null text yields null rather than an empty builder.
    if (text == null)
      return null; 
    int length = text.length();
    // The heuristic must be a DirectionHeuristicBase or the cast throws. isRtl is that heuristic's
    // direction for the whole text.
    boolean isRtl = ((TextDirectionHeuristicsCompat.DirectionHeuristicBase) heuristic).isRtlText(text, length);
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    boolean stereoReset = (this.flags & 0x2) != 0;
    String exitMark = rightToLeftMark;
    boolean rtlContext = this.isRtlContext;
    // With stereo reset, a mark before the text restores the context direction. An LTR context
    // gets LRM when the text is RTL or starts RTL, and an RTL context gets RLM when the text is
    // LTR or starts LTR. entryIsRtl always equals isRtl, because the ALWAYS_ heuristics have no
    // algorithm and return their fixed default.
    if (stereoReset) {
      boolean entryIsRtl = (isRtl ? TextDirectionHeuristicsCompat.ALWAYS_RTL : TextDirectionHeuristicsCompat.ALWAYS_LTR).isRtlText(text, text.length());
      String entryMark;
      if (!rtlContext && (entryIsRtl || getEntryDirection(text) == 1)) {
        entryMark = leftToRightMark;
      } else if (rtlContext && (!entryIsRtl || getEntryDirection(text) == -1)) {
        entryMark = rightToLeftMark;
      } else {
        entryMark = "";
      } 
      spannableStringBuilder.append(entryMark);
    } 
    // Text whose direction differs from the context is enclosed in RLE or LRE and closed with PDF,
    // while text that matches is appended bare.
    if (isRtl != rtlContext) {
      char c;
      if (isRtl) {
        c = '\u202B';
      } else {
        c = '\u202A';
      } 
      spannableStringBuilder.append(c);
      spannableStringBuilder.append(text);
      spannableStringBuilder.append('\u202C');
    } else {
      spannableStringBuilder.append(text);
    } 
    // The exit mark is added whether or not stereo reset is set. An LTR context gets LRM after
    // text that is RTL or ends RTL, and an RTL context gets RLM when the text is LTR or ends LTR;
    // otherwise nothing is added.
    boolean exitIsRtl = (isRtl ? TextDirectionHeuristicsCompat.ALWAYS_RTL : TextDirectionHeuristicsCompat.ALWAYS_LTR).isRtlText(text, text.length());
    if (!rtlContext && (exitIsRtl || getExitDirection(text) == 1)) {
      exitMark = leftToRightMark;
    } else if (!rtlContext || (exitIsRtl && getExitDirection(text) != -1)) {
      exitMark = "";
    } 
    spannableStringBuilder.append(exitMark);
    return spannableStringBuilder;
  }
}
