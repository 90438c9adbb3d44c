/*
 * Measures milliseconds elapsed since startTime, read from TimeUtil.now, against a duration. tick
 * reports completion once per period: a one-shot timer stops, and a repeating one moves startTime
 * on by one duration. pause freezes the elapsed value and resume shifts startTime so counting
 * continues from it. restart sets waiting, after which tick reports nothing until startTimer runs
 * again.
 */
package com.landevel.client.framework.tools;

/**
 * A millisecond timer.
 */
public final class Timer extends BaseObject {
    private long duration;
    private boolean running, paused, repeating;
    private long startTime = 0, pausedElapsed;
    private boolean waiting;

    public Timer() {
        duration = 0;
        running = false;
        paused = false;
        repeating = false;
    }

    public final void start(long duration_millis) {
        startTimer(duration_millis, false);
    }


    public final void startTimer(long duration_millis, boolean repeating) {
        waiting = false;
        running = true;
        paused = false;
        duration = duration_millis;
        this.repeating = repeating;
        startTime = TimeUtil.now();
    }

    public final void stop() {
        running = false;
    }


    public final void pause() {
        if (!running)
            return;
        // Must be read before paused is set, because getElapsed returns pausedElapsed once paused
        // is true.
        pausedElapsed = getElapsed();
        paused = true;
    }

    public final void resume() {
        if (!running || !paused)
            return;

        // Example: paused at 400 ms elapsed and resumed when now is 5000, startTime becomes 4600,
        // so elapsed continues from 400.
        startTime = TimeUtil.now() - pausedElapsed;
        paused = false;
    }

    public final boolean isPaused() {
        return paused;
    }

    public final boolean tick() {
        boolean completed = false;
        if (running && !paused) {
            if (!waiting) {
                if (getElapsed() >= duration) {
                    completed = true;
                    if (repeating) {
                        // Advancing by duration rather than resetting to now avoids drift: with
                        // duration 100, a tick at elapsed 130 leaves elapsed 30, and a tick at 250
                        // leaves 150, which completes again on the next tick.
                        startTime += duration;
                        completed = true;
                    } else {
                        stop();
                    }
                }
            }
        }
        return completed;
    }

    public final boolean isRunning() {
        return running;
    }


    public final long getElapsed() {
        long elapsed = 0;
        if (paused) {
            elapsed = pausedElapsed;
        } else {
            elapsed = TimeUtil.now() - startTime;
        }
        return elapsed;
    }

    public final void restart() {
        waiting = true;
        running = true;
        paused = false;
        startTime = TimeUtil.now();
    }


    public final void saveState(ByteBuffer byte_buffer) {
        byte_buffer.writeBoolean2(running);
        byte_buffer.writeBoolean2(paused);
        byte_buffer.writeBoolean2(repeating);
        byte_buffer.writeBoolean2(waiting);
        byte_buffer.writeLong2(duration);
        // Elapsed time is stored rather than startTime, so a reload resumes from the same progress
        // on a fresh clock.
        if (paused) {
            byte_buffer.writeLong2(pausedElapsed);
        } else {
            byte_buffer.writeLong2(getElapsed());
        }
    }

    public final void loadState(ByteBuffer byte_buffer) {
        // Must read in saveState's order: four booleans, the duration, then one long whose meaning
        // depends on the paused flag just read.
        running = byte_buffer.readBoolean2();
        paused = byte_buffer.readBoolean2();
        repeating = byte_buffer.readBoolean2();
        waiting = byte_buffer.readBoolean2();
        duration = byte_buffer.readLong2();
        if (paused) {
            pausedElapsed = byte_buffer.readLong2();
        } else {
            long elapsed = 0l;
            elapsed = byte_buffer.readLong2();
            // Rebuilds startTime so that getElapsed returns the saved elapsed value at the moment
            // of loading.
            startTime = TimeUtil.now() - elapsed;
        }
    }
}
