/*
 * Tracks the character's vertical offset and sprite frame through a small state machine. In STAND
 * it plays a looping small hop, jump starts a one-second arc that returns to STAND, and dead
 * starts a fall that ends in DEAD_END, which holds until reset. update, called per frame, looks
 * height up in the matching table from wall-clock time, so y moves at the same speed whatever the
 * frame rate.
 */
package net.garvalor.norlalia.games.inaba;

public class InabaUsako {

    private static final double JUMP_TIME_MILLS = 1000.0;
    private static final double SMALL_JUMP_TIME_MILLS = 500.0;
    private static final double DEAD_TIME_MILLS = 1400.0;

    /**
     * Twenty-two heights over one jump, peaking at 55 in the middle entries.
     */
    private static final int[] JUMP_ALGORITHM =
            { 0, 10, 19, 27, 34, 40, 45, 49, 52, 54, 55, 55, 54, 52, 49, 45, 40, 34, 27, 19, 10, 0 };
    private static final int[] SMALL_JUMP_ALGORITHM =
            { 0, 1, 2, 3, 3, 4, 5, 5, 5, 5, 6, 6, 5, 5, 5, 5, 4, 3, 3, 2, 1, 0 };
    /**
     * Offsets added to the height at death: a short rise, then a drop levelling at -150.
     */
    private static final int[] DEAD_ALGORITHM =
            { 0, 0, 0, 2, 4, 5, 5, 6, 5, 5, 4, 2, -1, -5, -10, -16, -23, -31, -40, -50, -61, -72, -83,
                    -96, -110, -125, -150, -150, -150, -150, -150 };

    public static final int USAKO_IMAGE_STANDING = 0;
    public static final int USAKO_IMAGE_RISING = 1;
    public static final int USAKO_IMAGE_FALLING = 2;
    public static final int USAKO_IMAGE_LANDING = 3;
    public static final int USAKO_IMAGE_DEAD = 4;

    public enum UsakoState {
        STAND,
        JUMPING,
        DEAD,
        DEAD_END//here is out of range
    }

    public int y;

    private long mStartTimeMills;
    private long mJumpStartTimeMills;
    private long mDeadStartTimeMills;
    private UsakoState mState;
    private int mImageState;
    /**
     * Height at the moment of death, so the fall starts where the character was.
     */
    private int deadY;

    public InabaUsako() {
        reset();
    }

    public void reset() {
        mState = UsakoState.STAND;
        y = 0;
        mImageState = USAKO_IMAGE_STANDING;
        mStartTimeMills = System.currentTimeMillis();
    }

    public UsakoState getState() {
        return mState;
    }

    public int getImageState() {
        return mImageState;
    }

    public void jump() {
        mState = UsakoState.JUMPING;
        y = 0;
        mJumpStartTimeMills = System.currentTimeMillis();
    }

    public void dead() {
        mState = UsakoState.DEAD;
        mImageState = USAKO_IMAGE_DEAD;
        mDeadStartTimeMills = System.currentTimeMillis();
        deadY = y;
    }

    public void update() {
        long loopTimeMills = System.currentTimeMillis();
        if (mState == UsakoState.DEAD) {
            long phaseElapsedTimeMills = loopTimeMills - mDeadStartTimeMills;
            // The index is 30*elapsed/1400, which stays below 30 while elapsed is under 1400; for
            // example, 700 ms gives 15, so y = deadY - 16.
            if ((loopTimeMills - mDeadStartTimeMills) < DEAD_TIME_MILLS) {
                int result = (int) ((DEAD_ALGORITHM.length - 1) * phaseElapsedTimeMills
                        / DEAD_TIME_MILLS);
                y = deadY + DEAD_ALGORITHM[(int) Math.floor(result)];
            } else {
                // After the fall y is pinned at -200, and DEAD_END blocks further changes until
                // reset.
                y = -200;
                mState = UsakoState.DEAD_END;
            }
        } else if (mState == UsakoState.JUMPING) {
            long phaseElapsedTimeMills = loopTimeMills - mJumpStartTimeMills;
            if ((loopTimeMills - mJumpStartTimeMills) < JUMP_TIME_MILLS) {
                // Example: 500 ms gives 21*500/1000 = 10.5, cast to 10, so the height is 55 and y
                // = 54, with RISING since the index is below 12; indices of 12 and above pick
                // FALLING.
                int result = (int) ((JUMP_ALGORITHM.length - 1) * phaseElapsedTimeMills
                        / JUMP_TIME_MILLS);
                mImageState = (result < 12 ? USAKO_IMAGE_RISING : USAKO_IMAGE_FALLING);
                y = JUMP_ALGORITHM[(int) Math.floor(result)] - 1;
            } else {
                // Landing restarts the standing timer so the small hop begins from its first
                // entry. LANDING is shown until the next update replaces it.
                mState = UsakoState.STAND;
                y = -1;
                mStartTimeMills = System.currentTimeMillis(); //timer再設定
                mImageState = USAKO_IMAGE_LANDING;
            }
        } else if (mState == UsakoState.DEAD_END) {
            //何もしない
        } else {
            // The modulo makes the 500 ms hop repeat. For example, 1250 ms after standing gives a
            // phase of 250, index 10, height 6 and y = 5.
            double phaseElapsedTimeMills =
                    (loopTimeMills - mStartTimeMills) % SMALL_JUMP_TIME_MILLS;
            int resultT =
                    (int) ((SMALL_JUMP_ALGORITHM.length - 1) * phaseElapsedTimeMills
                            / SMALL_JUMP_TIME_MILLS);
            mImageState = ((int) Math.floor(resultT) < 12 ? USAKO_IMAGE_RISING
                    : USAKO_IMAGE_FALLING);
            y = SMALL_JUMP_ALGORITHM[(int) Math.floor((SMALL_JUMP_ALGORITHM.length - 1)
                    * phaseElapsedTimeMills / SMALL_JUMP_TIME_MILLS)] - 1;
        }
    }
}
