/*
 * Plays an android.graphics.Movie as a drawable. While it is running, each draw picks the frame
 * from the time elapsed since startTime, wrapped by the movie's duration, and then requests
 * another draw so the loop keeps going. start, stop and seekFrame move startTime and frameTime so
 * that the frame shown stays continuous across pauses and seeks. Alpha and colour filters are
 * ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.os.SystemClock;

/**
 * An animated GIF, played in a loop from its decoded movie while it runs.
 */
public class GifDrawable extends AnimatableDrawable {
    public final Movie movie;
    public boolean running;
    public long startTime;
    public int frameTime;

    public GifDrawable(Movie movie) {
        this.movie = movie;
    }

    @Override
    public void draw(Canvas canvas) {
        int duration = movie.duration();
        if (running && duration > 0) {
            // The frame time is the elapsed time modulo the duration. For example, a start 2500 ms
            // ago with a 1000 ms movie shows 500 ms. A zero duration skips this so frameTime stays
            // fixed.
            frameTime = (int) ((SystemClock.uptimeMillis() - startTime) % duration);
        }
        movie.setTime(frameTime);
        canvas.save();
        // Scales the movie's own size to fill the bounds; Math.max keeps each divisor at least 1
        // for a movie reporting a zero size.
        canvas.scale(getBounds().width() / (float) Math.max(1, movie.width()),
                getBounds().height() / (float) Math.max(1, movie.height()));
        movie.draw(canvas, getBounds().left, getBounds().top);
        canvas.restore();
        // While running, each draw requests the next one, so the animation keeps advancing until
        // stop.
        if (running) invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie.height();
    }

    /** The bytes the decoded frames take. */
    public int getSize() {
        // Assumes four bytes per pixel, so a 100 by 50 movie gives 20000.
        return movie.width() * movie.height() * 4;
    }

    @Override
    public boolean isActive() {
        // Only a movie with a positive duration counts as animated.
        return movie.duration() > 0;
    }

    /** Shows the frame at the given time in milliseconds; a negative frame keeps the current one. */
    @Override
    public void seekFrame(int frame) {
        if (frame >= 0) {
            frameTime = frame;
            // Rebasing startTime makes draw's computed time equal frame, so a running animation
            // continues from the frame it was moved to.
            startTime = SystemClock.uptimeMillis() - frame;
            invalidateSelf();
        }
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            // Subtracting frameTime resumes from the frame shown at stop instead of restarting
            // from zero.
            startTime = SystemClock.uptimeMillis() - frameTime;
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        // frameTime keeps the last frame drawn, and start resumes from it.
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Always reported as TRANSPARENT, whatever the movie contains.
        return PixelFormat.TRANSPARENT;
    }
}
