/*
 * Holds the queue size that QueueConfig reports: 10 by default, or the size given to the
 * constructor; reset changes nothing.
 */
package ivf;

import ui.QueueConfig;

public final class BufferConfig implements QueueConfig {
    public final int queueSize;

    public BufferConfig() {
        this.queueSize = 10;
    }

    @Override // ui.QueueConfig
    public void reset() {
    }

    @Override // ui.QueueConfig
    public int getQueueSize() {
        return this.queueSize;
    }

    public BufferConfig(int queueSize) {
        this.queueSize = queueSize;
    }
}
