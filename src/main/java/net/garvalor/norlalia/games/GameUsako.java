/*
 * Works out the player sprite's vertical offset and sprite index with a small state machine. STAND
 * bounces on a 500 ms loop; jump plays a 1 s arc and returns to STAND; die plays a 1.4 s fall and
 * settles in DEAD_END. update must be polled each frame.
 */
package net.garvalor.norlalia.games;

public class GameUsako {
    // ジャンプの1秒を21分割した高さ
    private static final int[] jumpOffsets = {0, 10, 19, 27, 34, 40, 45, 49, 52, 54, 55, 55, 54, 52, 49, 45, 40, 34, 27, 19, 10, 0};

    // 500ミリ秒の周期を21分割して使う
    private static final int[] runBounce = {0, 1, 2, 3, 3, 4, 5, 5, 5, 5, 6, 6, 5, 5, 5, 5, 4, 3, 3, 2, 1, 0};

    // 1400ミリ秒を30分割して使う
    private static final int[] deadOffsets = {0, 0, 0, 2, 4, 5, 5, 6, 5, 5, 4, 2, -1, -5, -10, -16, -23, -31, -40, -50, -61, -72, -83, -96, -110, -125, -150, -150, -150, -150, -150};

    public enum UsakoState {
        STAND, JUMPING, DEAD, DEAD_END
    }

    public int offsetY;
    private long jumpStartTime;
    private long standStartTime;
    private long deadStartTime;
    private int deadBaseY;

    private UsakoState state;
    private int spriteIndex;

    public GameUsako() {
        reset();
    }

    public void reset() {
        state = UsakoState.STAND;
        offsetY = 0;
        spriteIndex = 0;
        standStartTime = System.currentTimeMillis();
    }

    public UsakoState getState() {
        return state;
    }

    public int getSpriteIndex() {
        return spriteIndex;
    }

    public void jump() {
        state = UsakoState.JUMPING;
        offsetY = 0;
        jumpStartTime = System.currentTimeMillis();
    }

    public void die() {
        state = UsakoState.DEAD;
        spriteIndex = 4;
        deadStartTime = System.currentTimeMillis();
        // The fall is measured from the offset at the moment of death, so dying mid-jump starts
        // from that height.
        deadBaseY = offsetY;
    }

    public void update() {
        long now = System.currentTimeMillis();

        if (state == UsakoState.DEAD) {
            long elapsed = now - deadStartTime;
            if (elapsed < 1400) {
                // The index stays in 0..29. At 700 ms it is 15, giving deadBaseY - 16.
                offsetY = deadBaseY + deadOffsets[(int) Math.floor(elapsed * 30 / 1400.0)];
            } else {
                offsetY = -200;
                state = UsakoState.DEAD_END;
            }
        } else if (state == UsakoState.JUMPING) {
            long elapsed = now - jumpStartTime;
            if (elapsed < 1000) {
                spriteIndex = (Math.floor(21 * elapsed / 1000.0) >= 12) ? 2 : 1;
                // The index stays in 0..20. At 500 ms it is floor(10.5) = 10, which gives 55 - 1 =
                // 54 and sprite 1, since 10 is below 12.
                offsetY = jumpOffsets[(int) Math.floor(elapsed * 21 / 1000.0)] - 1;
            } else {
                state = UsakoState.STAND;
                offsetY = -1;
                standStartTime = System.currentTimeMillis();
                // Sprite 3 lasts only until the next update, where the STAND branch sets 1 or 2.
                spriteIndex = 3;
            }
        } else if (state != UsakoState.DEAD_END) {
            long elapsed = now - standStartTime;
            spriteIndex = (Math.floor((elapsed % 500) / 500.0 * 21) >= 12) ? 2 : 1;
            offsetY = runBounce[(int) Math.floor((elapsed % 500) / 500.0 * 21)] - 1;
        }
    }
}
