/*
 * Runs a draw loop on its own thread for as long as the static running flag is true. Each pass
 * locks the surface canvas and has IssOrbitView draw a frame under the holder's lock. It refreshes
 * the orbit curve every 50 passes and sleeps out the rest of a 100 ms period. It posts the canvas
 * in a finally block. Because running is static, a single flag controls every RenderThread
 * instance.
 */
package app.iss.tracker;

import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;

public final class RenderThread extends Thread {
    public final SurfaceHolder surfaceHolder;
    public final IssOrbitView renderer;
    public static boolean running;
    public boolean firstFrame = true;

    public RenderThread(SurfaceHolder surfaceHolder, IssOrbitView renderer) {
        this.surfaceHolder = surfaceHolder;
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        Canvas canvas;
        int counter = 0;
        Log.d("c", "Starting game loop");
        while (running) {
            canvas = null;
            try {
                canvas = surfaceHolder.lockCanvas();
                synchronized (surfaceHolder) {
                    long frameStart = System.currentTimeMillis();
                    
                    if (firstFrame) {
                        firstFrame = false;
                    }
                    renderer.drawFrame(canvas);
                    
                    // Periodic curve regeneration every 50 ticks (50 * 100ms = 5 seconds)
                    if (counter == 50) {
                        renderer.getISScurve();
                        Log.d("c", "Recalculated curve");
                        counter = 0;
                    }
                    counter++;
                    
                    long frameTime = System.currentTimeMillis() - frameStart;
                    // sleepTime is what remains of the 100 ms period; a frame that takes 130 ms
                    // gives -30, so there is no sleep.
                    int sleepTime = (int) (100 - frameTime);
                    if (sleepTime > 0) {
                        try {
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e) {
                            // Ignore
                        }
                    }
                    
                    // Catch up if we're lagging (max 5 iterations)
                    int catchUpCount = 0;
                    while (sleepTime < 0 && catchUpCount < 5) {
                        sleepTime += 100;
                        catchUpCount++;
                    }
                }
            } finally {
                // lockCanvas can return null when the surface is unavailable, so only a canvas
                // that was actually locked is posted, and it is posted even if drawing throws.
                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }
}
