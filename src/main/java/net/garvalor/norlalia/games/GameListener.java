/*
 * Callbacks the game sends when play starts, scores, ends and resets.
 */
package net.garvalor.norlalia.games;

public interface GameListener {

    public abstract void onGameOver();

    public abstract void onReset();

    public abstract void onScore(int level);

    public abstract void onStart();
}
