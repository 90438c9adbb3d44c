/*
 * Millisecond timer that is polled, not called back. start records the current time, and poll
 * reports expiry by comparing the elapsed time with the duration. pause freezes the elapsed time,
 * and resume moves startTime back by that amount so counting goes on. save and load write and read
 * the state through a DataBuffer, and load must read the fields in the order save wrote them.
 */
package com.landevel.client.framework.tools;

public final class Timer extends BaseObject {
    /**
     * The duration of the timer.
     */
    private long duration;

    /**
     * Whether the timer is currently running.
     */
    private boolean running;

    /**
     * Whether the timer is currently paused.
     */
    private boolean paused;

    /**
     * Whether the timer automatically restarts when it expires.
     */
    private boolean repeat;
    /**
     * The absolute time when the timer was started.
     */
    private long startTime;

    /**
     * While set, the timer never expires.
     */
    private boolean held;

    /**
     * The elapsed time at the moment the timer was paused.
     */
    private long pausedElapsed;

    /*
     * 
     * 
     * CREATORS
     */

    public Timer() {
        startTime = 0L;
        running = false;
        paused = false;
        repeat = false;
        duration = 0L;
    }

    /*
     * 
     * 
     * MANIPULATORS
     */

    public final void start(long ms) {
        start(ms, false);
    }

    public final void start(long nDurationMilliSeconds, boolean bRepeating) {
        held = false;
        this.running = true;
        this.paused = false;
        this.duration = nDurationMilliSeconds;
        this.repeat = bRepeating;
        this.startTime = TimeUtil.now();
    }

    public final void stop() {
        running = false;
    }

    public final void pause() {
        if (!running)
            return;
        pausedElapsed = getElapsed();
        paused = true;
    }

    public final void resume() {
        if (!running || !paused)
            return;

        // Moving startTime back by the frozen elapsed time makes getElapsed continue where pause
        // left off. For example, a timer paused at 300 ms resumes at 300 ms.
        startTime = TimeUtil.now() - pausedElapsed;
        paused = false;
    }

    public final boolean poll() {
        if (!running || paused || held)
            return false;

        if (getElapsed() >= duration) {
            // Adding duration instead of resetting startTime to now keeps repeat periods from
            // drifting when poll is called late.
            if (repeat)
                startTime += duration;
            else
                stop();

            return true;
        }
        else
            return false;
    }

    public final boolean isRunning() {
        return running;
    }

    public final long getElapsed() {
        return paused ? pausedElapsed : TimeUtil.now() - startTime;
    }

    public final void startHeld() {
        // A held timer runs, but poll never reports expiry. held is cleared again only by start or
        // by load.
        held = true;
        running = true;
        paused = false;
        startTime = TimeUtil.now();
    }

    public final boolean isPaused() {
        return paused;
    }

    public final void save(DataBuffer data) {
        data.writeBoolean2(running);
        data.writeBoolean2(paused);
        data.writeBoolean2(repeat);
        data.writeBoolean2(held);
        data.writeLong2(duration);
        // The elapsed time is stored instead of startTime. load turns it back into a startTime
        // based on its own current time.
        if (paused)
            data.writeLong2(pausedElapsed);
        else
            data.writeLong2(getElapsed());
    }

    public final void load(DataBuffer data) {
        running = data.readBoolean2();
        paused = data.readBoolean2();
        repeat = data.readBoolean2();
        held = data.readBoolean2();
        duration = data.readLong2();
        if (paused) {
            pausedElapsed = data.readLong2();
        }
        else {
            long elapsed = data.readLong2();
            startTime = TimeUtil.now() - elapsed;
        }
    }
}
